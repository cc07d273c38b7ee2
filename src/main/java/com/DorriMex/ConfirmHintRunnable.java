package com.DorriMex;

class ConfirmHintRunnable implements Runnable
{
	public void run()
	{
		if (UKeyManager.keyHelper != null)
			UKeyManager.keyHelper
					.showWaitingMessage("请核对UKey屏幕上显示的信息与您本次交易信息是否一致，如果确认请按“确定”键，否则请按“取消”键取消");
	}
}
