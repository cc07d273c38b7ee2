package com.melvitix.whsmzx_company.util;

/**
 * 字符串工具
 */
public class StringUtils {

    /** null 转为 "" */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
