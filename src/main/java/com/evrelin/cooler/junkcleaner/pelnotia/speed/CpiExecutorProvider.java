/*
 * Holds one process-wide executor backed by a single thread, so tasks given to it run one at a
 * time in submission order.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one background thread the install (CPI) reports run on, one after another.
 */
public class CpiExecutorProvider {
    private static final CpiExecutorProvider INSTANCE = new CpiExecutorProvider();
    /**
     * Created once, with the eager singleton when the class loads.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static CpiExecutorProvider getInstance() {
        return INSTANCE;
    }

    public Executor getExecutor() {
        return executor;
    }
}
