// Stand-in for the obfuscated measurement parcel zzn (app metadata) of Play services measurement
// (outside code).
package com.google.android.gms.measurement.internal;

/**
 * The metadata of the app an event belongs to; a is the app id.
 */
public class zzn {
    public String a;
}
