// Stands in for xUtils 2 com.lidroid.xutils.HttpUtils (not served by the registry). Only download(...), the form
// ApkUpdater calls: a real HTTP GET (HttpURLConnection) on a background thread, streamed to the target file;
// onStart/onLoading/onSuccess/onFailure run on the main thread; HttpHandler.cancel() cancels.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;
    // 进度回调的最小间隔(毫秒)
    private static final long PROGRESS_INTERVAL = 100;

    public HttpUtils() {
    }

    /**
     * 下载url到target(父目录自动创建)。autoResume按调用处的形式保留(调用处传false): 每次都重新下载。
     * 取消后不再有任何回调，未下完的文件被删除。
     */
    public HttpHandler<File> download(final String url, String target, boolean autoResume,
            final RequestCallBack<File> callback) {
        final HttpHandler<File> handler = new HttpHandler<File>();
        final Handler main = new Handler(Looper.getMainLooper());
        final File file = new File(target);
        main.post(new Runnable() {
            public void run() {
                if (!handler.isCancelled()) callback.onStart();
            }
        });
        Thread worker = new Thread(new Runnable() {
            public void run() {
                fetch(url, file, handler, callback, main);
            }
        }, "HttpUtils-download");
        worker.setDaemon(true);
        worker.start();
        return handler;
    }

    private static void fetch(String url, final File file, final HttpHandler<File> handler,
            final RequestCallBack<File> callback, Handler main) {
        HttpURLConnection conn = null;
        boolean opened = false;
        boolean complete = false;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            handler.attach(conn);
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            final int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new HttpException(status, "HTTP " + status + " " + conn.getResponseMessage());
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create directory " + dir);
            }
            final long total = conn.getContentLengthLong();
            long current = 0;
            long lastReport = 0;
            opened = true;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while (!handler.isCancelled() && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    current += n;
                    long now = SystemClock.uptimeMillis();
                    if (total > 0 && now - lastReport >= PROGRESS_INTERVAL) {
                        lastReport = now;
                        final long done = current;
                        main.post(new Runnable() {
                            public void run() {
                                if (!handler.isCancelled()) callback.onLoading(total, done, false);
                            }
                        });
                    }
                }
            }
            if (handler.isCancelled()) return;
            if (total > 0 && current != total) {
                throw new IOException("received " + current + " of " + total + " bytes");
            }
            complete = true;
            final long size = current;
            main.post(new Runnable() {
                public void run() {
                    if (handler.isCancelled()) {
                        file.delete();
                        return;
                    }
                    callback.onLoading(size, size, false);
                    callback.onSuccess(new ResponseInfo<File>(status, file));
                }
            });
        } catch (Exception e) {
            if (handler.isCancelled()) return;
            final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
            main.post(new Runnable() {
                public void run() {
                    if (!handler.isCancelled()) callback.onFailure(error, error.getMessage());
                }
            });
        } finally {
            if (conn != null) conn.disconnect();
            if (opened && !complete) file.delete();
        }
    }
}
