package com.DorriMex;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class CancelPasswordListener implements DialogInterface.OnClickListener
{
	final UKeyManager owner;
	private final InputMethodManager inputManager;
	private final EditText input;
	
	CancelPasswordListener(UKeyManager uk,InputMethodManager m,EditText ed)
	{
		owner = uk;
		inputManager = m;
		input = ed;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		owner.signing = false;
		inputManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
	}
}
