/*
 * Processes the banner list reply. For each entry it records the name, builds a fade image view
 * tagged with the entry's JSON, attaches a click listener and starts loading that entry's image.
 * It then sets up the page dots and the adapter and posts the first auto-advance message.
 */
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

	AdvListCallback(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(JSONObject response) {
		JSONArray ads = JsonUtils.getJSONArray(response, "List");
		fragment.bannerItems = new ArrayList<Map<String, String>>();
		// This is set before the loop so the total is fixed before any image reply compares
		// against it; with an empty list it is 0 and no image load starts.
		PersonalFragment.advTotal = ads.length();
		for (int i = 0; i < ads.length(); i++) {
			JSONObject ad = JsonUtils.getArrayItem(ads, i);
			Map<String, String> map = new HashMap<String, String>();
			String advName = JsonUtils.getString(ad, "AdvName");
			map.put("AdvName", advName);
			fragment.bannerItems.add(map);
			FadeImageView adView = new FadeImageView(fragment.getActivity());
			adView.setScaleType(ImageView.ScaleType.FIT_XY);
			adView.setClickable(false);
			// The tag holds the whole entry as JSON text, and AdvItemClickListener passes it on to
			// the detail screen.
			adView.setTag(ad.toString());
			// The entry at index 2 is also saved into weatherText and the one at index 1 into
			// weatherIcon; no other index is saved this way.
			if (i == 2) {
				fragment.weatherText = ad.toString();
			} else if (i == 1) {
				fragment.weatherIcon = ad.toString();
			}
			adView.setOnClickListener(new AdvItemClickListener(this));
			fragment.loadAdvImage(adView, advName, "1");
			fragment.advImages.add(adView);
		}
		// One dot per view, so a three-entry list gives three dots; onPageSelected later
		// highlights the dot that matches the page.
		fragment.createDots(fragment.advImages.size());
		fragment.advPager.setAdapter(fragment.advAdapter);
		// Message 1 after 5000 ms starts the timed advance, and PageChangeListener restarts this
		// same delay on every page change.
		fragment.advHandler.sendEmptyMessageDelayed(1, 5000);
	}

	@Override
	public void onError(String code, String msg) {
		// On error, any existing views are dropped and the adapter and dots are reset to the empty
		// list; if advImages is null nothing happens.
		if (fragment.advImages != null) {
			fragment.advImages.clear();
			fragment.advPager.setAdapter(fragment.advAdapter);
			fragment.createDots(fragment.advImages.size());
		}
	}
}
