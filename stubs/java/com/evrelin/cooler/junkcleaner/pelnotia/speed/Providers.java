// Stand-in for dagger.internal.DoubleCheck's lazy() as bundled with the mobile-ads SDK (outside
// code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Turns a Provider into a Lazy that asks it once.
 */
public final class Providers {
    private Providers() {
    }

    public static <T> Lazy<T> lazy(final Provider<T> provider) {
        return new Lazy<T>() {
            private boolean made;
            private T value;

            @Override
            public synchronized T get() {
                if (!made) {
                    value = provider.get();
                    made = true;
                }
                return value;
            }
        };
    }
}
