/*
 * Supplies the ApplicationInfo held by a RequestInfoHolder; a null value makes Checks.checkNotNull
 * fail with its fixed message instead of being passed on.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.pm.ApplicationInfo;

public final class ApplicationInfoFactory implements InstanceFactory {
    private final RequestInfoHolder requestInfo;

    public ApplicationInfoFactory(RequestInfoHolder requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public final Object get() {
        return provideApplicationInfo(this.requestInfo);
    }

    /**
     * Static so the same checked lookup can be used without building a factory.
     */
    public static ApplicationInfo provideApplicationInfo(RequestInfoHolder requestInfo) {
        return Checks.checkNotNull(requestInfo.getApplicationInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
