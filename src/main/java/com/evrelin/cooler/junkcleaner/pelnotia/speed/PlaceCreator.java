/*
 * Parcelable.Creator for Place. It rebuilds a Place from a Parcel through Place's parcel
 * constructor and allocates Place arrays; the untyped interface methods delegate to the typed
 * ones.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnero.location.bean.Place;

public final class PlaceCreator implements Parcelable.Creator {
    public final Place[] newPlaceArray(int i) {
        return new Place[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return createPlace(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return newPlaceArray(i);
    }

    public final Place createPlace(Parcel parcel) {
        return new Place(parcel, null);
    }
}
