// Stand-in for the obfuscated mobile-ads parcel type zztx (an ad info listener config) of Play
// services ads (outside code).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcel value (an ad info listener config) with no fields read here.
 */
public class zztx implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
