// Stand-in for the mobile-ads SDK's future helpers (zzdzk) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Makes, maps and times out PendingResults.
 */
public final class PendingResults {
    private PendingResults() {
    }

    public static <T> PendingResult<T> completed(T value) {
        PendingResult<T> result = new PendingResult<>();
        result.complete(value);
        return result;
    }

    public static <T> PendingResult<T> failed(Throwable error) {
        PendingResult<T> result = new PendingResult<>();
        result.completeExceptionally(error);
        return result;
    }

    public static <A, B> PendingResult<B> transform(PendingResult<A> source, Mapper<A, B> mapper, Executor executor) {
        PendingResult<B> result = new PendingResult<>();
        source.whenCompleteAsync((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
            } else {
                // If mapper.apply throws, the exception stays in the future that whenCompleteAsync
                // returns, so result never completes, whereas a Guava-style transform fails its
                // output with that exception.
                result.complete(mapper.apply(value));
            }
        }, executor);
        return result;
    }

    public static <T> PendingResult<T> withTimeout(PendingResult<T> source, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        PendingResult<T> result = new PendingResult<>();
        source.whenComplete((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
            } else {
                result.complete(value);
            }
        });
        scheduler.schedule(() -> result.completeExceptionally(new TimeoutException()), timeout, unit);
        return result;
    }
}
