/*
 * Forwards down, up and move touches on the key surface to the native session and acts on the code
 * it returns. Depending on that code it vibrates on a key press, closes the activity, shows a
 * monitoring warning, and broadcasts an update to the edit field. Every touch, including other
 * actions, ends by refreshing the edit text content.
 */
package com.sa.isecurity.plugin;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Toast;

class KbdViewTouchListener implements OnTouchListener {
	final SAKbdActivity activity;
	KbdViewTouchListener(SAKbdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int touchEvent = 0;
		
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			// The native call runs before the edge check, so touches at the top or left edge still
			// reach the session but trigger no vibration or broadcast.
			touchEvent = activity.sakbd.touchEvent(event.getAction(),
					event.getX(),
					event.getY());

			if (event.getY() < 0.1 || event.getX() < 0.1) {
				return true;
			}

			// A result of -1 suppresses the vibration and the update broadcast.
			if ((activity.vibrator_flag) && touchEvent != -1) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					activity.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
					activity.vibrator.vibrate(80);
				}
			}

			if (touchEvent == -1 ) {
				return true;
			}

			// A result of 1 closes the keyboard; activity_flag keeps the close broadcast and
			// finish to a single run.
			if (touchEvent == 1 ) {
				if (activity.activity_flag == true) {
					activity.sendCloseInfo(0, 0, 0);
					activity.finish();
					activity.activity_flag = false;
				}
			}
			
			if(touchEvent == 0x00080001)
			{
				Toast.makeText(activity.sakbdContext,
						"提醒：安全输入键盘正被监控！",
						Toast.LENGTH_SHORT).show();
			}
			
			activity.sendUpdateInfo(touchEvent);
		}
		
		activity.setEditTextContent();
		return false;
	}
	
}
