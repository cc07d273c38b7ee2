/*
 * Handles the SCROLL_MESSAGE that AutoScrollTask posts and wraps bgIndex back into the range of
 * promotion entries.
 */
package com.melvitix.whsmzx_company.fragment;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final PersonalFragment fragment;

	AutoScrollHandler(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == PersonalFragment.SCROLL_MESSAGE) {
			int count = fragment.bannerNames.size();
			// With three entries, bgIndex 3 becomes 0 and bgIndex 4 becomes 1.
			fragment.bgIndex %= count;
		}
	}
}
