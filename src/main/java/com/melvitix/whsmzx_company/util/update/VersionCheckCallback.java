/*
 * Handles the reply to the version-check request. It stores the update hint and download URL in
 * the checker's updateParams, then saves updateInfo to preferences with '#' turned into newlines.
 * UpdateMode then picks the action: 0 reports up to date, 1 shows the optional dialog, 2 the
 * forced dialog. Modes 1 and 2 also hide loading.
 */
package com.melvitix.whsmzx_company.util.update;

import com.melvitix.whsmzx_company.activity.splash.SplashActivity;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 检查版本是否需要更新回调
 * @Description: 检查版本是否需要更新回调
 */
class VersionCheckCallback implements ResponseCallback{

  //外部版本检查Handler实例
  final UpdateChecker.CheckHandler checkHandler;
  //外部更新类实例
  final UpdateChecker updateChecker;
  
  VersionCheckCallback(UpdateChecker updateChecker, UpdateChecker.CheckHandler checkHandler) {
    this.updateChecker = updateChecker;
    this.checkHandler = checkHandler;
  }
  
  @Override
  public void onSuccess(JSONObject responseBody) {
    // A fresh map per reply, so the dialogs read only this reply's hint and URL.
    updateChecker.updateParams = new HashMap<String, String>();
    try {
      // optString gives "" for a missing key, so absent fields are stored as empty strings, not
      // null.
      updateChecker.updateParams.put("UpdateHint", responseBody.optString("UpdateHint"));
      updateChecker.updateParams.put("url", responseBody.optString("UpdateUrl"));
      String updateInfo = JsonUtils.getString(responseBody, "updateInfo");
      updateInfo = updateInfo.replace("#", "\n");
      PreferenceHelper.saveString(updateChecker.context, "updateInfo", updateInfo);
      // A missing or non-numeric UpdateMode makes parseInt throw, which the catch below turns into
      // MSG_DATA_ERROR.
      switch (Integer.parseInt(JsonUtils.getString(responseBody, "UpdateMode"))) {
      //不需要升级
      case 0:
        updateChecker.callbackHandler.sendEmptyMessage(SplashActivity.MSG_UP_TO_DATE);
        break;
        //选择性升级
      case 1:
        // The dialog is shown before loading is hidden.
        updateChecker.showOptionalDialog();
        updateChecker.callbackHandler.sendEmptyMessage(SplashActivity.MSG_HIDE_LOADING); 
        break;
        //强制性升级
      case 2:
        updateChecker.showForcedDialog();
        updateChecker.callbackHandler.sendEmptyMessage(SplashActivity.MSG_HIDE_LOADING);
        break;
      // Any other mode does nothing, so no message reaches callbackHandler.
      default:
        break;
      }
    } catch (Exception e) {
      // Every exception in the try lands here, including one from a null callbackHandler.
      e.printStackTrace();
      // 网络服务器数据错误
      updateChecker.checkHandler.sendEmptyMessage(UpdateChecker.MSG_DATA_ERROR);
    }
  }

  @Override
  public void onError(String responseCode, String responseDesc) {
    // On a request error only loading is hidden; no error dialog is shown.
    updateChecker.callbackHandler.sendEmptyMessage(SplashActivity.MSG_HIDE_LOADING);
  }
}
