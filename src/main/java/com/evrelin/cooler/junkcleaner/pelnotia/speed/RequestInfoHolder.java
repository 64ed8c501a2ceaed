/*
 * Read-only facade over a zzaok instance that exposes selected values through named getters. Each
 * getter reads the wrapped object on every call, with no caching and no null checks, so results
 * follow any change to that object.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.zzaok;

import java.util.List;

public final class RequestInfoHolder {

    private final zzaok info;


    public RequestInfoHolder(zzaok info) {
        this.info = info;
    }

    public final String getPackageName() {
        return this.info.d;
    }

    public final String getMsValue() {
        return this.info.a.getString("ms");
    }

    public final PackageInfo getPackageInfo() {
        return this.info.f;
    }

    /**
     * RequestFlagFactory boxes this value on each of its get calls.
     */
    public final boolean isRequestFlagged() {
        return this.info.h;
    }

    public final List<String> getPackageNames() {
        return this.info.e;
    }

    public final ApplicationInfo getApplicationInfo() {
        return this.info.c;
    }

    public final String getRequestId() {
        return this.info.i;
    }
}
