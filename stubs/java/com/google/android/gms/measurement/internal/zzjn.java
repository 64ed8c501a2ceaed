// Stand-in for the obfuscated measurement parcel zzjn (a user attribute) of Play services
// measurement (outside code).
package com.google.android.gms.measurement.internal;

/**
 * A measurement attribute record with no fields read here.
 */
public class zzjn {
}
