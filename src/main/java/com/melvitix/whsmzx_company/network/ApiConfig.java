package com.melvitix.whsmzx_company.network;

/**
 * 服务器地址配置
 */
public class ApiConfig {

    /** 接口前缀，接口地址为 baseUrl + "xxx.do" */
    public static String baseUrl = "http://127.0.0.1:8089/whsmzx/";

    /** 最近一次 Set-Cookie 的值 */
    public static String cookie;
}
