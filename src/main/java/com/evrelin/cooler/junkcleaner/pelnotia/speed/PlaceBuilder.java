/*
 * Builder for Place objects with five string parts, three of which have setters here. build hands
 * the builder itself to a Place constructor, and the static getters expose each part of a given
 * builder. parsePlace instead splits a hyphen-joined string into up to three parts set directly on
 * a new Place.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.location.bean.Place;

public final class PlaceBuilder {
    private String part1;
    private String part2;
    private String part3;
    private String part4;
    private String part5;


    public static String getPart1(PlaceBuilder builder) {
        return builder.part1;
    }


    public static String getPart2(PlaceBuilder builder) {
        return builder.part2;
    }


    public static String getPart3(PlaceBuilder builder) {
        return builder.part3;
    }


    public static String getPart4(PlaceBuilder builder) {
        return builder.part4;
    }


    public static String getPart5(PlaceBuilder builder) {
        return builder.part5;
    }


    public PlaceBuilder setPart2(String part2) {
        this.part2 = part2;
        return this;
    }


    public PlaceBuilder setPart4(String part4) {
        this.part4 = part4;
        return this;
    }


    public PlaceBuilder setPart5(String part5) {
        this.part5 = part5;
        return this;
    }


    /**
     * The second constructor argument is passed as null.
     */
    public Place build() {
        return new Place(this, null);
    }

    /**
     * Example: "A-B-C" sets parts 1 to 3 to A, B and C; "A-B" sets parts 1 and 2; "A" sets part 1
     * only. Four or more pieces set nothing, so an unpopulated Place is returned. place must be
     * non-null.
     */
    public static Place parsePlace(String place) {
        Place placeObj = new Place(null);
        // split drops trailing empty pieces, so "A-B-" gives two pieces.
        String[] subs = place.split("-");
        if (subs != null) {
            if (subs.length == 3) {
                com.talnero.location.bean.Place.setPart1(placeObj, subs[0]);
                com.talnero.location.bean.Place.setPart2(placeObj, subs[1]);
                com.talnero.location.bean.Place.setPart3(placeObj, subs[2]);
            } else if (subs.length == 2) {
                com.talnero.location.bean.Place.setPart1(placeObj, subs[0]);
                com.talnero.location.bean.Place.setPart2(placeObj, subs[1]);
            } else if (subs.length == 1) {
                com.talnero.location.bean.Place.setPart1(placeObj, subs[0]);
            }
        }
        return placeObj;
    }
}
