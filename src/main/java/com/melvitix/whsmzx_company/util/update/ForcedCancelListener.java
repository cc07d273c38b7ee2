/*
 * Cancel listener for the forced-update dialog: cancelling it, for example with the back key,
 * calls CommonUtil.exitApp, so the app cannot be used past a declined forced update.
 */
package com.melvitix.whsmzx_company.util.update;

import android.content.DialogInterface;

import com.melvitix.whsmzx_company.util.CommonUtil;

/**
 * 强升取消键事件
 * @Description: 强升取消键事件
 */
class ForcedCancelListener implements DialogInterface.OnCancelListener{

  //外部更新类实例
  final UpdateChecker owner;
  
  ForcedCancelListener(UpdateChecker owner) {
    this.owner = owner;
  }
  
  @Override
  public void onCancel(DialogInterface dialog) {
    CommonUtil.exitApp();
  }
  
}
