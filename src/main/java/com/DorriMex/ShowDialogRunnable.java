package com.DorriMex;

class ShowDialogRunnable implements Runnable
{
	final HeadsetReceiver receiver;
	ShowDialogRunnable(HeadsetReceiver hr)
	{
		receiver = hr;
	}
	
	public void run()
	{
		if(receiver.owner.loadingDialog != null)
		{
			receiver.owner.loadingDialog.show();
		}
	}
}
