/*
 * Handles the logout response for PersonInfoActivity, and success and error run the same steps. It
 * broadcasts an ACTION_LOGIN intent with loginstatus 1, starts MainActivity with this screen's
 * simple class name under "from", then finishes PersonInfoActivity.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.content.Intent;

import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.network.ResponseCallback;

import org.json.JSONObject;

class LogoutCallback implements ResponseCallback {

	final PersonInfoActivity activity;

	LogoutCallback(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject json) {
		Intent intent = new Intent();
		intent.putExtra("loginstatus", 1);
		intent.setAction(MainActivity.ACTION_LOGIN);
		activity.sendBroadcast(intent);
		Intent mainIntent = new Intent(activity, MainActivity.class);
		// The "from" extra carries the string "PersonInfoActivity", which tells MainActivity where
		// it was opened from.
		mainIntent.putExtra("from",PersonInfoActivity.class.getSimpleName());
		activity.startActivity(mainIntent);
		// Finishing removes the profile screen, so pressing back from MainActivity does not return
		// to it after logout.
		activity.finish();
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		// Return to the main page even if logout fails
		Intent intent = new Intent();
		intent.putExtra("loginstatus", 1);
		intent.setAction(MainActivity.ACTION_LOGIN);
		activity.sendBroadcast(intent);
		Intent mainIntent = new Intent(activity, MainActivity.class);
		mainIntent.putExtra("from",PersonInfoActivity.class.getSimpleName());
		activity.startActivity(mainIntent);
		activity.finish();
	}
}
