package com.melvitix.whsmzx_company.network;

/**
 * 加密中间件使用的网络配置
 */
public class NetworkConfig {

    /** 应用平台标识（EncryMidWare 上送） */
    public static String applicationPlatform = "android";
}
