/*
 * Dialog dismiss listener that resets the static HttpRequestTask.networkErrorShown flag to 0
 * whenever the dialog it is attached to is dismissed.
 */
package com.melvitix.whsmzx_company.network;

import android.content.DialogInterface;

class NetworkErrorDismissListener implements DialogInterface.OnDismissListener {
	
	final HttpRequestTask task;
	
	NetworkErrorDismissListener(HttpRequestTask task){
		this.task = task;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		HttpRequestTask.networkErrorShown = 0;
	}
	
}
