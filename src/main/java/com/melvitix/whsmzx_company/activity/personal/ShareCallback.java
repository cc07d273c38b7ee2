/*
 * Handles the share-content response for PersonInfoActivity by reading the text, image URL and
 * link, then sharing them through ShareHelper.
 */
package com.melvitix.whsmzx_company.activity.personal;

import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.ShareHelper;

import org.json.JSONObject;

/**
 * Handles the share content query
 */

class ShareCallback implements ResponseCallback {

	final PersonInfoActivity activity;

	ShareCallback(PersonInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject json) {
		ShareHelper shareHelper = new ShareHelper(activity.self());
		// A new ShareHelper is created and its SDK initialised on every successful response,
		// before sharing.
		shareHelper.initSdk();
		String content = JsonUtils.getString(json, "ShareContent");
		String imgUrl = JsonUtils.getString(json, "ShareImg");
		String shareUrl = JsonUtils.getString(json, "ShareLink");
		// The link goes on a new line only when it is non-empty. For example, content "Hi" with
		// link "u" shares "Hi\nu", and an empty link shares just "Hi".
		shareHelper.shareWithImage(CommonUtil.isEmpty(shareUrl) ? content : content + "\n" + shareUrl, imgUrl);
	}

	/**
	 * Errors are ignored, so nothing is shared.
	 */
	@Override
	public void onError(String errorCode, String errorMsg) {
	}
}
