/*
 * Turns ApkUpdater's download messages into UI work. It is created with Handler's no-argument
 * constructor, so it runs on the looper of the thread that constructs ApkUpdater. It moves the
 * progress bar from owner.progress, starts installation when the download finishes, or shows a
 * network error and reports failure.
 */
package com.melvitix.whsmzx_company.util.update;

import android.os.Handler;
import android.os.Message;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.network.DialogHelper;

/**
 * 更新Handler
 * @Description: 更新Handler
 */
class UpdateHandler extends Handler {

  //外部更新类实例
  final ApkUpdater owner;
  
  UpdateHandler(ApkUpdater owner) {
    this.owner = owner;
  }
  
  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    //下载中
      case ApkUpdater.MSG_PROGRESS:
        owner.progressBar.setProgress(owner.progress);
        break;
        //下载完成
      case ApkUpdater.MSG_FINISHED:
        owner.installApk();
        break;
        //网络错误
      case ApkUpdater.MSG_NETWORK_ERROR:
        DialogHelper.showMessage(owner.context, owner.context.getString(R.string.update_networkerror), 
            new FinishOnDismissListener(this));
        // Failure is reported at once, without waiting for the error dialog to be dismissed.
        owner.callback.onFailure();
        break;
    }
  }
}
