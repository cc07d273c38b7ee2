package com.DorriMex;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask
{
	final UKeyManager owner;
	private final InputMethodManager inputManager;
	private final EditText input;
	
	ShowKeyboardTask(UKeyManager uk,InputMethodManager m,EditText ed)
	{
		owner = uk;
		inputManager = m;
		input = ed;
	}
	
	public void run()
	{
		inputManager.showSoftInput(input,
				InputMethodManager.SHOW_FORCED);
	}
}
