/*
 * Handles the code-image response for FeedbackActivity by Base64-decoding the Content field into
 * image bytes, drawing them in the activity's codeImage view and making that view clickable.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvitix.whsmzx_company.common.Base64Util;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;

import org.json.JSONObject;

class CodeImageCallback implements ResponseCallback {

	final FeedbackActivity activity;

	CodeImageCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject json) {
		byte[] imgData = Base64Util.decode(JsonUtils.getString(json, "Content"));
		// decodeByteArray returns null for bytes that are not a supported image, and passing null
		// to setImageBitmap clears the view.
		Bitmap bitmap = BitmapFactory.decodeByteArray(imgData, 0,imgData.length);
		activity.codeImage.setImageBitmap(bitmap);
		activity.codeImage.setClickable(true);
	}

	/**
	 * On failure the current image and its clickability stay as they were.
	 */
	@Override
	public void onError(String errorCode, String errorMsg) {
		// No handling on failure;
	}
}
