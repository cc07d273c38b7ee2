package com.DorriMex;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.DorriMex.ui.resource.image.AssetImageLoader;

public class ProgressDialogHelper
{
	private static ProgressDialog progressDialog = null;
	private static CountdownTimer countdown = null;
	private static TextView countText = null;
	private static TextView waitText = null;
	private static Context context = null;

	public ProgressDialogHelper(Context ctx)
	{
		context = ctx;
	}

	public static void cancelDialogs()
	{
		if (progressDialog != null)
			progressDialog.cancel();
		if (countdown != null)
		{
			countdown.cancel();
			countdown = null;
		}
	}

	public void showWaitingMessage(String msg)
	{
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout lay = new LinearLayout(context);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setLayoutParams(params);
		AssetImageLoader.applyAssetImage(context, lay, "rangle_bg.9.png");

		LinearLayout.LayoutParams textPar = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textPar.setMargins(dpToPx(context, 10), dpToPx(context, 10),
				dpToPx(context, 10), dpToPx(context, 10));
		textPar.gravity = Gravity.CENTER_HORIZONTAL;

		TextView textViewLoadCert = new TextView(context);
		textViewLoadCert.setTextColor(Color.BLACK);
		textViewLoadCert.setTextSize(16);
		textViewLoadCert.setLayoutParams(textPar);
		textViewLoadCert.setText(msg);

		lay.addView(textViewLoadCert);

		addDivider(context, lay);

		addDeviceImage(context, lay);

		setDialogPosition(context, progressDialog, 70,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, true);

		progressDialog.show();
		progressDialog.setContentView(lay, params);
	}

	private void addDeviceImage(Context context, LinearLayout lay)
	{
		RelativeLayout.LayoutParams layoutPar = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		RelativeLayout relayout = new RelativeLayout(context);
		layoutPar.setMargins(0, dpToPx(context, 5), 0,
				dpToPx(context, 5));
		relayout.setId(259);
		relayout.setLayoutParams(layoutPar);

		RelativeLayout.LayoutParams picParms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(context, 150));
		picParms.addRule(RelativeLayout.CENTER_VERTICAL);
		picParms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		picParms.setMargins(5, 2, 5, 2);

		ImageView deviceCopy = new ImageView(context);
		try
		{
			AssetImageLoader.applyAssetImage(ProgressDialogHelper.context, deviceCopy,
					"device_ima.9.png");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		deviceCopy.setLayoutParams(picParms);

		relayout.addView(deviceCopy);
		lay.addView(relayout);

	}

	public void addDivider(Context context, LinearLayout lay)
	{
		LinearLayout.LayoutParams layoutPar = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout divider = new LinearLayout(context);
		divider.setBackgroundColor(Color.parseColor("#A9A9A9"));// 设置背景色作为分隔线
		layoutPar.height = dpToPx(context, 1);
		divider.setLayoutParams(layoutPar);
		lay.addView(divider);
	}

	public static void showCountdownDialog(String message)
	{
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;

		LinearLayout lay = new LinearLayout(context);
		lay.setBackgroundColor(Color.TRANSPARENT);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setLayoutParams(params);

		LinearLayout.LayoutParams countPar = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		countPar.gravity = Gravity.CENTER_HORIZONTAL;

		countText = new TextView(context);
		countText.setTextSize(50);
		countText.setLayoutParams(countPar);
		lay.addView(countText);

		LinearLayout.LayoutParams waitPar = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		waitPar.gravity = Gravity.CENTER_HORIZONTAL;

		waitText = new TextView(context);
		waitText.setTextColor(Color.WHITE);
		waitText.setTextSize(16);
		waitText.setLayoutParams(waitPar);
		waitText.setText(message);
		lay.addView(waitText);

		Window win = progressDialog.getWindow();
		WindowManager.LayoutParams wparams = new WindowManager.LayoutParams();
		wparams.gravity = Gravity.CENTER;
		win.setAttributes(wparams);
		progressDialog.show();
		progressDialog.setContentView(lay);

		countdown = new CountdownTimer(30000, 1000);
		countdown.cancel();
		countdown.start();
	}

	private static class CountdownTimer extends CountDownTimer
	{

		public CountdownTimer(long millisInFuture,
				long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		public void onTick(long millisUntilFinished)
		{
			countText.setText((millisUntilFinished / 1000) + "");

			waitText.setText("加载证书中请等待... ");
		}

		public void onFinish()
		{
			countText.setText("0");
		}
	}

	public static int dpToPx(Context context, float dp)
	{
		final float scale = context.getResources()
				.getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	public static int pxToDp(Context context, float px)
	{
		final float scale = context.getResources()
				.getDisplayMetrics().density;
		return (int) (px / scale + 0.5f);
	}

	public static int screenWidth(Context ct)
	{
		return ct.getApplicationContext().getResources()
				.getDisplayMetrics().widthPixels;
	}

	public static int screenHeight(Context ct)
	{
		return ct.getApplicationContext().getResources()
				.getDisplayMetrics().heightPixels;
	}

	public static void setDialogPosition(Context context, Dialog dialog, int height,
			int where, boolean isPortraint)
	{
		Window win = dialog.getWindow();
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.gravity = where;
		params.y = (int) (height * context.getResources().getDisplayMetrics().density);
		win.setAttributes(params);
	}
}
