package com.DorriMex.audio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.DorriMex.key.audio.comm.ACException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class AudioDevice
{
	public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_NOT_READY = -2;
    public static final int RESULT_ABORTED = -3;
	private static boolean running = false;
	public static boolean enabled = false;
	public native static String a(String input);
	public native static String b();
	public native static int a(byte[] inbuf, int inlen,
			byte[] outbuf, int[] outlen, int sample, int freq, int gain);
	public static String deviceType = "audio";
	private static Context appContext;
	com.DorriMex.key.audio.comm.AudioDevice worker;
	long startTime = 0;

	public AudioDevice(Context c)
	{
		appContext = c;
	}

	public void loadParams(int[] params)
	{
		if (params == null)
			return;
		SharedPreferences p = appContext
				.getSharedPreferences("abc_feitian_audio_p",
						Context.MODE_PRIVATE);
		for (int i = 0; i < params.length; i++)
			params[i] = p.getInt(((char) ('a' + i)) + "", 0);
		params[9] = 0xFFC8;
	}

	public void saveParams(int[] params)
	{
		if (params == null)
			return;
		SharedPreferences.Editor p = appContext
				.getSharedPreferences("abc_feitian_audio_p",
						Context.MODE_PRIVATE).edit();
		for (int i = 0; i < params.length; i++)
			p.putInt(((char) ('a' + i)) + "", params[i]);
		p.commit();
	}

	public void broadcastIntExtra(String action, String name, int value)
	{
		try
		{
			Intent i = new Intent(action);
			i.putExtra(name, value);
			appContext.sendBroadcast(i);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void invokeStaticIntMethod(String clsName, String mName,
			int arg)
	{
		try
		{
			Class<?> audioIO = Class.forName(clsName);
			Constructor<?> construct = audioIO.getDeclaredConstructor(
					Integer.TYPE, Integer.TYPE);
			Method m = audioIO.getDeclaredMethod(mName, Integer.TYPE);
			Object instance = construct.newInstance(0, 0);
			m.invoke(instance, arg);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return;
	}

	public boolean isSpecialDevice()
	{
		String mfctr = android.os.Build.MANUFACTURER;
		String model = android.os.Build.MODEL;
		if (("samsung".equals(mfctr) && "GT-S5830i".equals(model))
				|| ("asus".equals(mfctr) && "Transformer TF101".equals(model))
				|| ("lenovo".equals(mfctr) && "Lenovo S2-38AT0".equals(model))
				|| ("samsung".equals(mfctr) && "GT-S6102E".equals(model)))
			return true;
		else
			return false;
	}

	public static int copyDeviceInfo(byte[] mfrs, byte[] model)
	{
		byte[] mf = android.os.Build.MANUFACTURER.getBytes();
		byte[] md = android.os.Build.MODEL.getBytes();
		System.arraycopy(mf, 0, mfrs, 0, mf.length);
		System.arraycopy(md, 0, model, 0, md.length);
		return 0;
	}

	public int open()
	{
		return 0;
	}

	public synchronized int startRecording()
	{
		running = true;
		return RESULT_SUCCESS;
	}

	public int stopRecording()
	{
		running = false;
		synchronized (this)
		{
			if (worker != null)
				worker.stop();
		}
		return RESULT_SUCCESS;
	}

	public int isRecording()
	{
		return running ? 1 : 0;
	}

	public void release()
	{
	}

	public synchronized int readData(byte[] inbuf, int inlen, byte[] outbuf,
			int[] outlen, int timeout)
	{
		if (!running)
			return -1;
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
		worker = new com.DorriMex.key.audio.comm.AudioDevice(appContext);
		try
		{
			worker.start();
		} catch (ACException e)
		{
			e.printStackTrace();
			return RESULT_FAILED;
		}
		if (worker == null)
			return RESULT_FAILED;
		if (timeout == 0)
			com.DorriMex.key.audio.comm.AudioDevice.timeoutMillis = 2000;
		else
			com.DorriMex.key.audio.comm.AudioDevice.timeoutMillis = timeout;
		int result = RESULT_FAILED;
		result = worker.capture(inbuf, inlen, outbuf, outlen);
		if (worker != null)
			worker.stop();
		return result;
	}
}
