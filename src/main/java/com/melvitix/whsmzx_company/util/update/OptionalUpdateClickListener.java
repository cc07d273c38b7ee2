/*
 * Handles the confirm button of the optional update dialog: closes it if showing, then downloads
 * the APK from the 'url' entry of updateParams as gjj_mobile.apk.
 */
package com.melvitix.whsmzx_company.util.update;

import android.view.View;

/**
 * 更新点击监听类
 * @Description: 更新点击监听类
 *
 */
class OptionalUpdateClickListener implements View.OnClickListener {

  //外部更新类实例以
  final UpdateChecker owner;
  
  OptionalUpdateClickListener(UpdateChecker owner) {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View v) {
    if(owner.optionalDialog!=null && owner.optionalDialog.isShowing()) {
      owner.optionalDialog.dismiss();
    }
    //执行apk文件下载
    owner.apkUpdater = new ApkUpdater(owner.context, owner.updateParams.get("url"),
        "gjj_mobile.apk", new ApkUpdateCallback(this));
    // Unlike the forced path, this passes ApkUpdateCallback rather than a callback that exits the
    // app.
    owner.apkUpdater.showDownloadDialog();
  }
}
