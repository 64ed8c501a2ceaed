/*
 * Banner presenter. It exposes the module's view, records the size passed to bindView for
 * getAdSize, turns a failed video load into a null controller and hands destroy to the action
 * broadcaster. On load it queues a listener notification and then runs the base load.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zztw;

import java.util.concurrent.Executor;

final class BannerPresenter extends AdPresenter {
	private final Context context;
	private final View view;
	private final AdSizeListener sizeListener;
	private final AdSize fallbackSize;
	private final VideoLoader videoLoader;
	private final AdListenerHolder listenerHolder;
	private final ActionBroadcaster actionBroadcaster;
	private final Lazy<AdResponse> responseLazy;
	private final Executor executor;
	/**
	 * Stays null until bindView succeeds; while it is null, getAdSize falls back to the default
	 * and fallback sizes.
	 */
	private zztw adSize;

	BannerPresenter(
			AdContext adContext,
			Context context,
			AdSize fallbackSize,
			View view,
			AdSizeListener sizeListener,
			VideoLoader videoLoader,
			AdListenerHolder listenerHolder,
			ActionBroadcaster actionBroadcaster,
			Lazy<AdResponse> responseLazy,
			Executor executor) {
		super( adContext );
		this.context = context;
		this.view = view;
		this.sizeListener = sizeListener;
		this.fallbackSize = fallbackSize;
		this.videoLoader = videoLoader;
		this.listenerHolder = listenerHolder;
		this.actionBroadcaster = actionBroadcaster;
		this.responseLazy = responseLazy;
		this.executor = executor;
	}

	@Override
	public final View getView() {
		return view;
	}

	@Override
	public final void bindView( ViewGroup parent, zztw size ) {
		// With a null parent or no size listener the call does nothing, and adSize keeps its
		// previous value.
		if ( parent != null && sizeListener != null ) {
			sizeListener.onSizeChanged( AdSizeConverter.convert( size ) );
			parent.setMinimumHeight( size.c );
			parent.setMinimumWidth( size.f );
			adSize = size;
		}
	}

	@Override
	public final VideoController getVideoController() {
		try {
			return videoLoader.load();
		} catch ( AdLoadException exception ) {
			return null;
		}
	}

	@Override
	public final AdSize getAdSize() {
		if ( adSize != null ) {
			return AdSizes.of( adSize );
		} else {
			return AdSizes.of( AdConstants.DEFAULT_SIZE, fallbackSize );
		}
	}

	@Override
	public final int getFormat() {
		return AdFormats.FormatHolder.BANNER.id;
	}

	@Override
	public final void destroy() {
		actionBroadcaster.act();
	}

	@Override
	public final void load() {
		// The notification runs on the injected executor. The response is resolved lazily there,
		// only when a listener is present.
		executor.execute( () -> {
			if ( listenerHolder.getListener() != null ) {
				try {
					listenerHolder.getListener().notifyAdLoad( responseLazy.get(), ObjectWrapper.wrap( context ) );
				} catch ( RemoteException exception ) {
					AdLog.error( "RemoteException when notifyAdLoad is called", exception );
				}
			}
		} );
		// Runs on the calling thread right after the task is queued, so it does not wait for the
		// listener notification.
		super.load();
	}

}
