// Stand-in for the obfuscated mobile-ads ad info parcel zzawv of Play services ads (outside code).
package com.google.android.gms.internal.ads;

/**
 * Ad info; a is its id.
 */
public class zzawv {
    public String a;
}
