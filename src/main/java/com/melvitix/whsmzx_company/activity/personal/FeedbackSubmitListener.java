/*
 * Submit-button handler that calls submitFeedback only when validateInput returns true, so invalid
 * input sends nothing.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.view.View;

class FeedbackSubmitListener implements View.OnClickListener {

	final FeedbackActivity activity;

	FeedbackSubmitListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInput()) { // input validation
			activity.submitFeedback();
		}
	}
}
