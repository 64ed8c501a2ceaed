/*
 * Adds a newInstance that takes a Context to SingletonFactory; its result is typed as Object, not
 * T.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * A {@link SingletonFactory} that also answers under the name newInstance.
 */
public interface ContextFactory<T> extends SingletonFactory<T> {

    Object newInstance(Context context);
}
