package com.melvitix.whsmzx_company.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备与应用信息
 */
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /** 设备标识（ANDROID_ID，无需权限），取不到时为 "" */
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return StringUtils.nullToEmpty(id);
    }

    /** 基础请求参数：设备、系统、应用信息 */
    public JSONObject getBaseParams() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("DeviceId", getDeviceId());
        json.put("DeviceModel", StringUtils.nullToEmpty(Build.MODEL));
        json.put("DeviceBrand", StringUtils.nullToEmpty(Build.MANUFACTURER));
        json.put("OsType", "Android");
        json.put("OsVersion", StringUtils.nullToEmpty(Build.VERSION.RELEASE));
        json.put("PackageName", context.getPackageName());
        PackageInfo info = packageInfo();
        json.put("AppVersion", info == null ? "" : StringUtils.nullToEmpty(info.versionName));
        return json;
    }

    /** 当前版本号 versionCode，取不到时为 0 */
    public int getCurrentVersion() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
