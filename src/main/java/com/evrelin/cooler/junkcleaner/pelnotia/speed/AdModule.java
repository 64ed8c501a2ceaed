package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import java.util.Set;

/**
 * Holds the per-banner view, size listener, video loader and fallback size that the factories
 * below provide.
 */
public class AdModule {
	private final View view;
	private final AdSizeListener sizeListener;
	private final VideoLoader videoLoader;
	private final AdSize fallbackSize;

	public AdModule(View view, AdSizeListener sizeListener, VideoLoader videoLoader, AdSize fallbackSize) {
		this.view = view;
		this.sizeListener = sizeListener;
		this.videoLoader = videoLoader;
		this.fallbackSize = fallbackSize;
	}

	public final AdSizeListener getSizeListener() {
		return sizeListener;
	}

	public final View getView() {
		return view;
	}

	public final VideoLoader getVideoLoader() {
		return videoLoader;
	}

	public final AdSize getFallbackSize() {
		return fallbackSize;
	}

	/**
	 * Wraps the given binding set in a new registry on each call.
	 */
	public ActionRegistry createRegistry(
			Set<Binding<Action>> bindingSet) {
		return new ActionRegistry( bindingSet );
	}
}
