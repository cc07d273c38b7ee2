package com.selrovel.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.selrovel.sdk.message.LWMessage;
import com.selrovel.sdk.openapi.AccountCallback;
import com.selrovel.sdk.openapi.LWAPIAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IChannelTest {

    @Test
    public void sendMessageGoesThroughProxyAndStub() throws RemoteException {
        List<String> seen = new ArrayList<>();
        IChannel.Stub service = new IChannel.Stub() {
            public int registerCallback(LWAPIAccount account, AccountCallback callback, int flags, String tag) { return -1; }
            public int queryStatus(String tag) { return -1; }
            public int sendBundle(LWAPIAccount account, Bundle bundle, int flags) { return -1; }
            public int sendMessage(LWAPIAccount account, LWMessage message, int flags) {
                seen.add(account.id + "/" + account.name + "/" + message.type + "/" + message.text + "/" + flags);
                account.name = "已送达";
                return 7;
            }
        };
        // a binder without the local interface, as a service in another process looks: asInterface gives the Proxy
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        };
        IChannel channel = IChannel.Stub.asInterface(remote);
        assertNotSame(service, channel);
        assertSame(remote, channel.asBinder());

        LWAPIAccount account = new LWAPIAccount("u1", "张三");
        assertEquals(7, channel.sendMessage(account, new LWMessage(2, "你好"), 1));
        assertEquals("u1/张三/2/你好/1", seen.get(0));
        assertEquals("已送达", account.name);
    }
}
