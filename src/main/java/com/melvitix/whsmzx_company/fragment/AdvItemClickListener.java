/*
 * Opens the image detail screen when a banner is tapped and passes along the entry's JSON text,
 * which is stored as the view's tag. The fragment's advDetailOpening flag stops repeated taps from
 * starting several detail screens, and this class never resets it.
 */
package com.melvitix.whsmzx_company.fragment;

import android.content.Intent;
import android.view.View;

import com.melvitix.whsmzx_company.activity.main.ImageDetailActivity;

class AdvItemClickListener implements View.OnClickListener {
	final AdvListCallback callback;

	AdvItemClickListener(AdvListCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		if (!callback.fragment.advDetailOpening) {
			callback.fragment.advDetailOpening = true;
			Intent intent = new Intent(callback.fragment.getActivity(), ImageDetailActivity.class);
			intent.putExtra("json", (String) v.getTag());
			callback.fragment.startActivity(intent);
		}
	}
}
