/*
 * Click handler that asks FeedbackActivity to fetch a new code image through refreshCode.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.view.View;

class FeedbackRefreshListener implements View.OnClickListener {

	final FeedbackActivity activity;

	FeedbackRefreshListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshCode();
	}
}
