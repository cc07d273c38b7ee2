// Stands in for xUtils 2 com.lidroid.xutils.exception.HttpException (not served by the registry).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String msg) {
        super(msg);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(String.valueOf(cause), cause);
        this.exceptionCode = 0;
    }

    /** HTTP状态码; 网络/IO错误时为0。 */
    public int getExceptionCode() {
        return exceptionCode;
    }
}
