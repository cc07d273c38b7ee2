/*
 * Used by sendSmsTokenWithText: on success it starts the authCode countdown and fills the text
 * field with TokenContent, exactly as NjSmsCallback does; onError is empty, so rejections leave
 * both untouched.
 */
package com.melvitix.whsmzx_company.network;

import android.widget.EditText;

import com.melvitix.whsmzx_company.widget.SMSAuthCode;

import org.json.JSONObject;

class SmsTokenCallback implements ResponseCallback {
	private final SMSAuthCode authCode;
	private final EditText textField;

	SmsTokenCallback(SMSAuthCode authCode, EditText textField) {
		this.authCode = authCode;
		this.textField = textField;
	}

	@Override
	public void onSuccess(JSONObject json) {
		authCode.startCountdown();
		String tokenContent = JsonUtils.getString(json, "TokenContent");
		textField.setText(tokenContent);
	}

	@Override
	public void onError(String code, String message) {

	}
}
