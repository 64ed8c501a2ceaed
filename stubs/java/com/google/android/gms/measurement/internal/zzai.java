// Stand-in for the obfuscated measurement parcel zzai (an event) of Play services measurement
// (outside code).
package com.google.android.gms.measurement.internal;

/**
 * A measurement property record with no fields read here.
 */
public class zzai {
}
