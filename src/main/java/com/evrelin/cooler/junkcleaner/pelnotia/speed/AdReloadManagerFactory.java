/*
 * Factory that FeedManager's singleton holder uses to build the manager from a context;
 * newInstance delegates to create.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

class AdReloadManagerFactory implements ContextFactory {
    @Override
    public Object newInstance(Context context) {
        return create(context);
    }

    public FeedManager create(Context context) {
        return new FeedManager(context);
    }
}
