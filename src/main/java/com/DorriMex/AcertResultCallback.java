package com.DorriMex;

import android.content.Intent;
import android.os.Bundle;

import com.DorriMex.core.device.KeyDevice;

class AcertResultCallback implements KeyDevice.ResultCallback<String>
{

	private final Intent resultIntent;
	private final Bundle extras;
	final HeadsetReceiver receiver;
	
	AcertResultCallback(HeadsetReceiver hr,Bundle b,Intent i)
	{
		receiver = hr;
		extras = b;
		resultIntent = i;
	}
	
	public void onResult(int result, String message)
	{
		receiver.owner.loadingDialog.cancel();
		if (result == 0)
		{
			extras.putInt("get_acert_error_code", result);
			extras.putString("get_acert_value", message);
			resultIntent.putExtras(extras);

			receiver.owner.context.sendBroadcast(resultIntent);
		} else
		{
			receiver.owner.lastErrorCode = result;
			extras.putInt("get_acert_error_code", result);
			extras.putString("get_acert_value", message);
			resultIntent.putExtras(extras);

			receiver.owner.context.sendBroadcast(resultIntent);
		}
	}
}
