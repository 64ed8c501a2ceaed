// Stand-in for com.talnero.location.bean.Place of the location SDK (outside code).
package com.talnero.location.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.PlaceBuilder;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PlaceCreator;

/**
 * A place named by up to five parts, from the widest (part1) down.
 */
public class Place implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PlaceCreator();

    private String part1;
    private String part2;
    private String part3;
    private String part4;
    private String part5;

    public Place(PlaceBuilder builder, Object unused) {
        this.part1 = PlaceBuilder.getPart1(builder);
        this.part2 = PlaceBuilder.getPart2(builder);
        this.part3 = PlaceBuilder.getPart3(builder);
        this.part4 = PlaceBuilder.getPart4(builder);
        this.part5 = PlaceBuilder.getPart5(builder);
    }

    public Place(Parcel parcel, Object unused) {
        this.part1 = parcel.readString();
        this.part2 = parcel.readString();
        this.part3 = parcel.readString();
        this.part4 = parcel.readString();
        this.part5 = parcel.readString();
    }

    public Place(Object unused) {
    }

    public static void setPart1(Place place, String part) {
        place.part1 = part;
    }

    public static void setPart2(Place place, String part) {
        place.part2 = part;
    }

    public static void setPart3(Place place, String part) {
        place.part3 = part;
    }

    /** The parts that are set, joined by commas. */
    public String getSummary() {
        StringBuilder summary = new StringBuilder();
        for (String part : new String[] {part1, part2, part3, part4, part5}) {
            if (!TextUtils.isEmpty(part)) {
                summary.append(summary.length() == 0 ? "" : ", ").append(part);
            }
        }
        return summary.toString();
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(part1);
    }

    public boolean isSamePlace(Place other) {
        return TextUtils.equals(part1, other.part1) && TextUtils.equals(part2, other.part2)
                && TextUtils.equals(part3, other.part3);
    }

    /** The first three parts joined by "-", as PlaceBuilder.parsePlace reads them back. */
    public String e() {
        StringBuilder text = new StringBuilder(part1 == null ? "" : part1);
        if (part2 != null) {
            text.append('-').append(part2);
            if (part3 != null) {
                text.append('-').append(part3);
            }
        }
        return text.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(part1);
        parcel.writeString(part2);
        parcel.writeString(part3);
        parcel.writeString(part4);
        parcel.writeString(part5);
    }
}
