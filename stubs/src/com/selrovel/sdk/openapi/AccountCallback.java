// Stands in for the selrovel SDK's com.selrovel.sdk.openapi.AccountCallback: a binder
// interface with no calls of its own; Stub is the local-binder form, asInterface as IChannel.Stub uses it.
package com.selrovel.sdk.openapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AccountCallback extends IInterface {

    public abstract class Stub extends Binder implements AccountCallback {

        private static final String DESCRIPTOR = "com.selrovel.sdk.openapi.AccountCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** 本进程的Stub原样返回; 其他binder包成只带asBinder()的对象(本接口没有其他调用)。 */
        public static AccountCallback asInterface(final IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AccountCallback) return (AccountCallback) local;
            return new AccountCallback() {
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
