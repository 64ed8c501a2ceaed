package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the held runnable at most once, however often it is invoked.
 */
final class OnceRunnable implements Runnable {
	private final AtomicReference<Runnable> pending;

	OnceRunnable( AtomicReference<Runnable> pending ) {
		this.pending = pending;
	}

	@Override
	public final void run() {
		// getAndSet clears the reference atomically, so among concurrent callers only one gets the
		// runnable.
		Runnable runnable = pending.getAndSet( null );
		if ( runnable != null ) {
			runnable.run();
		}
	}
}
