/*
 * An immutable record with public final fields, built through AdInstanceFactory.create with the
 * same argument order.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * One ad source of a placement as the ad loader's configuration names it: its source and group,
 * its data, level, supplement rate and weight.
 */
public class AdInstance {
    public final String placementId;
    public final String adSourceId;
    public final long groupId;
    public final String oid;
    public final String adData;
    public final int level;
    public final int supplementRate;
    public final int weight;

    /**
     * Arguments are stored exactly as given, with no checks for null or range.
     */
    public AdInstance(String placementId, String adSourceId, long groupId, String oid, String adData, int level, int supplementRate, int weight) {
        this.placementId = placementId;
        this.adSourceId = adSourceId;
        this.groupId = groupId;
        this.oid = oid;
        this.adData = adData;
        this.level = level;
        this.supplementRate = supplementRate;
        this.weight = weight;
    }
}
