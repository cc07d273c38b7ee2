package com.melvitix.whsmzx_company.common;

import android.util.Base64;

/**
 * Base64 解码（图片、时间戳）
 */
public class Base64Util {

    /** 解码；为空或格式不对时返回空数组 */
    public static byte[] decode(String text) {
        if (text == null) {
            return new byte[0];
        }
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
