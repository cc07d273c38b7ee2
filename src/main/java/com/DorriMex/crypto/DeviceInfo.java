package com.DorriMex.crypto;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DeviceInfo
{
  public static String getDeviceId(Context paramContext)
  {
    TelephonyManager localTelephonyManager = (TelephonyManager)paramContext.getSystemService("phone");
    String str = localTelephonyManager.getDeviceId();
    return str;
  }

  public static String getTimestamp()
  {
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    Calendar localCalendar = Calendar.getInstance();
    String str = localSimpleDateFormat.format(localCalendar.getTime());
    return str;
  }

  public static String getModel()
  {
    return Build.MODEL;
  }

  public static String getOsVersion()
  {
    String str = Build.VERSION.RELEASE;
    return new StringBuilder(String.valueOf(str)).toString();
  }

  public static String getDeviceInfo(Context paramContext)
  {
    String str1 = getModel();
    String str2 = getOsVersion();
    String str3 = getDeviceId(paramContext);
    String str4 = getTimestamp();
    String str5 = str1 + "_" + str2 + "_" + str3 + "_" + str4;
    return str5;
  }

  // Deletes files ending in ".s" or ".r" directly under /sdcard.
  public static void deleteTempFiles()
  {
    File localFile1 = new File("/sdcard");
    File[] arrayOfFile = localFile1.listFiles();
    if (arrayOfFile == null)
      return;
    for (int j = 0; j < arrayOfFile.length; ++j)
    {
      boolean bool1 = arrayOfFile[j].toString().endsWith(".s");
      if ((!(bool1)) && (!arrayOfFile[j].toString().endsWith(".r")))
        continue;
      boolean bool2 = arrayOfFile[j].delete();
      if (bool2)
      {
        Log.i("delete", "delete file success");
        continue;
      }
      Log.i("delete", "delete file failed");
    }
  }
}
