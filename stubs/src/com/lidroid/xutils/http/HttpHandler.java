// Stands in for xUtils 2 com.lidroid.xutils.http.HttpHandler (not served by the registry): the handle of a running
// download.
package com.lidroid.xutils.http;

import java.net.HttpURLConnection;

public class HttpHandler<T> {

    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    /** 取消下载: 置标志并断开连接; 之后不再回调，未下完的文件被删除。 */
    public void cancel() {
        cancelled = true;
        HttpURLConnection conn = connection;
        if (conn != null) conn.disconnect();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** 由下载线程登记其连接(已取消则立即断开)。 */
    public void attach(HttpURLConnection conn) {
        connection = conn;
        if (cancelled) conn.disconnect();
    }
}
