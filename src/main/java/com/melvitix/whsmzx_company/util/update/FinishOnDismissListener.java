/*
 * Closes the Activity behind the update flow when its dialog is dismissed, reaching that context
 * through the UpdateHandler's owner.
 */
package com.melvitix.whsmzx_company.util.update;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 对话框消失时关闭当前Activity
 * @Description: 对话框消失时关闭当前Activity
 */
class FinishOnDismissListener implements DialogInterface.OnDismissListener{
  
  //外部更新Handler实例
  final UpdateHandler owner;
  
  FinishOnDismissListener(UpdateHandler owner) {
    this.owner = owner;
  }
  
  /**
   * The cast requires the owner's context to be an Activity; any other Context type throws
   * ClassCastException here.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    ((Activity)owner.owner.context).finish();
  }
  
}
