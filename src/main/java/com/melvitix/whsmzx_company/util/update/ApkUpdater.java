/*
 * Downloads a new APK from a URL and hands it to the system installer, showing a progress dialog
 * that cannot be dismissed by outside taps or the back key while the download runs.
 * showDownloadDialog builds the dialog and starts the download with xUtils HttpUtils.
 * DownloadCallback writes the percent into the shared progress field and text views, then posts
 * messages to an UpdateHandler. That handler moves the bar, calls installApk on completion, or
 * reports a network error. filePath is set only in startDownload, so installApk depends on a
 * download having been started. The caller learns the outcome through the UpdateCallback.
 */
package com.melvitix.whsmzx_company.util.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.widget.UserDefinedDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

/**
 * APK升级辅助类
 * @Description: APK升级辅助类
 *
 */
public class ApkUpdater {

	//网络异常消息
	static final int MSG_NETWORK_ERROR = 12345678;
	//下载中消息
	static final int MSG_PROGRESS = 1;
	//下载完成消息
	static final int MSG_FINISHED = 2;

	//应用上下文
	Context context;
	//新版本下载地址
	private String url;
	//下载进度处理Handler
	Handler handler = new UpdateHandler(this);
	//下载进度条
	ProgressBar progressBar;
	//下载进度条对话框
	UserDefinedDialog progressDialog;
	//进度提示
	TextView percentText;
	//进度文字表示
	TextView sizeText;
	//下载任务Handler
	HttpHandler downloadHandler;
	//进度数值
	int progress;
	//下载文件名
	private String fileName;
	//下载文件根目录
	private String filePath;
	//下载文件操作工具类
	private HttpUtils fileDownloader;
	//回调
	UpdateCallback callback;
	
	/**
	 * Only stores its arguments; nothing is shown or downloaded until showDownloadDialog is
	 * called.
	 */
	public ApkUpdater(Context context, String url, String fileName, UpdateCallback callback) {
		this.context = context;
		this.url = url;
		this.fileName = fileName;
		this.callback = callback;
	}
	
	/**
	 * 显示下载对话框
	 * @param 无
	 * @return void
	 */
	public void showDownloadDialog(){
		// 构造软件下载对话框
		new AlertDialog.Builder(context).setTitle(R.string.soft_updating);
		// 下载进度对话框
		LayoutInflater inflater = LayoutInflater.from(context);
		// The layout is inflated with a null parent. Its views are kept in fields so
		// DownloadCallback and UpdateHandler can update them later.
		View v = inflater.inflate(R.layout.softupdate_progress, null);
		percentText = v.findViewById(R.id.update_text_left);
		sizeText = v.findViewById(R.id.update_text_right);
		progressBar = v.findViewById(R.id.update_progress);
		Button cancelButton = v.findViewById(R.id.btn_download_cancel);
		// Cancelling goes through CancelDownloadListener, which stops the download and reports
		// failure.
		cancelButton.setOnClickListener(new CancelDownloadListener(this));
		
	    progressDialog = new UserDefinedDialog(context, v);
	    progressDialog.setStyle(1);
		progressDialog.show();
		// Outside taps and the back key do not close the dialog. The cancel button,
		// DownloadCallback's success path and its failure path all dismiss it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		//获取新版本的apk文件
		startDownload();
    }
	
	/**
	 * 获取新版本的apk文件
	 * @param 无
	 * @return void
	 */
	private void startDownload() {
		//取得SDCARD根目录
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) { // 判断sd卡是否存在
			// With mounted external storage the APK goes to <root>/download/<fileName>.
			String sdPath = Environment.getExternalStorageDirectory() + "/";
			filePath = sdPath + "download";
		} else {
			// Without external storage, the directory is the app's internal files path with the
			// package name appended directly to it.
			filePath = context.getFilesDir().getPath() + context.getPackageName();
		}
		//创建文件下载操作工具
		fileDownloader = new HttpUtils();
		//下载新版本apk
		downloadHandler = fileDownloader.download(url, 
				filePath + "/" + fileName, false, new DownloadCallback(this));
	}
	
	/**
	 * 安装应用程序
	 */
	final void installApk() {
		// Rebuilds the path the download wrote to (filePath + "/" + fileName). If the file is
		// missing, nothing is installed and no callback fires.
		File apkfile = new File(filePath, fileName);
		if (!apkfile.exists()) {
			return;
		}
		// 通过Intent安装APK文件
		String[] command = {"chmod", "644", apkfile.toString()};
		try {
			// Sets mode 644 so the package installer, running as another app, can read the file.
			// If this fails, the error is only logged and installation is still attempted.
			Runtime.getRuntime().exec(command);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		// NEW_TASK is needed when context is not an Activity, otherwise startActivity throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// Called right after the installer activity is started; with ApkUpdateCallback this exits
		// the app.
		callback.onInstallReady();
	}
}
