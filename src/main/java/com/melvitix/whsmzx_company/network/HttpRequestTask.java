/*
 * Runs one form-encoded POST per instance on a background thread and routes the JSON reply back on
 * the UI thread. The constructor resolves the URL and a setter picks a loading text; execute()
 * then shows the dialog in onPreExecute, runs doRequest in doInBackground, and in onPostExecute
 * hands success to callback.onSuccess or handles rejections, session-ending codes and network
 * failures. Every task shares the static cookies map, sent with each request and refreshed from
 * successful replies, and the networkErrorShown counter that limits the network-error dialog.
 */
package com.melvitix.whsmzx_company.network;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.util.CommonUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模拟操作HTTPClient
 */
public class HttpRequestTask extends AsyncTask<Void, Void, JSONObject> {

	/**
	 * Only 1 is handled in doInBackground; any other value leaves the result null, which
	 * onPostExecute treats as a network failure.
	 */
	private int requestType; // 请求方式
	private String url; // 请求接口
	Context context; // 当前上下文
	private JSONObject requestParams; // 请求参数
	private String loadingMessage; // loading文字提示
	private Dialog progressDialog; // 滚动条
	private ResponseCallback callback; // 回调
	private HttpPost httpPost;
	/**
	 * 网络请求状态异常码
	 */
	private int statusCode = -10000;
	/**
	 * 等待直接异常码
	 */
	private final String rejCodeKey = "_RejCode";
	/**
	 * 等待直接异常消息
	 */
	private final String rejMsgKey = "_RejMsg";
	/**
	 * 成功码
	 */
	private final String successCode = "000000";

	/**
	 * 缓存
	 */
	private ConcurrentHashMap<String, String> cache;

	/**
	 * 只显示一次网络异常
	 */
	public static int networkErrorShown = 0;

	/**
	 * HashMap保存Cookies信息
	 */
	public static HashMap<String, String> cookies = new HashMap<String, String>();

	/**
	 * context 上下文 url 路径 requestParams 请求参数 requestType 请求方式 type
	 * 1.post请求获得srring串
	 * 
	 * */
	public HttpRequestTask(Context context, String url, JSONObject requestParams, int requestType,
						   ResponseCallback callback) {
		super();
		this.context = context;
		// Any URL containing http: or https: is used as-is; otherwise it is appended to
		// ApiConfig.baseUrl, e.g. Timestamp.do becomes baseUrl plus Timestamp.do.
		if(url.contains("http:") || url.contains("https:")){
			this.url = url;
		}else{
			this.url = ApiConfig.baseUrl + url; // 请求接口
		}
		this.requestParams = requestParams; // 请求参数
		this.requestType = requestType;
		this.callback = callback;
		CommonUtil.initContext(context);
	}

	/**
	 * 默认请求方式 post
	 * @param context
	 * @param url
	 * @param requestParams
	 * @param callback
	 */
	public HttpRequestTask(Context context, String url, JSONObject requestParams, ResponseCallback callback) {
		super();
		this.context = context;
		if(url.contains("http:") || url.contains("https:")){
			this.url = url;
		}else{
			this.url = ApiConfig.baseUrl + url; // 请求接口
		}
		this.requestParams = requestParams; // 请求参数
		this.requestType = 1;
		this.callback = callback;
	}

	/**
	 * 使用默认的loading提示
	 */
	public HttpRequestTask setDefaultLoadingMessage() {
		this.loadingMessage = this.context.getString(R.string.loading_msg);
		return this;
	}

	/**
	 * 设置loading提示
	 */
	public HttpRequestTask setLoadingMessage(String msg) {
		// Null or empty text maps to R.string.loading_msg, so setLoadingMessage("") is the same as
		// setDefaultLoadingMessage().
		if (TextUtils.isEmpty(msg)) {
			this.loadingMessage = this.context.getString(R.string.loading_msg);
		} else {
			this.loadingMessage = msg;
		}
		return this;
	}

	/**
	 * 设置loading提示
	 */
	public HttpRequestTask setLoadingMessage(int resId) {
		return setLoadingMessage(this.context.getString(resId));
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (this.loadingMessage != null) {
			// A dialog needs a live Activity window, so non-Activity contexts and finishing
			// activities get no loading dialog while the request still runs.
			if (!(context instanceof Activity))
				return;
			if (context == null)
				return;
			if (((Activity) context).isFinishing())
				return;
			progressDialog = CommonUtil.showLoadingDialog(context, loadingMessage);
			progressDialog.show();
		}
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		JSONObject result = null;
		switch (requestType) {
		case 1:
			result = doRequest(context, url, requestParams);
			break;
		}
		return result;
	}

	/**
	 * 异步操作的结果
	 */
	@Override
	protected void onPostExecute(JSONObject json) {
		super.onPostExecute(json);
		ApiClient.logDebug(url);
		// 如果上下文为空，则直接释放资源返回
		if (context == null) {
			release();
			return;
		}
		// 如果为活动，并且需要结束了，则释放资源返回
		if (context instanceof Activity) {
			if (((Activity) context).isFinishing()) {
				release();
				return;
			}
		}
		// 如果返回空
		if (json == null) {
			// For these URL fragments a null reply goes to callback.onError with the last HTTP
			// status as the code, e.g. "-10000" when no response arrived, "404" for a non-200
			// reply, or "200" when the body was not valid JSON; any other URL gets the shared
			// network-error dialog and no callback.
			if (url.contains("SessionInit") || url.contains("PadvertiseQuery") ||
					url.contains("SecretInfoQuery") || url.contains("GetCRMImg") ||
					url.contains("IphonePromotionList") || url.contains("GetUserImg")
					|| url.contains("PshoppingmallQuery") || url.contains("WelcomeInvestPrdRecommendQry")) {
				callback.onError(statusCode + "", context.getString(R.string.http_error_default));
				release();
			} else {
				showNetworkError();
				release();
			}

			return;
		}

		// 如果业务异常（服务器diss）
		if (!CommonUtil.isEmpty(json.optString(rejCodeKey, "")) && !json.optString(rejCodeKey, "").equalsIgnoreCase(successCode)) {
			// Requires an Activity because the dismiss listener casts the context to start
			// MainActivity; release() is skipped so the context is still set when the listener
			// runs, and the callback hears nothing.
			if (context instanceof Activity && json.optString(rejCodeKey, "").equalsIgnoreCase("forceout")) {
				DialogHelper.showMessage(context, context.getString(R.string.http_error_forceout), new ForceOutDismissListener(this));
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			} else if (context instanceof Activity && json.optString(rejCodeKey, "").equalsIgnoreCase("role.invalid_user")) {
				// Same pattern as forceout, with the timeout message and TimeoutDismissListener.
				DialogHelper.showMessage(context, context.getString(R.string.http_error_timeout), new TimeoutDismissListener(this));
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			} else {
				// Every other rejection reaches callback.onError first, with _RejMsg or the
				// default error text as the message.
				callback.onError(json.optString(rejCodeKey, ""), json.optString(rejMsgKey, context.getString(R.string.http_error_default)));
				if (context instanceof Application) {
					String msg = json.optString(rejMsgKey, context.getString(R.string.http_error_default));
					DialogHelper.showMessage(context, msg);
					release();
				} else {
					String code = json.optString(rejCodeKey, "");
					// 开户接口的这些错误码不弹出提示，只交给回调处理
					boolean isRegisterValidationError = url.contains("RelaAcctRegister.do") && ("validate.idno.ilegal".equals(code)
							|| "validation.acct.name.deffer".equals(code) || "validate.id.authent.failied".equals(code));
					// For RelaAcctRegister.do these three codes skip the toast; the callback
					// already received them through onError.
					if (isRegisterValidationError) {
						release();
						return;
					}
					String msg = json.optString(rejMsgKey, context.getString(R.string.http_error_default));
					if (context instanceof Activity)
						DialogHelper.showToast(context, msg);
					release();
				}
			}
		} else {
			callback.onSuccess(json);
			release();
		}
	}

	/**
	 * 释放资源
	 */
	private void release() {
		// Called at the end of every onPostExecute path except the two session dialogs, and from
		// onCancelled; afterwards the task holds no callback or context and can deliver nothing.
		callback = null;
		cache = null;
		context = null;
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 网络请求
	 */
	private JSONObject doRequest(Context context, String url, JSONObject json) {
		httpPost = null;
		HttpResponse response;
		ApiClient.logDebug("交易名==" + this.url + "----WHSMZX 上送参数==" + json);
		try {
			// 加上固定参数
			json.put("TerminalType", "ANDROID");
			json.put("_local", "zh_CN");
			json.put("BankId", "9999");
			json.put("_ChannelId", "PMBS");
			// Only an existing LoginType of B is kept; any other value is sent as C.
			if (JsonUtils.getString(json, "LoginType").equals("B")) {
				json.put("LoginType", "B");
			}else{
				json.put("LoginType", "C");
			}
			// 参数转为表单键值对
			ArrayList<BasicNameValuePair> pairList = new ArrayList<BasicNameValuePair>();
			// Every key, fixed fields included, becomes one form pair whose value is the toString
			// of the stored object, so nested objects go out as JSON text.
			Iterator<String> iterator = json.keys();
			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				if (json.get(key) == null) {
					json.put(key, "");
				}
				pairList.add(new BasicNameValuePair(key, json.get(key).toString()));
			}
			httpPost = new HttpPost(url);
			addCommonHeaders(httpPost);
			// 传送参数
			httpPost.setEntity(new UrlEncodedFormEntity(pairList, "UTF-8"));
			response = HttpClientHelper.execute(context, httpPost);
			ApiClient.logDebug(response.getStatusLine().getStatusCode());
			// 服务器返回状态（304,200,404）
			statusCode = response.getStatusLine().getStatusCode();
			// Only 200 is parsed; any other status such as 304 or 404 returns null.
			if (statusCode == HttpStatus.SC_OK) {
				saveCookies(response);
				HttpEntity entity = response.getEntity();
				BufferedHttpEntity bufferedEntity = null;
				if (entity != null) {
					bufferedEntity = new BufferedHttpEntity(entity);
				}
				String strResult = EntityUtils.toString(bufferedEntity);
				ApiClient.logDebug("WHSMZX" + "\t" + "返回参数--" + strResult);
				// A body that is not a JSON object throws JSONException, which is logged and falls
				// through to the final return null.
				return new JSONObject(strResult);
			} else {
				return null;
			}
		} catch (JSONException e) {
			ApiClient.logDebug("JSONException");
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			ApiClient.logDebug("UnsupportedEncodingException");
			e.printStackTrace();
			return null;
		} catch (ParseException e) {
			ApiClient.logDebug("ParseException");
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			ApiClient.logDebug("IOException");
			e.printStackTrace();
			return null;
		} finally {
			httpPost.abort();
		}
		return null;
	}

	/**
	 * 显示网络异常
	 */
	private void showNetworkError() {
		// 如果上下文为空，则直接释放资源返回
		if (context == null) {
			release();
			return;
		}
		// 如果为活动，并且需要结束了，则释放资源返回
		if (context instanceof Activity) {
			if (((Activity) context).isFinishing()) {
				release();
				return;
			}
		}
		// 只显示一次网络异常
		if (networkErrorShown != 0) {
			return;
		}

		if (context instanceof Activity) {
			DialogHelper.showMessage(context, "通讯异常，请稍后再试", new NetworkErrorDismissListener(this));
		}

		networkErrorShown++;
	}

	private HttpRequestBase addCommonHeaders(HttpRequestBase request) {
		request.addHeader("Cookie", getCookieHeader());
		request.addHeader("Connection", "Keep-Alive");
		request.addHeader("Accept", "*/*");
		request.addHeader("Accept-Language", "zh-cn");
		request.addHeader("User-Agent", "CSII-MOBILE-EBANK ANDROID");
		request.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
		return request;
	}

	/**
	 * 设置HashMap保存Cookies信息
	 * 
	 * @param httpResponse
	 *            HTTP响应
	 */

	public static String saveCookies(HttpResponse httpResponse) {
		// For each non-empty Set-Cookie header, the text before the first ; is stored under the
		// name before =, e.g. SID=abc; Path=/ becomes key SID with value SID=abc, replacing any
		// earlier SID; ApiConfig.cookie keeps the full raw value of the last such header.
		for (Header header : httpResponse.getAllHeaders()) {
			String cookie = "";
			if (header.getName().equals("Set-Cookie")) {
				cookie = header.getValue();
				if (cookie.equals(""))
					continue;
				ApiConfig.cookie = header.getValue();
				if (cookie.indexOf(";") >= 0)
					cookie = cookie.substring(0, cookie.indexOf(";"));
				cookies.put(cookie.substring(0, cookie.indexOf("=")), cookie);
			}
		}
		return getCookieHeader();
	}

	public static String getCookieHeader() {
		// Joins every stored value with a trailing ;, e.g. A=1;B=2; in HashMap iteration order,
		// which is unspecified; an empty map gives an empty string.
		Iterator<String> keys = cookies.keySet().iterator();
		StringBuffer buffer = new StringBuffer();
		while (keys.hasNext()) {
			buffer.append(cookies.get(keys.next())).append(";");
		}
		return buffer.toString();
	}

	/**
	 * 任务取消
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Aborting ends the in-flight request, and release() ensures the callback is never called
		// for a cancelled task.
		if (httpPost != null) {
			httpPost.abort();
		}
		release();
	}

}
