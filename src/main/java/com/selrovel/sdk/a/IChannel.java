/*
 * Defines a Binder IPC contract of four calls, each returning an int status, along with both of
 * its ends. Stub decodes incoming transactions in onTransact and passes them to a service's
 * implementation. Proxy encodes the same calls into Parcels and sends them over an IBinder, and
 * asInterface chooses which end a client gets. Both ends must write and read the arguments in the
 * same order. A nullable Parcelable always travels as an int marker (1 present, 0 absent) followed
 * by its contents, and sendMessage and sendBundle also put the account back into the reply after
 * the result.
 */
package com.selrovel.sdk.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.selrovel.sdk.message.LWMessage;
import com.selrovel.sdk.openapi.AccountCallback;
import com.selrovel.sdk.openapi.LWAPIAccount;

public interface IChannel extends IInterface
{
  public abstract int queryStatus(String paramString)
    throws RemoteException;

  public abstract int registerCallback(LWAPIAccount account, AccountCallback callback, int flags, String paramString)
    throws RemoteException;

  public abstract int sendBundle(LWAPIAccount account, Bundle bundle, int flags)
    throws RemoteException;

  public abstract int sendMessage(LWAPIAccount account, LWMessage message, int flags)
    throws RemoteException;

  public abstract class Stub extends Binder
    implements IChannel
  {
    /**
     * Both sides match transaction codes by number, so code 3 always runs sendMessage; changing a
     * code on only one side sends calls to the wrong method.
     */
    static final int TRANSACTION_queryStatus = 2;
    static final int TRANSACTION_registerCallback = 1;
    static final int TRANSACTION_sendBundle = 4;
    static final int TRANSACTION_sendMessage = 3;
    /**
     * Proxy writes this as the interface token and enforceInterface checks it in onTransact, so
     * client and service must carry the same string; a mismatch makes the call fail with a
     * SecurityException.
     */
    private static final String DESCRIPTOR = "com.selrovel.sdk.channel.IILWAPIChannel";

    public Stub()
    {
      // Registers this object as the local implementation for the descriptor, which is what lets
      // queryLocalInterface in asInterface find it within the same process.
      attachInterface(this, DESCRIPTOR);
    }

    public static IChannel asInterface(IBinder binder)
    {
      IChannel channel;
      // A null binder yields a null channel rather than a Proxy, so callers must check the result.
      if (binder == null)
      {
        channel = null;
      }
      else
      {
        // Within the same process the Stub itself is returned, so calls go straight to the
        // implementation with no parceling; otherwise a Proxy wraps the remote binder.
        IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
        if ((localInterface != null) && ((localInterface instanceof IChannel)))
          channel = (IChannel)localInterface;
        else
          channel = new Proxy(binder);
      }
      return channel;
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      boolean handled;
      switch (code)
      {
      case TRANSACTION_registerCallback:
      {
        // Each case first checks the interface token, then reads the fields in exactly the order
        // Proxy wrote them.
        data.enforceInterface(DESCRIPTOR);
        LWAPIAccount account;
        if (data.readInt() != 0)
          account = LWAPIAccount.CREATOR.createFromParcel(data);
        else
          account = null;
        AccountCallback callback = AccountCallback.Stub.asInterface(data.readStrongBinder());
        // Java evaluates arguments left to right, so flags is read before the string, matching
        // Proxy's writeInt followed by writeString.
        int result = registerCallback(account, callback, data.readInt(), data.readString());
        // This writes the header that Proxy's readException consumes before it reads the int
        // result.
        reply.writeNoException();
        reply.writeInt(result);
        handled = true;
        break;
      }
      case TRANSACTION_queryStatus:
      {
        data.enforceInterface(DESCRIPTOR);
        int result = queryStatus(data.readString());
        reply.writeNoException();
        reply.writeInt(result);
        handled = true;
        break;
      }
      case TRANSACTION_sendMessage:
      {
        data.enforceInterface(DESCRIPTOR);
        LWAPIAccount account;
        if (data.readInt() != 0)
          account = LWAPIAccount.CREATOR.createFromParcel(data);
        else
          account = null;
        LWMessage message;
        if (data.readInt() != 0)
          message = LWMessage.CREATOR.createFromParcel(data);
        else
          message = null;
        int result = sendMessage(account, message, data.readInt());
        reply.writeNoException();
        reply.writeInt(result);
        // The account goes back after the result so the caller's copy reflects any changes the
        // implementation made; PARCELABLE_WRITE_RETURN_VALUE marks the write as a return value.
        if (account != null)
        {
          reply.writeInt(1);
          account.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          reply.writeInt(0);
        }
        handled = true;
        break;
      }
      case TRANSACTION_sendBundle:
      {
        data.enforceInterface(DESCRIPTOR);
        LWAPIAccount account;
        if (data.readInt() != 0)
          account = LWAPIAccount.CREATOR.createFromParcel(data);
        else
          account = null;
        Bundle bundle;
        if (data.readInt() != 0)
          bundle = Bundle.CREATOR.createFromParcel(data);
        else
          bundle = null;
        int result = sendBundle(account, bundle, data.readInt());
        reply.writeNoException();
        reply.writeInt(result);
        if (account != null)
        {
          reply.writeInt(1);
          account.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          reply.writeInt(0);
        }
        handled = true;
        break;
      }
      // Answers the framework's descriptor query, so no interface token is checked here.
      case INTERFACE_TRANSACTION:
        reply.writeString(DESCRIPTOR);
        handled = true;
        break;
      default:
        // Unknown codes go to Binder, which handles its own reserved transactions and returns
        // false for the rest.
        handled = super.onTransact(code, data, reply, flags);
        break;
      }
      return handled;
    }

    private static class Proxy implements IChannel
    {
      /**
       * Remote end of the channel; every call is a transact with flags 0, which is not one-way, so
       * it blocks until the service replies.
       */
      private IBinder remote;

      Proxy(IBinder binder)
      {
        this.remote = binder;
      }

      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }

      public String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }

      @Override
      public int queryStatus(String paramString)
        throws RemoteException
      {
        // Both Parcels come from a shared pool and are recycled in finally, so they go back even
        // when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(paramString);
          this.remote.transact(TRANSACTION_queryStatus, data, reply, 0);
          // Rethrows an exception the service reported in the reply; otherwise it skips the
          // no-exception header so that the int result comes next.
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public int registerCallback(LWAPIAccount account, AccountCallback callback, int flags, String paramString)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (account != null)
          {
            data.writeInt(1);
            // Arguments are written with flags 0; only the Stub's write-back of the account uses
            // the return-value flag.
            account.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // The callback travels as a binder, which the service turns back into an AccountCallback
          // with Stub.asInterface; a null callback is sent as a null binder.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          data.writeInt(flags);
          data.writeString(paramString);
          this.remote.transact(TRANSACTION_registerCallback, data, reply, 0);
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public int sendBundle(LWAPIAccount account, Bundle bundle, int flags)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (account != null)
          {
            data.writeInt(1);
            account.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          if (bundle != null)
          {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          data.writeInt(flags);
          this.remote.transact(TRANSACTION_sendBundle, data, reply, 0);
          reply.readException();
          // The result must be read before the account marker because the Stub writes them in that
          // order.
          result = reply.readInt();
          // the service writes the account back when one was sent
          if (reply.readInt() != 0)
            account.readFromParcel(reply);
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public int sendMessage(LWAPIAccount account, LWMessage message, int flags)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (account != null)
          {
            data.writeInt(1);
            account.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          if (message != null)
          {
            data.writeInt(1);
            message.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          data.writeInt(flags);
          this.remote.transact(TRANSACTION_sendMessage, data, reply, 0);
          reply.readException();
          // Same reply layout as sendBundle: result, then the account marker and contents.
          result = reply.readInt();
          // the service writes the account back when one was sent
          if (reply.readInt() != 0)
            account.readFromParcel(reply);
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
    }
  }
}
