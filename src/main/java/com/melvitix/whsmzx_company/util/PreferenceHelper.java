package com.melvitix.whsmzx_company.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地偏好设置（一个 SharedPreferences 文件）
 */
public class PreferenceHelper {

    private static final String PREF_NAME = "whsmzx_company";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String loadString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean loadBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int loadInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }
}
