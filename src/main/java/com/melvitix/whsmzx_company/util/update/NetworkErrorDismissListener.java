/*
 * Dismiss listener for the network-error dialog: as soon as that dialog closes, by any path,
 * CommonUtil.exitApp ends the app; the handler passed in is only stored.
 */
package com.melvitix.whsmzx_company.util.update;

import android.content.DialogInterface;

import com.melvitix.whsmzx_company.util.CommonUtil;

/**
 * 网络异常提示对话框消失时退出程序
 * @Description: 
 *
 */
class NetworkErrorDismissListener implements DialogInterface.OnDismissListener{

  //外部更新类实例
  final UpdateChecker.CheckHandler owner;
  
  NetworkErrorDismissListener(UpdateChecker.CheckHandler checkHandler) {
    this.owner = checkHandler;
  }
  
  @Override
  public void onDismiss(DialogInterface dialog) {
    CommonUtil.exitApp();
  }
  
}
