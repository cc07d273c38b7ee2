package com.melvitix.whsmzx_company.network;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 安全读写工具：不抛异常，读取不到时返回空值
 */
public class JsonUtils {

    /** 取字符串，没有或为 null 时返回 "" */
    public static String getString(JSONObject json, String key) {
        if (json == null || key == null || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    /** 取数组，没有时返回空数组 */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        JSONArray array = json == null || key == null ? null : json.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    /** 取对象，没有时返回空对象 */
    public static JSONObject getJSONObject(JSONObject json, String key) {
        JSONObject object = json == null || key == null ? null : json.optJSONObject(key);
        return object == null ? new JSONObject() : object;
    }

    /** 取数组中的对象，没有时返回空对象 */
    public static JSONObject getArrayItem(JSONArray array, int index) {
        JSONObject object = array == null ? null : array.optJSONObject(index);
        return object == null ? new JSONObject() : object;
    }

    /** 解析 JSON 字符串，失败时返回空对象 */
    public static JSONObject parseJson(String text) {
        if (text == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /** 写入字符串，json 为 null 时忽略 */
    public static void put(JSONObject json, String key, String value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
