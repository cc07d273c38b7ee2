/*
 * Runs when the forceout message dialog from HttpRequestTask closes: clears login state through
 * SessionManager, broadcasts MainActivity.ACTION_LOGIN with loginstatus 1, then opens
 * MainActivity.
 */
package com.melvitix.whsmzx_company.network;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

class ForceOutDismissListener implements DialogInterface.OnDismissListener {
	
	final HttpRequestTask task;
	
	ForceOutDismissListener(HttpRequestTask task){
		this.task = task;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		SessionManager.loggedIn = false;
		// task.context is still set here because the forceout branch in onPostExecute skips
		// release().
		SessionManager.logout(task.context);
		Intent intentBroadcast = new Intent();
		intentBroadcast.putExtra("loginstatus", 1);
		intentBroadcast.setAction(MainActivity.ACTION_LOGIN);
		task.context.sendBroadcast(intentBroadcast);
		ActivityNavigator.startActivity((Activity) task.context, MainActivity.class);
	}
}
