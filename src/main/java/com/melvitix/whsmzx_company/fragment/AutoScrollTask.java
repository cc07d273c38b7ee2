package com.melvitix.whsmzx_company.fragment;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
	final PersonalFragment fragment;

	AutoScrollTask(PersonalFragment pf) {
		this.fragment = pf;
	}

	@Override
	public void run() {
		fragment.timerHandler.sendEmptyMessage(1);
		fragment.bgIndex++;
	}
}
