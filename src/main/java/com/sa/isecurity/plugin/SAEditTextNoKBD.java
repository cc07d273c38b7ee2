/*
 * An EditText that is not editable by default and swallows every touch; on gaining focus it hides
 * the system soft keyboard, and on losing focus it asks to show it.
 */
package com.sa.isecurity.plugin;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SAEditTextNoKBD extends EditText {
	private Context saContext = null;

	public SAEditTextNoKBD(Context context) {
		super(context);
		saContext = context;
	}

	@Override
	public void setHighlightColor(int color) {
		super.setHighlightColor(color);
	}

	@Override
	public boolean getDefaultEditable() {
		return false;
	}

	/**
	 * Returning true without calling super, so taps never move the cursor or open input.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (focused) {
			InputMethodManager imm = (InputMethodManager) saContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getWindowToken(), 0);

		} else {
			InputMethodManager imm = (InputMethodManager) saContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(this, 0);

		}

	}
}
