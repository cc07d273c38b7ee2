package com.DorriMex;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.DorriMex.core.device.KeyDevice;

class PasswordConfirmListener implements DialogInterface.OnClickListener
{
	final UKeyManager owner;
	private final EditText input;
	private final KeyDevice.ResultCallback callback;
	private final String data;
	private final InputMethodManager inputManager;
	
	PasswordConfirmListener(UKeyManager uk,EditText ed,KeyDevice.ResultCallback rc,String data,InputMethodManager m)
	{
		owner = uk;
		input = ed;
		callback = rc;
		this.data = data;
		inputManager = m;
	}
	
	public void onClick(DialogInterface dialogInterface, int i)
	{

		String pin = input.getEditableText().toString().trim();
		if (pin.length() < 6)
		{
			callback.onResult(3, "密码长度错误");
			owner.promptPassword(callback, data);
			owner.signing = false;
			return;
		} else if (pin.length() > 10)
		{
			callback.onResult(3, "密码长度错误");
			owner.promptPassword(callback, data);
			owner.signing = false;
			return;
		} else if (owner.hasNonAlphanumeric(pin.toCharArray(),
				pin.length()))
		{
			callback.onResult(
					3,
					"UKey密码格式有误");
			owner.promptPassword(callback, data);
			owner.signing = false;
			return;
		}
		inputManager.hideSoftInputFromWindow(input
				.getWindowToken(), 0);
		UKeyManager.SignTask t = owner.new SignTask();
		t.callback = callback;
		t.pin = pin;
		t.data = data;
		t.execute("");
	}
}
