/*
 * Turns a Timestamp.do reply into text for a TimestampListener; rejections never reach the
 * listener.
 */
package com.melvitix.whsmzx_company.network;

import com.melvitix.whsmzx_company.common.Base64Util;

import org.json.JSONObject;

class TimestampCallback implements ResponseCallback {
	private final ApiClient.TimestampListener listener;

	TimestampCallback(ApiClient.TimestampListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(JSONObject json) {
		String content = JsonUtils.getString(json, "Content");
		// Content is Base64-decoded and the bytes become a String in the platform default charset.
		listener.onResult(new String(Base64Util.decode(content)));
	}

	@Override
	public void onError(String code, String message) {
	}
}
