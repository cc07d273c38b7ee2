/*
 * Fills the weather, temperature and pollution views from the first element of array "f1" inside
 * object "f". Each view has two candidate fields. The second is checked after the first, so when
 * both pass their checks the second field's value is what stays shown.
 */
package com.melvitix.whsmzx_company.fragment;

import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.CodeDictionaries;
import com.melvitix.whsmzx_company.util.CommonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class WeatherInfoCallback implements ResponseCallback {
	final PersonalFragment fragment;

	WeatherInfoCallback(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(JSONObject response) {
		JSONObject f = JsonUtils.getJSONObject(response, "f");
		JSONArray f1 = JsonUtils.getJSONArray(f, "f1");
		JSONObject data = JsonUtils.getArrayItem(f1, 0);
		String fa = JsonUtils.getString(data, "fa");
		String fb = JsonUtils.getString(data, "fb");
		String fc = JsonUtils.getString(data, "fc");
		String fd = JsonUtils.getString(data, "fd");
		String fg = JsonUtils.getString(data, "fg");
		String fh = JsonUtils.getString(data, "fh");
		// fa and fb are skipped when empty or "0", and a non-empty, non-"0" fb overrides fa. Both
		// are translated through CodeDictionaries.weatherCodes.
		if (!CommonUtil.isEmpty(fa)) {
			if (!"0".equals(fa)) {
				fragment.weatherView.setText(CodeDictionaries.weatherCodes
						.get(fa));
			}
		}
		if (!CommonUtil.isEmpty(fb)) {
			if (!"0".equals(fb)) {
				fragment.weatherView.setText(CodeDictionaries.weatherCodes
						.get(fb));
			}
		}
		// fc and fd follow the same pattern and are shown with "°C" appended; fc "18" with fd "0"
		// shows "18°C".
		if (!CommonUtil.isEmpty(fc)) {
			if (!"0".equals(fc)) {
				fragment.temperatureView.setText(fc + "°C");
			}
		}
		if (!CommonUtil.isEmpty(fd)) {
			if (!"0".equals(fd)) {
				fragment.temperatureView.setText(fd + "°C");
			}
		}
		// fg and fh have only the empty check and no "0" check, so "0" is looked up like any other
		// code.
		if (!CommonUtil.isEmpty(fg)) {
			fragment.pollutionView.setText(CodeDictionaries.weatherCodes
					.get(fg));
		}
		if (!CommonUtil.isEmpty(fh)) {
			fragment.pollutionView.setText(CodeDictionaries.weatherCodes
					.get(fh));
		}
	}

	@Override
	public void onError(String code, String msg) {
		
	}
}
