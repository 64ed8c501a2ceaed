// Stand-in for the obfuscated mobile-ads request info parcel zzaok of Play services ads (outside
// code).
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

/**
 * What an ad request says about the app: a extras, c application info, d package name, e package
 * names, f package info, h flagged, i request id.
 */
public class zzaok {
    public Bundle a;
    public ApplicationInfo c;
    public String d;
    public List<String> e;
    public PackageInfo f;
    public boolean h;
    public String i;
}
