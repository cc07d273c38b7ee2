package com.melvitix.whsmzx_company.fragment;

import android.widget.ImageView;

import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.widget.FadeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class AdvListCallback implements ResponseCallback {
	final PersonalFragment fragment;

	AdvListCallback(PersonalFragment pf) {
		this.fragment = pf;
	}

	@Override
	public void onSuccess(JSONObject response) {
		JSONArray img = JsonUtils.getJSONArray(response, "List");
		fragment.bannerItems = new ArrayList<Map<String, String>>();
		PersonalFragment.advTotal = img.length();
		for (int i = 0; i < img.length(); i++) {
			JSONObject ad = JsonUtils.getArrayItem(img, i);
			Map<String, String> map = new HashMap<String, String>();
			String advName = JsonUtils.getString(ad, "AdvName");
			map.put("AdvName", advName);
			fragment.bannerItems.add(map);
			FadeImageView img1 = new FadeImageView(fragment.getActivity());
			img1.setScaleType(ImageView.ScaleType.FIT_XY);
			img1.setClickable(false);
			img1.setTag(ad.toString());
			if (i == 2) {
				fragment.weatherText = ad.toString();
			} else if (i == 1) {
				fragment.weatherIcon = ad.toString();
			}
			img1.setOnClickListener(new AdvItemClickListener(this));
			fragment.loadAdvImage(img1, advName, "1");
			fragment.advImages.add(img1);
		}
		fragment.createDots(fragment.advImages.size());
		fragment.advPager.setAdapter(fragment.advAdapter);
		fragment.advHandler.sendEmptyMessageDelayed(1, 5000);
	}

	@Override
	public void onError(String code, String msg) {
		if (fragment.advImages != null) {
			fragment.advImages.clear();
			fragment.advPager.setAdapter(fragment.advAdapter);
			fragment.createDots(fragment.advImages.size());
		}
	}
}
