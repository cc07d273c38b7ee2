/*
 * Click handler for the forced-update button: closes the forced dialog, then starts the APK
 * download with a callback that exits the app when it finishes or fails.
 */
package com.melvitix.whsmzx_company.util.update;

import android.view.View;

/**
 * 强制更新点击监听类
 * @Description: 强制更新点击监听类
 *
 */
class ForcedUpdateClickListener implements View.OnClickListener {

  //外部更新类实例
  final UpdateChecker owner;
  
  ForcedUpdateClickListener(UpdateChecker owner) {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View v) {
    // The dialog is dismissed only when it exists and is showing, so a repeat click doesn't act on
    // a null or closed dialog.
    if(owner.forcedDialog!=null && owner.forcedDialog.isShowing()) {
      owner.forcedDialog.dismiss();
    }
    //执行apk文件下载
    owner.apkUpdater = new ApkUpdater(owner.context, owner.updateParams.get("url"),
        "gjj_mobile.apk", new ForcedUpdateCallback(this));
    // The updater gets the 'url' entry from updateParams and the file name gjj_mobile.apk, and is
    // stored on the owner before its download dialog opens.
    owner.apkUpdater.showDownloadDialog();
  }
}
