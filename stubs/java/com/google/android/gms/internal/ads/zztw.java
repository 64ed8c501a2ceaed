// Stand-in for the obfuscated mobile-ads AdSizeParcel zztw of Play services ads (outside code).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad size sent over a Binder: c is the height and f the width, in dp.
 */
public class zztw implements Parcelable {
    public static final Parcelable.Creator<zztw> CREATOR = new Parcelable.Creator<zztw>() {
        @Override
        public zztw createFromParcel(Parcel parcel) {
            return new zztw(parcel.readInt(), parcel.readInt());
        }

        @Override
        public zztw[] newArray(int size) {
            return new zztw[size];
        }
    };

    public final int c;
    public final int f;

    public zztw(int height, int width) {
        this.c = height;
        this.f = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(c);
        parcel.writeInt(f);
    }
}
