package com.DorriMex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.DorriMex.key.audio.NativeKey;

class HeadsetReceiver extends BroadcastReceiver
{
	final UKeyManager owner;
	
    HeadsetReceiver(UKeyManager hm)
    {
    	owner = hm;
    }

    public void onReceive(Context context, Intent intent)
    {
        if(intent.hasExtra("state"))
        {
        	if(intent.getIntExtra("state",0) == 0)
        	{
        		UKeyManager.showPinDialog(owner, "耳机已经拔出");
        		//设备断开 
        		UKeyManager.certLoaded = false;	
        		UKeyManager.certReady = false;
        		if(UKeyManager.deviceReady)
        		{
        			NativeKey.setCommState(0);
        		}
        		UKeyManager.deviceReady = false;
        		owner.headsetPlugged = false;
        		
        		Intent i = new Intent("cn.com.JS.HKBbank_JS");
				Bundle b = new Bundle();
				b.putInt("headset", 0);
				i.putExtras(b);
				owner.context.sendBroadcast(i);
        	}
        	else if(intent.getIntExtra("state", 0) == 1)
			{
				//成功插入UKey设备
        		UKeyManager.deviceReady = true;
        		owner.headsetPlugged = true;
        		UKeyManager.showPinDialog(owner, "耳机已经插入");
				//显示Toast消息
				Toast toast = Toast.makeText(owner.context, "成功插入ukey。", Toast.LENGTH_LONG);
				toast.show();
				
				NativeKey.initialize(context);
				NativeKey.setCommState(1);
				final Intent i = new Intent("cn.com.JS.HKBbank_JS");
				final Bundle b = new Bundle();
				b.putInt("headset", 1);
				// 显示加载对话框
				UKeyManager.mainHandler.post(new ShowDialogRunnable(this));
				
				// 读取证书信息
				UKeyManager.getInstance().getCertificate(new AcertResultCallback(this, b, i));
			}
        }
    }
}
