/*
 * Callback for a forced download: both onInstallReady and onFailure end the app via
 * CommonUtil.exitApp, so the app stops either way once the download ends.
 */
package com.melvitix.whsmzx_company.util.update;

import com.melvitix.whsmzx_company.util.CommonUtil;

/**
 * 强升回调类
 * @Description: 强升回调类
 *
 */
class ForcedUpdateCallback implements UpdateCallback{

  //外部更新类实例
  final ForcedUpdateClickListener owner;
  
  ForcedUpdateCallback(ForcedUpdateClickListener owner) {
    this.owner = owner;
  }
  
  @Override
  public void onInstallReady() {
    CommonUtil.exitApp();
  }

  @Override
  public void onFailure() {
    CommonUtil.exitApp();
  }
}
