/*
 * Supplies the package name held by a RequestInfoHolder; a null name makes Checks.checkNotNull
 * fail with its fixed message instead of being passed on.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class PackageNameFactory implements InstanceFactory {

    private final RequestInfoHolder requestInfo;

    public PackageNameFactory(RequestInfoHolder requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public final Object get() {
        return providePackageName(this.requestInfo);
    }

    /**
     * Static so the checked lookup can be called directly with a holder.
     */
    public static String providePackageName(RequestInfoHolder requestInfo) {
        return Checks.checkNotNull(requestInfo.getPackageName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
