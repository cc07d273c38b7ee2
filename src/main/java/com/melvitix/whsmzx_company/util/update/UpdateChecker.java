/*
 * Checks with the server whether this app needs an update. startCheck posts a message to a
 * CheckHandler on the main looper. That handler hashes the signing certificate and the installed
 * APK, adds device and version fields, and sends the request to appVersionMgmt.do.
 * VersionCheckCallback fills updateParams from the reply and then calls showOptionalDialog or
 * showForcedDialog, so those dialogs need updateParams filled first. Errors come back to
 * CheckHandler as MSG_DATA_ERROR and are shown as message dialogs. Results reach the screen
 * through callbackHandler, and the static signatureHash and apkHash keep the last computed
 * digests.
 */
package com.melvitix.whsmzx_company.util.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.splash.SplashActivity;
import com.melvitix.whsmzx_company.network.DialogHelper;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.DeviceInfo;
import com.melvitix.whsmzx_company.widget.UserDefinedDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class UpdateChecker {
  
  //获取更新
  private static final int MSG_CHECK_VERSION = 123456;
  //网络服务器数据错误
  static final int MSG_DATA_ERROR = 3;
  //网络异常
  private static final int MSG_NETWORK_ERROR = 12345678;
  
  //升级提示框(选升)
  UserDefinedDialog optionalDialog;
  //升级提示框(强升)
  UserDefinedDialog forcedDialog;
  //升级结果通知Listener实例
  UpdateListener updateListener;
  //版本升级检查Handler
  CheckHandler checkHandler;
  //版本升级检查结果回调Handler
  Handler callbackHandler;
  //版本升级参数
  HashMap<String, String> updateParams;
  //应用上下文
  Context context;
  //apk升级处理辅助类
  ApkUpdater apkUpdater;
  //签名MD5
  public static String signatureHash = "";
  //apk MD5
  public static String apkHash = "";
  //版本升级请求参数
  private JSONObject requestParams = null;
  
  
  /**
   * 构造函数
   * @param context 应用上下文
   * @param updateListener 升级处理Listener实例
   */
  public UpdateChecker(Context context, UpdateListener updateListener) {
    this.context = context;
    this.updateListener = updateListener;
    // Bound to the main looper, so hashing, the request start and every dialog run on the UI
    // thread whichever thread creates the checker.
    checkHandler = new CheckHandler(this.context.getMainLooper());
  }
  
  /**
   * 构造函数
   * @param context 应用上下文
   * @param updateListener 升级处理Listener实例
   * @param callbackHandler 处理消息Handler
   */
  public UpdateChecker(Context context, UpdateListener updateListener, Handler callbackHandler) {
    this.context = context;
    this.updateListener = updateListener;
    // VersionCheckCallback posts to callbackHandler without a null check, so a checker whose
    // response must be handled needs this constructor.
    this.callbackHandler = callbackHandler;
    checkHandler = new CheckHandler(this.context.getMainLooper());
  }
  
  /**
   * 启动APK升级检查
   * @param 无
   * @return void
   */
  public void startCheck(){
      // Only queues the work; the check itself runs later in CheckHandler.handleMessage.
      checkHandler.sendEmptyMessage(MSG_CHECK_VERSION);
  }
  
  /**
   * 显示选升提示框
   * @param 无
   * @return void
   */
  final void showOptionalDialog(){
    // The hint is split on '#' and joined with newlines, so "a#b#c" becomes three lines. The hint
    // comes from optString, so a missing hint gives an empty message.
    String[] text = updateParams.get("UpdateHint").split("#");
    StringBuilder content = new StringBuilder();
    for(int i = 0 ; i < text.length ; i++){
      if(i==0){
        content.append(""+text[0]);
        continue;
      }else{
        content.append("\n"+text[i]);
      }
    }
    // The left button runs OptionalUpdateClickListener and the right one
    // OptionalLaterClickListener, both holding this checker.
    optionalDialog = new UserDefinedDialog(context, content.toString(), new OptionalUpdateClickListener(
        this), new OptionalLaterClickListener(this));
    optionalDialog.setLeftButtonText("现在更新");
    optionalDialog.setRightButtonText("稍后更新");
    optionalDialog.setStyle(1);
    optionalDialog.show();
  }
  
  /**
   * 显示强升对话框
   * @param 无
   * @return void
   */
  final void showForcedDialog() {
    String[] text = updateParams.get("UpdateHint").split("#");
    StringBuilder content = new StringBuilder();
    for(int i = 0 ; i < text.length ; i++){
      if(i==0){
        content.append(""+text[0]);
        continue;
      }else{
        content.append("\n"+text[i]);
      }
    }
    // Only the left-button listener is given; no listener for a second button is passed.
    forcedDialog = new UserDefinedDialog(context, content.toString(), new ForcedUpdateClickListener(
        this), null);
    forcedDialog.setLeftButtonText("现在更新");
    forcedDialog.setStyle(0);

    // Cancellation, for example by the back key since setCancelable is not turned off, goes to
    // ForcedCancelListener.
    forcedDialog.setOnCancelListener(new ForcedCancelListener(this));
    forcedDialog.show();
    // Called after show, so it applies to the dialog as shown; outside taps no longer cancel it.
    forcedDialog.setCanceledOnTouchOutside(false);
  }
  
  /**
   * 版本检查Handler
   */
  @SuppressLint("HandlerLeak")
  class CheckHandler extends Handler{
    public CheckHandler(Looper mainLooper) {
      super(mainLooper);
    }
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
      //获取更新
        case MSG_CHECK_VERSION:
          //获取签名及APK摘要
          PackageManager pm = context.getPackageManager();
          try {
            // GET_SIGNATURES is needed for pi.signatures to be filled.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 
                PackageManager.GET_SIGNATURES);
            File sourceFile = null;
            Signature[] signatures = null;
            sourceFile = new File(pi.applicationInfo.sourceDir);
            signatures = pi.signatures;
            // Each pass overwrites signatureHash, so with several signatures only the last one's
            // hash is kept.
            for (Signature signature : signatures) {
              signatureHash = Md5Util.stringMd5(signature.toCharsString());
            }
            // Hashes the installed APK file itself, read from applicationInfo.sourceDir.
            apkHash = Md5Util.fileMd5(sourceFile);
            //获取基础请求参数
            DeviceInfo deviceInfo = new DeviceInfo(context);
            requestParams = deviceInfo.getBaseParams();
            // The certificate hash goes under "Signature_1" and the APK file hash under
            // "Signature".
            requestParams.put("Signature_1", signatureHash);
            requestParams.put("Signature", apkHash);
          } catch (PackageManager.NameNotFoundException e) {
            // Each failure posts MSG_DATA_ERROR to this same handler and returns, so no request is
            // sent and the error dialog shows on a later loop pass.
            checkHandler.sendEmptyMessage(MSG_DATA_ERROR);
            e.printStackTrace();
            return;
          } catch (IOException e) {
            checkHandler.sendEmptyMessage(MSG_DATA_ERROR);
            e.printStackTrace();
            return;
          } catch (Exception e){
            checkHandler.sendEmptyMessage(MSG_DATA_ERROR);
            e.printStackTrace();
            return;
          }
          //终端ID
          JsonUtils.put(requestParams, "TerminalId", "android");
          //渠道ID
          JsonUtils.put(requestParams, "MChannelId", "EICE");
          //当前版本号
          DeviceInfo deviceInfo = new DeviceInfo(context);
          // The version is sent as a string; the reply is handled by VersionCheckCallback, which
          // gets both this checker and this handler.
          JsonUtils.put(requestParams, "CurrentVersion", deviceInfo.getCurrentVersion() + "");
          //调用网络请求
          new HttpRequestTask(context, "appVersionMgmt.do",
              requestParams, 1, new VersionCheckCallback(UpdateChecker.this, this)).execute();
          
          break;
        //网络数据错误
        case MSG_DATA_ERROR:
          // The message dialog's dismissal is handled by DataErrorDismissListener.
          DialogHelper.showMessage(context, context.getString(R.string.update_dataerror), 
              new DataErrorDismissListener(this));
          // Here callbackHandler is optional. When present, it is told to hide loading so the
          // screen does not wait behind the error dialog.
          if (callbackHandler != null) {
            callbackHandler.sendEmptyMessage(SplashActivity.MSG_HIDE_LOADING);
          }
          break;
        //网络异常
        case MSG_NETWORK_ERROR:
          // Unlike MSG_DATA_ERROR, this case sends nothing to callbackHandler.
          DialogHelper.showMessage(context, context.getString(R.string.update_networkerror), 
              new NetworkErrorDismissListener(this));
          break;
      }
    }
    
  }
  
  /**
   * 获取当前版本名
   * @Method: getVersionName
   * @Description: 获取当前版本名
   * 
   * @return
   */
  public String getVersionName () {
    // Stays empty if the package lookup fails.
    String version = "";
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
       version = pi.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return version;
  }
}
