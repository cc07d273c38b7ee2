/*
 * A timer tick that posts SCROLL_MESSAGE to the fragment's timerHandler and then advances bgIndex;
 * AutoScrollHandler does the wrapping.
 */
package com.melvitix.whsmzx_company.fragment;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
	final PersonalFragment fragment;

	AutoScrollTask(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.timerHandler.sendEmptyMessage(PersonalFragment.SCROLL_MESSAGE);
		fragment.bgIndex++;
	}
}
