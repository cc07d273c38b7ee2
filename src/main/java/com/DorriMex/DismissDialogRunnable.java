package com.DorriMex;

class DismissDialogRunnable implements Runnable
{
	public void run()
	{
		if (UKeyManager.keyHelper != null)
			ProgressDialogHelper.cancelDialogs();
	}
}
