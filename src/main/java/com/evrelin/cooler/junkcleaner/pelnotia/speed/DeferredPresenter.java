/*
 * Presenter with no view, size, controller or format. On load it hands the renderer a wrapped
 * one-shot callback on the executor, and runs that callback itself if the renderer returns false
 * or throws RemoteException. OnceRunnable takes the callback out of a shared reference with
 * getAndSet, so it runs at most once across the renderer and this fallback.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zztw;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A presenter without a view that hands a one-shot callback to the renderer
 * and runs it itself when the renderer declines or fails.
 */
public final class DeferredPresenter extends AdPresenter {
	private final AdRenderer renderer;
	private final Runnable callback;
	private final Executor executor;

	public DeferredPresenter( AdContext adContext, AdRenderer renderer, Runnable callback, Executor executor ) {
		super( adContext );
		this.renderer = renderer;
		this.callback = callback;
		this.executor = executor;
	}

	@Override
	public final void load() {
		// A fresh reference is made for each load call, so each load can fire the callback once
		// more. The renderer and the fallback share this reference.
		AtomicReference<Runnable> pending = new AtomicReference<>( callback );
		OnceRunnable onceRunnable = new OnceRunnable( pending );
		executor.execute( () -> {
			try {
				if ( ! renderer.render( ObjectWrapper.wrap( onceRunnable ) ) ) {
					onceRunnable.run();
				}
			} catch ( RemoteException exception ) {
				onceRunnable.run();
			}
		} );
	}

	@Override
	public final View getView() {
		return null;
	}

	@Override
	public final void bindView( ViewGroup viewGroup, zztw size ) {

	}

	@Override
	public final VideoController getVideoController() {
		return null;
	}

	@Override
	public final AdSize getAdSize() {
		return null;
	}

	@Override
	public final int getFormat() {
		return 0;
	}

	@Override
	public final void destroy() {

	}
}
