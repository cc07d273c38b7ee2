// Stands in for the selrovel SDK's com.selrovel.sdk.openapi.LWAPIAccount: an account
// (id, name) carried through a Parcel, as IChannel reads and writes it.
package com.selrovel.sdk.openapi;

import android.os.Parcel;
import android.os.Parcelable;

public class LWAPIAccount implements Parcelable {

    public String id;
    public String name;

    public LWAPIAccount(String id, String name) {
        this.id = id;
        this.name = name;
    }

    LWAPIAccount(Parcel in) {
        readFromParcel(in);
    }

    /** 读回服务端写回的账户(IChannel.Proxy)。 */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LWAPIAccount> CREATOR = new Parcelable.Creator<LWAPIAccount>() {
        public LWAPIAccount createFromParcel(Parcel in) {
            return new LWAPIAccount(in);
        }

        public LWAPIAccount[] newArray(int size) {
            return new LWAPIAccount[size];
        }
    };
}
