/*
 * Dismiss listener that ends the app via CommonUtil.exitApp as soon as the data-error dialog it is
 * set on closes, whether by button, back key or code.
 */
package com.melvitix.whsmzx_company.util.update;

import android.content.DialogInterface;

import com.melvitix.whsmzx_company.util.CommonUtil;

/**
 * 
* @ClassName: DataErrorDismissListener 
* @Description:数据异常提示对话框消失时退出程序
*
 */
class DataErrorDismissListener implements DialogInterface.OnDismissListener{

  //外部更新类实例
  final UpdateChecker.CheckHandler owner;
  
  DataErrorDismissListener(UpdateChecker.CheckHandler checkHandler) {
    this.owner = checkHandler;
  }
  
  @Override
  public void onDismiss(DialogInterface dialog) {
    CommonUtil.exitApp();
  }
  
}
