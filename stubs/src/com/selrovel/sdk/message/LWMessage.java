// Stands in for the selrovel SDK's com.selrovel.sdk.message.LWMessage: a message
// (type, text) carried through a Parcel, as IChannel reads and writes it.
package com.selrovel.sdk.message;

import android.os.Parcel;
import android.os.Parcelable;

public class LWMessage implements Parcelable {

    public int type;
    public String text;

    public LWMessage(int type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LWMessage> CREATOR = new Parcelable.Creator<LWMessage>() {
        public LWMessage createFromParcel(Parcel in) {
            return new LWMessage(in.readInt(), in.readString());
        }

        public LWMessage[] newArray(int size) {
            return new LWMessage[size];
        }
    };
}
