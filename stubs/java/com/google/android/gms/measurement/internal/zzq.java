// Stand-in for the obfuscated measurement parcel zzq (a conditional user property) of Play services
// measurement (outside code).
package com.google.android.gms.measurement.internal;

/**
 * A measurement event record with no fields read here.
 */
public class zzq {
}
