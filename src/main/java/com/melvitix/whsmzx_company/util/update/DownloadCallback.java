/*
 * Receives xUtils download events for ApkUpdater. It stores the progress percent on the owner and
 * relays progress, completion or failure to the owner's UpdateHandler as messages.
 */
package com.melvitix.whsmzx_company.util.update;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 下载回调
 * @Description: 下载回调
 */
class DownloadCallback extends RequestCallBack<File> {

  //外部更新类实例
  final ApkUpdater owner;
  
  DownloadCallback(ApkUpdater owner) {
    this.owner = owner;
  }
  
  @Override
  public void onStart() {
  }
  
  @Override
  public void onLoading(long total, long current, boolean isUploading) {
    // The float cast avoids integer division: 512 of 2048 bytes gives 0.25 * 100 = 25, where int
    // division would stay 0 until done.
    owner.progress =
        (int) (((float) current / total) * 100);
    owner.percentText.setText(owner.progress + "%");
    owner.sizeText.setText(owner.progress + "/100");
    // 下载中
    owner.handler.sendEmptyMessage(ApkUpdater.MSG_PROGRESS);
  }
  
  @Override
  public void onSuccess(ResponseInfo<File> responseInfo) {
    // The dialog is closed before MSG_FINISHED triggers installApk.
    owner.progressDialog.dismiss();
    // 下载完成
    owner.handler.sendEmptyMessage(ApkUpdater.MSG_FINISHED);
  }
  
  @Override
  public void onFailure(HttpException error, String msg) {
    owner.progressDialog.dismiss();
    // 网络异常
    owner.handler.sendEmptyMessage(ApkUpdater.MSG_NETWORK_ERROR);
  }

}
