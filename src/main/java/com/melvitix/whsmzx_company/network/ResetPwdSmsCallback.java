/*
 * Response callback that starts the SMS auth code countdown when the request succeeds; errors are
 * ignored, so the countdown is left as it was.
 */
package com.melvitix.whsmzx_company.network;

import com.melvitix.whsmzx_company.widget.SMSAuthCode;

import org.json.JSONObject;

class ResetPwdSmsCallback implements ResponseCallback {
	private final SMSAuthCode authCode;

	ResetPwdSmsCallback(SMSAuthCode authCode) {
		this.authCode = authCode;
	}

	@Override
	public void onSuccess(JSONObject json) {
		authCode.startCountdown();
	}

	@Override
	public void onError(String code, String message) {

	}
}
