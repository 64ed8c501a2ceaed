/*
 * A timer that can be paused and that notifies TimerListener registrations when a delay expires.
 * All scheduling goes through scheduleMillis, which cancels any unfinished task, records the
 * absolute deadline and schedules a WeakTimerTask; that task calls notifyListeners on the
 * executor's thread. pause saves the time left and resume reschedules it. All of this state is
 * guarded by the object's own lock.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

public final class DelayedNotifier extends EventEmitter<TimerListener> {
    private final ScheduledExecutorService executor;
    private final Clock clock;
    @GuardedBy("this")
    private ScheduledFuture<?> pendingTask;
    /**
     * Absolute clock time of the pending fire. It is -1 before the first schedule, so any
     * non-negative clock reading counts as past it.
     */
    @GuardedBy("this")
    private long deadlineMillis = -1;
    /**
     * Time left at the moment of pausing; zero or less means there is nothing to resume.
     */
    @GuardedBy("this")
    private long remainingMillis = -1;
    @GuardedBy("this")
    private boolean paused = false;

    public DelayedNotifier(ScheduledExecutorService executorService, Clock clock) {
        super(Collections.emptySet());
        this.executor = executorService;
        this.clock = clock;
    }

    public final synchronized void pause() {
        if (!paused) {
            if (pendingTask == null || pendingTask.isCancelled()) {
                remainingMillis = -1;
            } else {
                this.pendingTask.cancel(true);
                // Example: a deadline of 10000 at time 7000 gives 3000. A task that has already
                // run is not cancelled, so this can go negative, and resume then treats it as
                // nothing to restart.
                remainingMillis = deadlineMillis - clock.now();
            }
            this.paused = true;
        }
    }

    public final synchronized void resume() {
        if (paused) {
            if (remainingMillis > 0 && pendingTask.isCancelled()) {
                scheduleMillis(remainingMillis);
            }
            this.paused = false;
        }
    }

    public final synchronized void fireNow() {
        this.paused = false;
        scheduleMillis(0);
    }

    public final synchronized void scheduleSeconds(int seconds) {
        if (seconds <= 0) {
            return;
        }
        final long delayMillis = TimeUnit.SECONDS.toMillis(seconds);
        if (paused) {
            // While paused, only the remaining time is adjusted, and the sooner deadline wins:
            // with 5000 remaining, a 2 second request gives 2000 and a 10 second request keeps
            // 5000. With nothing remaining, the request is not stored.
            remainingMillis = remainingMillis <= 0 || delayMillis >= remainingMillis
                    ? this.remainingMillis
                    : delayMillis;
            return;
        }
        // Reschedules only if the old deadline has passed or the new one comes sooner. With 8000
        // ms left, a 5 second request moves the fire to now plus 5000, and a 10 second request is
        // ignored.
        if (clock.now() > deadlineMillis || deadlineMillis - this.clock.now() > delayMillis) {
            scheduleMillis(delayMillis);
        }
    }

    private final synchronized void scheduleMillis(long delayMillis) {
        if (pendingTask != null && !pendingTask.isDone()) {
            pendingTask.cancel(true);
        }
        deadlineMillis = clock.now() + delayMillis;
        pendingTask = executor.schedule(new WeakTimerTask(this), delayMillis, TimeUnit.MILLISECONDS);
    }

    final void notifyListeners() {
        dispatch(new ListenerCall<TimerListener>() {
            @Override
            public final void invoke(TimerListener listener) {
                listener.onTimeout();
            }
        });
    }
}
