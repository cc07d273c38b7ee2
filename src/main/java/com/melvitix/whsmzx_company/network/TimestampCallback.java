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
		String Content = JsonUtils.getString(json, "Content");
		String result = new String(Base64Util.decode(Content));
		listener.onResult(result);
	}

	@Override
	public void onError(String code, String message) {
	}
}
