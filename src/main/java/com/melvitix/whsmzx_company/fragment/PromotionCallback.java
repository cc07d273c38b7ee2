/*
 * Builds the fragment's bannerNames list from the promotion reply and keeps the title, summary,
 * update date and sequence of each entry. It starts the scrolling timer only when there are two or
 * more entries.
 */
package com.melvitix.whsmzx_company.fragment;

import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class PromotionCallback implements ResponseCallback {
	final PersonalFragment fragment;

	PromotionCallback(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(JSONObject response) {
		JSONArray roll = JsonUtils.getJSONArray(response, "List");
		// The list is replaced rather than appended to, so each reply discards earlier entries;
		// AutoScrollHandler takes its modulo from this list's size.
		fragment.bannerNames = new ArrayList<Map<String, String>>();
		for (int i = 0; i < roll.length(); i++) {
			JSONObject promotion = JsonUtils.getArrayItem(roll, i);
			String promotionTitle = JsonUtils.getString(promotion, "PromotionTitle");
			Map<String, String> map = new HashMap<String, String>();
			map.put("PromotionTitle", promotionTitle);
			map.put("Summary", JsonUtils.getString(promotion, "Summary"));
			map.put("UpdateDate", JsonUtils.getString(promotion,"UpdateDate"));
			map.put("PromotionSeq", JsonUtils.getString(promotion,"PromotionSeq"));
			fragment.bannerNames.add(map);
		}
		// With one or zero entries, startTimer is not called; the single-entry branch does
		// nothing.
		if (fragment.bannerNames.size() > 1) {
			fragment.startTimer();
		} else if (fragment.bannerNames.size() == 1) {

		}
	}

	@Override
	public void onError(String code, String msg) {
		
	}
}
