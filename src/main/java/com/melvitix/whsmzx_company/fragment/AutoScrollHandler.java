package com.melvitix.whsmzx_company.fragment;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final PersonalFragment fragment;

	AutoScrollHandler(PersonalFragment pf) {
		this.fragment = pf;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			int count = fragment.bannerNames.size();
			fragment.bgIndex %= count;
		}
	}
}
