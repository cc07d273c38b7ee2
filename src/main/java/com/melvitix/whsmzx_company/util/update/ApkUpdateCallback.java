/*
 * Reacts to the two outcomes of an APK update. Once the installer has been started, it exits the
 * app. On failure, it posts MSG_API_LOADED to the Handler it reaches through the listener's owner.
 */
package com.melvitix.whsmzx_company.util.update;

import com.melvitix.whsmzx_company.activity.splash.SplashActivity;
import com.melvitix.whsmzx_company.util.CommonUtil;

/**
 * Apk更新回调
 * @Description: Apk更新回调
 */
class ApkUpdateCallback implements UpdateCallback {

  //外部更新类实例
  final OptionalUpdateClickListener owner;
  
  ApkUpdateCallback(OptionalUpdateClickListener owner) {
    this.owner = owner; 
  }
  
  @Override
  public void onInstallReady() {
    CommonUtil.exitApp();
  }

  @Override
  public void onFailure() {
    owner.owner.callbackHandler.sendEmptyMessage(SplashActivity.MSG_API_LOADED);
  }
  
}
