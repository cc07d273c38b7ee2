// Stands in for the vendor's com.DorriMex.core.device.KeyDevice: only the result callback
// that the key operations report through.
package com.DorriMex.core.device;

public interface KeyDevice {

    interface ResultCallback<T> {
        /** code 0 = 成功, 其他为错误码; value 为结果或错误信息。 */
        void onResult(int code, T value);
    }
}
