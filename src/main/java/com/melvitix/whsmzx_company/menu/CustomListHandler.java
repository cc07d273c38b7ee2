/*
 * Receives selection messages from the list adapter. Message 1 appends arg1, the picked position,
 * as a string to the activity's selectedPositions; other message codes are ignored.
 */
package com.melvitix.whsmzx_company.menu;

import android.os.Handler;
import android.os.Message;

class CustomListHandler extends Handler {
	final CustomListActivity activity;

	CustomListHandler(CustomListActivity activity) {
		this.activity = activity;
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
