package com.DorriMex.crypto;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Static helpers that gather device details and remove matching files from /sdcard.
 */
public class DeviceInfo
{
  public static String getDeviceId(Context context)
  {
    // getDeviceId needs the READ_PHONE_STATE permission and may return null.
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    return telephonyManager.getDeviceId();
  }

  public static String getTimestamp()
  {
    // Gives 14 digits on a 24-hour clock, in the default time zone and locale.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    Calendar calendar = Calendar.getInstance();
    return dateFormat.format(calendar.getTime());
  }

  public static String getModel()
  {
    return Build.MODEL;
  }

  public static String getOsVersion()
  {
    // A null RELEASE becomes the text "null" rather than null.
    return new StringBuilder(String.valueOf(Build.VERSION.RELEASE)).toString();
  }

  public static String getDeviceInfo(Context context)
  {
    String model = getModel();
    String osVersion = getOsVersion();
    String deviceId = getDeviceId(context);
    String timestamp = getTimestamp();
    // Fields are joined with "_". The model itself may contain "_", and a null id appears as
    // "null".
    return model + "_" + osVersion + "_" + deviceId + "_" + timestamp;
  }

  // Deletes files ending in ".s" or ".r" directly under /sdcard.
  public static void deleteTempFiles()
  {
    File sdcard = new File("/sdcard");
    // listFiles returns null when /sdcard is missing or unreadable.
    File[] files = sdcard.listFiles();
    if (files == null)
      return;
    for (int j = 0; j < files.length; ++j)
    {
      // Matching is case-sensitive on the whole path and only covers direct children, not
      // subfolders.
      boolean endsWithS = files[j].toString().endsWith(".s");
      if ((!(endsWithS)) && (!files[j].toString().endsWith(".r")))
        continue;
      boolean deleted = files[j].delete();
      // Failures are only logged; the loop goes on with the next file.
      if (deleted)
      {
        Log.i("delete", "delete file success");
        continue;
      }
      Log.i("delete", "delete file failed");
    }
  }
}
