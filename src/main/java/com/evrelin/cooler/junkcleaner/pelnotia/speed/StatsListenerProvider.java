/*
 * Supplies the listener list that Stats requests once, when its singleton is first built.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.List;

public interface StatsListenerProvider {

    public List<StatsListener> getListeners(Context context);
}
