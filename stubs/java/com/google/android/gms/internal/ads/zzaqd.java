// Stand-in for the obfuscated mobile-ads reward parcel zzaqd of Play services ads (outside code).
package com.google.android.gms.internal.ads;

/**
 * A reward sent with an ad event.
 */
public class zzaqd {
}
