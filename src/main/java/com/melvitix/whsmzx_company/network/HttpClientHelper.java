package com.melvitix.whsmzx_company.network;

import android.content.Context;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 共享的 HttpClient（超时、HTTP/HTTPS）
 */
@SuppressWarnings("deprecation")
public class HttpClientHelper {

    /** 连接超时 */
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    /** 读取超时 */
    private static final int SOCKET_TIMEOUT = 30 * 1000;

    private static DefaultHttpClient httpClient;

    /** 执行请求（Cookie 头由 HttpRequestTask 添加） */
    public static HttpResponse execute(Context context, HttpPost post) throws IOException {
        return getClient().execute(post);
    }

    private static synchronized DefaultHttpClient getClient() {
        if (httpClient == null) {
            HttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT);
            HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT);
            HttpProtocolParams.setContentCharset(params, "UTF-8");
            // HttpRequestTask 自己保存并上送 Cookie，客户端不再另外处理，避免重复的 Cookie 头
            HttpClientParams.setCookiePolicy(params, CookiePolicy.IGNORE_COOKIES);
            httpClient = new DefaultHttpClient(new PoolingClientConnectionManager(), params);
        }
        return httpClient;
    }
}
