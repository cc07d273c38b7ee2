// Stands in for xUtils 2 com.lidroid.xutils.http.ResponseInfo (not served by the registry): the result of a request.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final int statusCode;
    public final T result;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
