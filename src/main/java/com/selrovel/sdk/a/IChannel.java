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

  public abstract int registerCallback(LWAPIAccount paramLWAPIAccount, AccountCallback paramAccountCallback, int paramInt, String paramString)
    throws RemoteException;

  public abstract int sendBundle(LWAPIAccount paramLWAPIAccount, Bundle paramBundle, int paramInt)
    throws RemoteException;

  public abstract int sendMessage(LWAPIAccount paramLWAPIAccount, LWMessage paramLWMessage, int paramInt)
    throws RemoteException;

  public abstract class Stub extends Binder
    implements IChannel
  {
    static final int TRANSACTION_queryStatus = 2;
    static final int TRANSACTION_registerCallback = 1;
    static final int TRANSACTION_sendBundle = 4;
    static final int TRANSACTION_sendMessage = 3;
    private static final String DESCRIPTOR = "com.selrovel.sdk.channel.IILWAPIChannel";

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    public static IChannel asInterface(IBinder paramIBinder)
    {
      IChannel localObject;
      if (paramIBinder == null)
      {
        localObject = null;
      }
      else
      {
        IInterface localIInterface = paramIBinder.queryLocalInterface(DESCRIPTOR);
        if ((localIInterface != null) && ((localIInterface instanceof IChannel)))
          localObject = (IChannel)localIInterface;
        else
          localObject = new Proxy(paramIBinder);
      }
      return localObject;
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      boolean i;
      switch (paramInt1)
      {
      case TRANSACTION_registerCallback:
      {
        paramParcel1.enforceInterface(DESCRIPTOR);
        LWAPIAccount localLWAPIAccount1;
        if (paramParcel1.readInt() != 0)
          localLWAPIAccount1 = LWAPIAccount.CREATOR.createFromParcel(paramParcel1);
        else
          localLWAPIAccount1 = null;
        AccountCallback localAccountCallback = AccountCallback.Stub.asInterface(paramParcel1.readStrongBinder());
        int k = paramParcel1.readInt();
        String str1 = paramParcel1.readString();
        int m = registerCallback(localLWAPIAccount1, localAccountCallback, k, str1);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(m);
        i = true;
        break;
      }
      case TRANSACTION_queryStatus:
      {
        paramParcel1.enforceInterface(DESCRIPTOR);
        String str2 = paramParcel1.readString();
        int n = queryStatus(str2);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(n);
        i = true;
        break;
      }
      case TRANSACTION_sendMessage:
      {
        paramParcel1.enforceInterface(DESCRIPTOR);
        LWAPIAccount localLWAPIAccount2;
        if (paramParcel1.readInt() != 0)
          localLWAPIAccount2 = LWAPIAccount.CREATOR.createFromParcel(paramParcel1);
        else
          localLWAPIAccount2 = null;
        LWMessage localLWMessage;
        if (paramParcel1.readInt() != 0)
          localLWMessage = LWMessage.CREATOR.createFromParcel(paramParcel1);
        else
          localLWMessage = null;
        int i2 = paramParcel1.readInt();
        int i3 = sendMessage(localLWAPIAccount2, localLWMessage, i2);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(i3);
        if (localLWAPIAccount2 != null)
        {
          paramParcel2.writeInt(1);
          localLWAPIAccount2.writeToParcel(paramParcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          paramParcel2.writeInt(0);
        }
        i = true;
        break;
      }
      case TRANSACTION_sendBundle:
      {
        paramParcel1.enforceInterface(DESCRIPTOR);
        LWAPIAccount localLWAPIAccount3;
        if (paramParcel1.readInt() != 0)
          localLWAPIAccount3 = LWAPIAccount.CREATOR.createFromParcel(paramParcel1);
        else
          localLWAPIAccount3 = null;
        Bundle localBundle;
        if (paramParcel1.readInt() != 0)
          localBundle = Bundle.CREATOR.createFromParcel(paramParcel1);
        else
          localBundle = null;
        int i5 = paramParcel1.readInt();
        int i6 = sendBundle(localLWAPIAccount3, localBundle, i5);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(i6);
        if (localLWAPIAccount3 != null)
        {
          paramParcel2.writeInt(1);
          localLWAPIAccount3.writeToParcel(paramParcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          paramParcel2.writeInt(0);
        }
        i = true;
        break;
      }
      case INTERFACE_TRANSACTION:
        paramParcel2.writeString(DESCRIPTOR);
        i = true;
        break;
      default:
        i = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return i;
    }

    private static class Proxy implements IChannel
    {
      private IBinder remote;

      Proxy(IBinder paramIBinder)
      {
        this.remote = paramIBinder;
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
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          localParcel1.writeString(paramString);
          this.remote.transact(TRANSACTION_queryStatus, localParcel1, localParcel2, 0);
          localParcel2.readException();
          int i = localParcel2.readInt();
          return i;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public int registerCallback(LWAPIAccount paramLWAPIAccount, AccountCallback paramAccountCallback, int paramInt, String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          if (paramLWAPIAccount != null)
          {
            localParcel1.writeInt(1);
            paramLWAPIAccount.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder = paramAccountCallback != null ? paramAccountCallback.asBinder() : null;
          localParcel1.writeStrongBinder(localIBinder);
          localParcel1.writeInt(paramInt);
          localParcel1.writeString(paramString);
          this.remote.transact(TRANSACTION_registerCallback, localParcel1, localParcel2, 0);
          localParcel2.readException();
          int i = localParcel2.readInt();
          return i;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public int sendBundle(LWAPIAccount paramLWAPIAccount, Bundle paramBundle, int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        int i;
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          if (paramLWAPIAccount != null)
          {
            localParcel1.writeInt(1);
            paramLWAPIAccount.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          if (paramBundle != null)
          {
            localParcel1.writeInt(1);
            paramBundle.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeInt(paramInt);
          this.remote.transact(TRANSACTION_sendBundle, localParcel1, localParcel2, 0);
          localParcel2.readException();
          i = localParcel2.readInt();
          // the service writes the account back when one was sent
          if (localParcel2.readInt() != 0)
            paramLWAPIAccount.readFromParcel(localParcel2);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
        return i;
      }

      @Override
      public int sendMessage(LWAPIAccount paramLWAPIAccount, LWMessage paramLWMessage, int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        int i;
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          if (paramLWAPIAccount != null)
          {
            localParcel1.writeInt(1);
            paramLWAPIAccount.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          if (paramLWMessage != null)
          {
            localParcel1.writeInt(1);
            paramLWMessage.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeInt(paramInt);
          this.remote.transact(TRANSACTION_sendMessage, localParcel1, localParcel2, 0);
          localParcel2.readException();
          i = localParcel2.readInt();
          // the service writes the account back when one was sent
          if (localParcel2.readInt() != 0)
            paramLWAPIAccount.readFromParcel(localParcel2);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
        return i;
      }
    }
  }
}
