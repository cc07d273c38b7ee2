/*
 * Handles the download dialog's cancel button: it stops the running download if one was started,
 * closes the progress dialog, then reports failure through the UpdateCallback.
 */
package com.melvitix.whsmzx_company.util.update;

import android.view.View;

/**
 * 取消下载点击监听类
 * @Description: 取消下载点击监听类
 */
class CancelDownloadListener implements View.OnClickListener {

  //外部更新类实例
  final ApkUpdater owner;
  
  CancelDownloadListener(ApkUpdater owner) {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View v) {
    if (owner.downloadHandler != null) {
      owner.downloadHandler.cancel();
    }
    owner.progressDialog.dismiss();
    owner.callback.onFailure();
  }

}
