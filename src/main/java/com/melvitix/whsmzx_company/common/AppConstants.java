package com.melvitix.whsmzx_company.common;

/**
 * 全局静态状态
 */
public class AppConstants {

    /** 上次登录设备（登录返回 PhoneDeviceName） */
    public static String lastLoginDevice;

    /** 上次登录时间（登录返回 AccessDate） */
    public static String lastLoginTime;

    /** 用户头像文件名（UserImgName），也是本地缓存文件名 */
    public static String userImgName;

    /** 调试日志开关（ApiClient.logDebug） */
    public static boolean debugLog;

    /** 选取的图片（JPEG），交给裁剪页面 */
    public static byte[] cropImageBytes;

    /** EncryMidWare 时间戳的偏移量，与 System.currentTimeMillis() 相加 */
    public static long timestampOffset;
}
