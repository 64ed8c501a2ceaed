/*
 * A single shared instance with a private constructor that accepts a kind number exactly when
 * SpeedKind.fromNumber maps it to a non-null value.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class NonNullFilter implements NumberVerifier {

    static final NumberVerifier INSTANCE = new NonNullFilter();

    private NonNullFilter() {

    }

    @Override
    public final boolean test(int kind) {

        return SpeedKind.fromNumber(kind) != null;
    }
}
