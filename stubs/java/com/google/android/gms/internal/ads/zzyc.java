// Stand-in for the obfuscated mobile-ads parcel type zzyc (video options) of Play services ads
// (outside code).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcel value (video options) with no fields read here.
 */
public class zzyc implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
