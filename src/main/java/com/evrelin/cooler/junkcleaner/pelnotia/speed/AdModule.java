/*
 * Holds the per-ad inputs that the provider factories read: either a banner's view, size listener,
 * video loader and fallback size, or a presenter with an optional web-view ad. The two constructor
 * families fill separate field groups and leave the other group null, so a factory that reads a
 * field the chosen constructor did not set gets null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Module that provides the ad bindings.
 * Holds the per-banner view, size listener, video loader and fallback size that the factories
 * below provide.
 */
public class AdModule {
	private final View view;
	private final AdSizeListener sizeListener;
	private final VideoLoader videoLoader;
	private final AdSize fallbackSize;
  private final AdPresenter presenter;
  private final WebViewAd ad;

	/**
	 * Banner form; the presenter and web-view ad stay null.
	 */
	public AdModule(View view, AdSizeListener sizeListener, VideoLoader videoLoader, AdSize fallbackSize) {
		this.view = view;
		this.sizeListener = sizeListener;
		this.videoLoader = videoLoader;
		this.fallbackSize = fallbackSize;
		this.presenter = null;
		this.ad = null;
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

	public ActionRegistry createRegistry(
			Set<Binding<Action>> bindingSet) {
		return new ActionRegistry( bindingSet );
	}

  public AdModule(AdPresenter presenter) {
    this(presenter, null);
  }

  /**
   * Presenter form; all four banner fields stay null, so the size, view, listener and video-loader
   * factories receive null from this instance.
   */
  public AdModule(AdPresenter presenter, WebViewAd ad) {
    this.presenter = presenter;
    this.ad = ad;
    this.view = null;
    this.sizeListener = null;
    this.videoLoader = null;
    this.fallbackSize = null;
  }

  public final AdPresenter getInterstitialModule() {
    return this.presenter;
  }

  public final WebViewAd getWebViewHolder() {
    return this.ad;
  }

  /**
   * Returns null when no web-view ad was given instead of dereferencing it.
   */
  public final View getWebView() {
    if (ad == null) {
      return null;
    }
    return ad.getWebView();
  }

  public Set<Binding<AdStateListener>> provideListeners(AdStateTracker listener) {
    return Collections.singleton(Binding.of(listener, AdExecutors.callbackExecutor));
  }

  public final Binding<AdCallback> provideExecutorBinding(Executor executor) {
    return new Binding<>(new WebViewAdCallback(this.ad), executor);
  }
}
