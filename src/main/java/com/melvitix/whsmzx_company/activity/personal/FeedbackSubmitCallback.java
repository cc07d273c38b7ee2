/*
 * Handles the feedback submission response. On success it shows a message dialog, and dismissing
 * that dialog finishes the activity.
 */
package com.melvitix.whsmzx_company.activity.personal;

import com.melvitix.whsmzx_company.network.DialogHelper;
import com.melvitix.whsmzx_company.network.ResponseCallback;

import org.json.JSONObject;

class FeedbackSubmitCallback implements ResponseCallback {

	final FeedbackActivity activity;

	FeedbackSubmitCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject json) {
		DialogHelper.showMessage(activity, "反馈成功", new FeedbackDismissListener(this));
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		// errorCode and errorMsg are ignored; the only reaction to a failure is requesting a fresh
		// code image.
		activity.refreshCode();
	}
}
