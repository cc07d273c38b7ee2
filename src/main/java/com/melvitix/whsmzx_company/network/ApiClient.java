/*
 * Builds the JSON request body for each server endpoint, pairs it with a ResponseCallback that
 * turns the reply into UI updates or listener calls, and starts an HttpRequestTask that posts it.
 * Callers pass only business fields; HttpRequestTask adds the fixed terminal, locale, channel and
 * login-type fields before sending. Success reaches the chosen callback on the UI thread, while
 * rejections and network failures are handled inside HttpRequestTask first. A single static
 * loading dialog and a debug logger are also shared here for other screens.
 */
package com.melvitix.whsmzx_company.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.common.AppConstants;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.DeviceInfo;
import com.melvitix.whsmzx_company.util.PreferenceHelper;
import com.melvitix.whsmzx_company.util.StringUtils;
import com.melvitix.whsmzx_company.widget.SMSAuthCode;

import org.json.JSONObject;

/**
 * 接口请求管理类
 *
 */
public class ApiClient {

	/**
	 * 预交易登录回调
	 *
	 */
	public interface PreLoginListener {
		/**
		 * 回调
		 * @param json 结果
		 */
		void onResult(JSONObject json);
	}

	/**
	 * 系统当前时间戳回调
	 *
	 */
	public interface TimestampListener {
		/**
		 * 回调
		 * @param timestamp 结果
		 */
		void onResult(String timestamp);
	}

	/**
	 * 加密索引回调
	 */
	public interface TokenListener {
		/**
		 * 回调
		 * @param token 结果
		 */
		void onResult(String token);
	}

	/**
	 * Shared by every caller across activities: showLoading creates a dialog only when none is
	 * showing, and dismissLoading clears the reference so the next show binds a new dialog to the
	 * current Activity.
	 */
	private static Dialog loadingDialog = null;

	/**
	 * 显示加载中提示
	 *
	 * @param context
	 *            上下文
	 * @param msg
	 *            loading文字提示
	 */
	public static void showLoading(Activity context, String msg) {
		// If a dialog is already showing, msg is ignored and that dialog stays, even when it
		// belongs to another Activity.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = CommonUtil.showLoadingDialog(context, msg);
			loadingDialog.show();
		}
	}

	/**
	 * 显示加载中提示
	 *
	 * @param context
	 *            上下文
	 */
	public static void showLoading(Activity context) {
		showLoading(context, context.getString(R.string.loading_msg));
	}

	/**
	 * 隐藏加载中提示
	 */
	public static void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			// Only reset when the dialog was showing; a dialog closed some other way keeps its
			// reference, which showLoading then replaces because isShowing is false.
			loadingDialog = null;
		}
	}

	/**
	 * 输出调试信息
	 */
	public static void logDebug(Object message) {
		// Silent unless AppConstants.debugLog is on; output goes to standard out with a WHSMZX==
		// prefix.
		if (AppConstants.debugLog && message != null) {
			System.out.println("WHSMZX==" + message.toString());
		}
	}

	/**
	 * 获取服务器当前时间戳
	 *
	 * @param context 上下文
	 * @param listener 回调
	 */
	public static void fetchTimestamp(Context context, TimestampListener listener) {
		JSONObject requestData = new JSONObject();
		// TimestampCallback Base64-decodes the Content field and hands the text to the listener;
		// on a rejection the listener is never called.
		ResponseCallback callback = new TimestampCallback(listener);
		HttpRequestTask task = new HttpRequestTask(context, "Timestamp.do", requestData, callback);
		task.setDefaultLoadingMessage().execute();
	}

	/**
	 * 调用GenPhoneToken请求，并开始加载短信认证
	 *
	 * @param context 上下文
	 * @param phoneNumber 手机号码
	 * @param authCode 短信验证码控件
	 * @param tokenMessage 验证码类型
	 */
	public static void sendSmsToken(Context context, String phoneNumber, SMSAuthCode authCode, String tokenMessage) {
		JSONObject requestData = new JSONObject();
		// When CommonUtil.isEmpty reports tokenMessage empty, the fixed key sms.modtrspassword.msg
		// is sent in its place.
		if (CommonUtil.isEmpty(tokenMessage)) {
			JsonUtils.put(requestData, "TokenMessage", "sms.modtrspassword.msg");
		} else {
			JsonUtils.put(requestData, "TokenMessage", tokenMessage);
		}
		JsonUtils.put(requestData, "TokenIndex", "1");
		JsonUtils.put(requestData, "MobilePhone", phoneNumber);
		JsonUtils.put(requestData, "CreateFlag", "true");
		ResponseCallback callback = new SmsAuthCallback(authCode);
		HttpRequestTask task = new HttpRequestTask(context, "GenPhoneToken.do", requestData, callback);
		// An empty message falls back to R.string.loading_msg in setLoadingMessage, so this shows
		// the same default loading dialog as setDefaultLoadingMessage.
		task.setLoadingMessage("").execute();
	}

	/**
	 * 调用GenPhoneToken请求，并开始加载短信认证
	 *
	 * @param context 上下文
	 * @param phoneNumber 手机号码
	 * @param authCode 短信验证码控件
	 */
	public static void sendSmsToken(Context context, String phoneNumber, SMSAuthCode authCode) {
		// Passes null so the TokenMessage value is chosen by the isEmpty check in the
		// four-argument overload.
		sendSmsToken(context, phoneNumber, authCode, null);
	}

	/**
	 * 调用GenPhoneTokenForPublic请求，获取短信验证码
	 *
	 * @param context 上下文
	 * @param phoneNumber 手机号码
	 * @param tokenMessage 验证码类型
	 */
	public static void sendPublicSmsToken(Context context, EditText phoneNumber, String tokenMessage) {
		String phoneNumberText = phoneNumber.getText().toString();
		if (CommonUtil.isEmpty(phoneNumberText)) {
			DialogHelper.showToast(context, context.getString(R.string.bindcard_phone_hint));
			return;
		}

		// The trimmed text must be exactly 11 characters, e.g. "12345678901" passes while a
		// 10-character entry gets bindcard_phone_hint1; the untrimmed text is what gets sent.
		if (phoneNumberText.trim().length() != 11) {
			DialogHelper.showToast(context, context.getString(R.string.bindcard_phone_hint1));
			return;
		}

		JSONObject requestData = new JSONObject();
		// tokenMessage is sent as given, with no default here.
		JsonUtils.put(requestData, "TokenMessage", tokenMessage);
		JsonUtils.put(requestData, "MobilePhone", phoneNumberText);
		// 获取短信验证码
		ResponseCallback callback = new EmptyCallback();
		HttpRequestTask task = new HttpRequestTask(context, "GenPhoneTokenForPublic.do", requestData, callback);
		task.setLoadingMessage("").execute();
	}

	/**
	 * 调用ResetLoginPwdGenPhoneToken请求
	 *
	 * @param context 上下文
	 * @param idNo 证件号码
	 * @param userName 姓名
	 * @param phoneNumber 手机号码
	 * @param authCode 短信验证码控件
	 * @param tokenMessage 验证码类型
	 */
	public static void sendResetPwdSmsToken(Context context, EditText idNo, EditText userName, EditText phoneNumber,
											SMSAuthCode authCode, String tokenMessage) {
		// Unlike sendPublicSmsToken, no field is checked; raw text, even empty, goes straight into
		// the request.
		String idNoText = idNo.getText().toString();
		String userNameText = userName.getText().toString();
		String phoneNumberText = phoneNumber.getText().toString();

		JSONObject requestData = new JSONObject();
		JsonUtils.put(requestData, "UserName", userNameText);
		JsonUtils.put(requestData, "IdNo", idNoText);
		JsonUtils.put(requestData, "TokenMessage", tokenMessage);
		JsonUtils.put(requestData, "MobilePhone", phoneNumberText);
		ResponseCallback callback = new ResetPwdSmsCallback(authCode);
		HttpRequestTask task = new HttpRequestTask(context, "ResetLoginPwdGenPhoneToken.do", requestData, callback);
		task.setLoadingMessage("").execute();
	}

	/**
	 * 获取动态索引，用于交易的加密
	 *
	 * @param context 上下文
	 * @param listener 回调
	 */
	public static void fetchToken(Context context, TokenListener listener) {
		// The body is empty apart from the fields HttpRequestTask adds to every request.
		JSONObject requestData = new JSONObject();
		ResponseCallback callback = new TokenCallback(listener);
		HttpRequestTask task = new HttpRequestTask(context, "GenToken.do", requestData, callback);
		task.setLoadingMessage("").execute();
	}


	/**
	 * 调用GenPhoneTokenForPublicForNJ请求
	 * @param context 上下文
	 * @param phoneNumber 手机号码
	 * @param tokenMessage 验证码类型
	 * @param userName 未使用
	 * @param codeInput 显示返回的TokenContent的输入框
	 * @param authCode 短信验证码控件
	 */
	public static void sendNjSmsToken(Context context, String phoneNumber,
								   String tokenMessage, String userName, EditText codeInput, SMSAuthCode authCode) {
		JSONObject requestData = new JSONObject();
		JsonUtils.put(requestData, "MobilePhone", phoneNumber);
		// Empty tokenMessage defaults to sms.ChangePhoneNo.P, the same default used by
		// sendSpecNoSmsToken and sendSmsTokenWithText.
		if (CommonUtil.isEmpty(tokenMessage)) {
			JsonUtils.put(requestData, "TokenMessage", "sms.ChangePhoneNo.P");
		} else {
			JsonUtils.put(requestData, "TokenMessage", tokenMessage);
		}
		JsonUtils.put(requestData, "TokenIndex", "1");
		// On success NjSmsCallback starts the authCode countdown and writes TokenContent into
		// codeInput; on a rejection neither is touched.
		ResponseCallback callback = new NjSmsCallback(authCode, codeInput);
		HttpRequestTask task = new HttpRequestTask(context, "GenPhoneTokenForPublicForNJ.do", requestData, callback);
		task.setDefaultLoadingMessage().execute();
	}


	/**
	 * 调用GenPhoneTokenForSpecNo请求
	 *
	 * @param context 上下文
	 * @param phoneNumber 手机号码
	 * @param tokenMessage 验证码类型
	 * @param userName 未使用
	 * @param codeInput 显示返回的TokenContent的输入框
	 * @param authCode 短信验证码控件
	 */
	public static void sendSpecNoSmsToken(Context context, String phoneNumber,
								   String tokenMessage, String userName, EditText codeInput, SMSAuthCode authCode) {
		// Same body as sendNjSmsToken; only the endpoint and the callback class differ.
		JSONObject requestData = new JSONObject();
		JsonUtils.put(requestData, "MobilePhone", phoneNumber);
		if (CommonUtil.isEmpty(tokenMessage)) {
			JsonUtils.put(requestData, "TokenMessage", "sms.ChangePhoneNo.P");
		} else {
			JsonUtils.put(requestData, "TokenMessage", tokenMessage);
		}
		JsonUtils.put(requestData, "TokenIndex", "1");
		ResponseCallback callback = new SpecNoSmsCallback(authCode, codeInput);
		HttpRequestTask task = new HttpRequestTask(context, "GenPhoneTokenForSpecNo.do", requestData, callback);
		task.setDefaultLoadingMessage().execute();
	}


	/**
	 * 调用GenPhoneToken请求，并把返回的TokenContent填入输入框
	 * @param context 上下文
	 * @param tokenMessage 类型
	 * @param userPhone 未使用
	 * @param codeInput 显示返回的TokenContent的输入框
	 * @param authCode 短信验证码控件
	 */
	public static void sendSmsTokenWithText(Context context, String tokenMessage,
								   String userPhone, EditText codeInput, SMSAuthCode authCode) {
		JSONObject requestData = new JSONObject();
		// No MobilePhone or TokenIndex is sent, unlike the other GenPhoneToken call in
		// sendSmsToken; only TokenMessage and CreateFlag go out.
		if (CommonUtil.isEmpty(tokenMessage)) {
			JsonUtils.put(requestData, "TokenMessage", "sms.ChangePhoneNo.P");
		} else {
			JsonUtils.put(requestData, "TokenMessage", tokenMessage);
		}
		JsonUtils.put(requestData, "CreateFlag", "true");
		// 获取短信验证码
		ResponseCallback callback = new SmsTokenCallback(authCode, codeInput);
		// SmsTokenCallback behaves like NjSmsCallback: it starts the countdown and copies
		// TokenContent into codeInput on success.
		HttpRequestTask task = new HttpRequestTask(context, "GenPhoneToken.do", requestData, callback);
		task.setDefaultLoadingMessage().execute();
	}

	public static void preLogin(Activity activity, PreLoginListener listener) {
		JSONObject requestData = new JSONObject();
		// LoginId comes from preferences with an empty-string default, so a device that never
		// stored one sends an empty LoginId.
		String loginId = PreferenceHelper.loadString(activity, "LoginId", "");
		DeviceInfo deviceInfo = new DeviceInfo(activity);

		JsonUtils.put(requestData, "LoginId", loginId);
		JsonUtils.put(requestData, "Type", "HTTP.ANDROID");
		JsonUtils.put(requestData, "NopwdLoginType", "C");
		// The device id is passed through StringUtils.nullToEmpty before it becomes deviceToken.
		JsonUtils.put(requestData, "deviceToken", StringUtils.nullToEmpty(deviceInfo.getDeviceId()));
		ResponseCallback callback = new PreLoginCallback(listener, activity);
		// Uses the five-argument constructor with request type 1, the only type doInBackground
		// handles, which also calls CommonUtil.initContext; PreLoginCallback gets the Activity as
		// well as the listener.
		HttpRequestTask task = new HttpRequestTask(activity, "nloginPre.do", requestData, 1, callback);
		task.setDefaultLoadingMessage().execute();
	}

}
