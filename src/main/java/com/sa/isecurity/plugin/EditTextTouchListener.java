/*
 * Feeds touches to the secure edit field without letting the system input method pop up. The
 * field's input type is cleared to TYPE_NULL around its own touch handling and then restored.
 */
package com.sa.isecurity.plugin;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * 编辑框触摸事件监听类
 * 触摸时暂时关闭输入类型，使系统输入法不弹出
 */
class EditTextTouchListener implements OnTouchListener {
	final SAEditText psaEditText;
	EditTextTouchListener(SAEditText psaEditText) {
		this.psaEditText = psaEditText;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent motionEvent) {
		// The type is saved and put back after dispatch, so only this one touch runs with
		// TYPE_NULL; returning true marks the event consumed.
		int inputType = psaEditText.getInputType();
		psaEditText.setInputType(InputType.TYPE_NULL);
		psaEditText.onTouchEvent(motionEvent);
		psaEditText.setInputType(inputType);
		return true;
	}
}
