/*
 * Finishes the feedback screen when the success dialog is dismissed. It reaches the activity
 * through the submit callback that created it.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.content.DialogInterface;

class FeedbackDismissListener implements DialogInterface.OnDismissListener {

	final FeedbackSubmitCallback callback;

	FeedbackDismissListener(FeedbackSubmitCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		callback.activity.finish();
	}
}
