// Stand-in for the obfuscated measurement settings parcel zzx of Play services measurement (outside
// code).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Initial measurement settings: b first open time, c collection enabled, d gmp app id, e app
 * instance id, f app id, g extra flags.
 */
public class zzx {
    public long b;
    public boolean c;
    public String d;
    public String e;
    public String f;
    public Bundle g;
}
