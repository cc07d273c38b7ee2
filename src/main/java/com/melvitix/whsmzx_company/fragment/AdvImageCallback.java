/*
 * Handles the reply for one banner image. It decodes the Base64 "AdvImg" field into a bitmap,
 * shows it with a fade on the view it was created for, saves it under the "AdvName" value and
 * counts it as loaded. Success and error both increase the shared advLoadedCount, so the reply
 * that brings the count up to advTotal calls showAdvPager.
 */
package com.melvitix.whsmzx_company.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvitix.whsmzx_company.common.Base64Util;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.widget.FadeImageView;

import org.json.JSONObject;

class AdvImageCallback implements ResponseCallback {
	final PersonalFragment fragment;
	private final FadeImageView view;

	AdvImageCallback(PersonalFragment fragment, FadeImageView view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onSuccess(JSONObject response) {

		String img = JsonUtils.getString(response, "AdvImg");
		String advName = JsonUtils.getString(response, "AdvName");
		byte[] data = Base64Util.decode(img);
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
		view.setImageWithFade(bmp);
		CommonUtil.saveBitmap(bmp, advName, fragment.getActivity());
		// The view stays unclickable until its image has arrived, so a tap cannot open a detail
		// page for an empty slot.
		view.setClickable(true);
		fragment.advViews.add(view);
		fragment.advLoadedCount++;
		// The == test depends on advTotal being set before any image load starts, which
		// AdvListCallback does before its loop.
		if (fragment.advLoadedCount == PersonalFragment.advTotal) {
			fragment.showAdvPager();
		}
	}

	@Override
	public void onError(String code, String msg) {
		fragment.advLoadedCount++; // 失败的广告不显示，其余照常显示
		if (fragment.advLoadedCount == PersonalFragment.advTotal) {
			fragment.showAdvPager();
		}
	}
 }
