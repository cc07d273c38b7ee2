/*
 * Response callback for a pre-login request: success passes the raw JSON straight to the listener,
 * while an error saves "1" under the "patternFlag" preference, using the activity as the context.
 */
package com.melvitix.whsmzx_company.network;

import android.app.Activity;

import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.json.JSONObject;

class PreLoginCallback implements ResponseCallback {
	private final ApiClient.PreLoginListener listener;
	private final Activity activity;

	PreLoginCallback(ApiClient.PreLoginListener listener, Activity activity) {
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject json) {
		listener.onResult(json);
	}

	@Override
	public void onError(String code, String message) {
		PreferenceHelper.saveString(activity, "patternFlag", "1");
	}
}
