/*
 * Reads "WeatherUrl" from the reply and passes it to the fragment's requestUrl. An empty value
 * ends the chain there, and errors are ignored.
 */
package com.melvitix.whsmzx_company.fragment;

import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.CommonUtil;

import org.json.JSONObject;

class WeatherUrlCallback implements ResponseCallback {
	final PersonalFragment fragment;

	WeatherUrlCallback(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(JSONObject response) {
		String weatherUrl = JsonUtils.getString(response, "WeatherUrl");
		if (!CommonUtil.isEmpty(weatherUrl)) {
			fragment.requestUrl(weatherUrl);
		}
	}

	@Override
	public void onError(String code, String msg) {
		
	}
}
