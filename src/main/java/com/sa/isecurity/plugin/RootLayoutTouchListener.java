/*
 * Closes the keyboard when a finger lifts outside the keyboard band plus a margin of one fifth of
 * its height above it. The touch position is reported as an outside close.
 */
package com.sa.isecurity.plugin;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class RootLayoutTouchListener implements OnTouchListener {
	final SAKbdActivity activity;
	RootLayoutTouchListener(SAKbdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// a touch above the keyboard area closes the keyboard
			float sensorArea = activity.kbdHeight / 5;
			if (!(event.getY() > (activity.phoneHeight - activity.kbdHeight - sensorArea))) {
				if (activity.activity_flag == true) {
					activity.finish();
					activity.sendCloseInfo(1, event.getX(), event.getY());
					activity.sendUpdateInfo(activity.SAKBD_ACTIVITY_CLOSE);
					activity.activity_flag = false;
				}
			}
		}
		return true;
	}
	
}
