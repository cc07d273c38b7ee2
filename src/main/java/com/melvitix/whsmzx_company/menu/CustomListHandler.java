package com.melvitix.whsmzx_company.menu;

import android.os.Handler;
import android.os.Message;

class CustomListHandler extends Handler {
	final CustomListActivity activity;

	CustomListHandler(CustomListActivity cla) {
		this.activity = cla;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.selectedPositions.add(String.valueOf(msg.arg1));
			break;
		}
	}
}
