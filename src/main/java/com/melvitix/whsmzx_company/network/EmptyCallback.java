/*
 * Response callback that discards both success and error results without doing anything.
 */
package com.melvitix.whsmzx_company.network;

import org.json.JSONObject;

class EmptyCallback implements ResponseCallback {

	@Override
	public void onSuccess(JSONObject json) {

	}

	@Override
	public void onError(String code, String message) {

	}
}
