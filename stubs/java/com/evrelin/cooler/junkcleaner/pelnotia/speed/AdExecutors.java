// Stand-in for the mobile-ads SDK's shared executors (outside code); every one runs its task on the
// calling thread.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.Executor;

/**
 * The executors the bundled ad classes hand their callbacks to.
 */
public final class AdExecutors {
    /**
     * Runs tasks inline, unlike the SDK's pooled and main-thread executors.
     */
    private static final Executor DIRECT = Runnable::run;

    public static final Executor PRIMARY = DIRECT;
    public static final Executor SECONDARY = DIRECT;
    public static final Executor callbackExecutor = DIRECT;
    public static final Executor defaultExecutor = DIRECT;
    public static final Executor workExecutor = DIRECT;

    private AdExecutors() {
    }
}
