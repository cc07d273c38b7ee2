/*
 * Response callback that reads the "_tokenName" string from a successful response and passes it on
 * only when a token listener was supplied; errors are ignored.
 */
package com.melvitix.whsmzx_company.network;

import org.json.JSONObject;

class TokenCallback implements ResponseCallback {
	private final ApiClient.TokenListener tokenListener;

	TokenCallback(ApiClient.TokenListener tokenListener) {
		this.tokenListener = tokenListener;
	}

	@Override
	public void onSuccess(JSONObject json) {
		String token = JsonUtils.getString(json, "_tokenName");
		if (tokenListener != null) {
			tokenListener.onResult(token);
		}

	}

	@Override
	public void onError(String code, String message) {

	}
}
