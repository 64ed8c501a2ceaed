/*
 * Called by SingletonHolder.get while the holder's instance is still null, always with the
 * application context.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Makes the one instance a {@link SingletonHolder} keeps.
 */
public interface SingletonFactory<T> {

    T create(Context context);
}
