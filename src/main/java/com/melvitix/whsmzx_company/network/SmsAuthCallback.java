/*
 * Response callback that links an SMS auth code widget to a request: success starts its countdown,
 * and an error resets that countdown.
 */
package com.melvitix.whsmzx_company.network;

import com.melvitix.whsmzx_company.widget.SMSAuthCode;

import org.json.JSONObject;

class SmsAuthCallback implements ResponseCallback {

	private final SMSAuthCode authCode;

	SmsAuthCallback(SMSAuthCode authCode) {
		this.authCode = authCode;
	}

	@Override
	public void onSuccess(JSONObject json) {
		authCode.startCountdown();
	}

	@Override
	public void onError(String code, String message) {
		authCode.resetCountdown();
	}
}
