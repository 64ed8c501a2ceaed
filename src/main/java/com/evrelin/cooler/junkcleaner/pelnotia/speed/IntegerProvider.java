/*
 * Shared singleton factory whose get returns the boxed constant 6 on every call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final  class IntegerProvider implements ProvisionFactory {
    private static final IntegerProvider INSTANCE = new IntegerProvider();

    @Override
    public final Object get() {
        return 6;
    }

    public static IntegerProvider getInstance(){
        return INSTANCE;
    }
}
