package com.DorriMex;

class WaitingMessageRunnable implements Runnable
{
	public void run()
	{
		if (UKeyManager.keyHelper != null)
			ProgressDialogHelper.showCountdownDialog("请稍等...");
	}
}
