package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/** Module that provides the ad bindings. */
public class AdModule {
  private final AdPresenter presenter;
  private final WebViewAd ad;

  public AdModule(AdPresenter presenter) {
    // With no web view, getWebView returns null.
    this(presenter, null);
  }

  public AdModule(AdPresenter presenter, WebViewAd ad) {
    this.presenter = presenter;
    this.ad = ad;
  }

  public final AdPresenter getInterstitialModule() {
    return this.presenter;
  }

  public final WebViewAd getWebViewHolder() {
    return this.ad;
  }

  public final View getWebView() {
    if (ad == null) {
      return null;
    }
    return ad.getWebView();
  }

  public Set<Binding<AdStateListener>> provideListeners(AdStateTracker listener) {
    // A single binding whose callbacks run on the shared callback executor.
    return Collections.singleton(Binding.of(listener, AdExecutors.callbackExecutor));
  }

  public final Binding<AdCallback> provideExecutorBinding(Executor executor) {
    // The callback wraps the module's ad, which may be null.
    return new Binding<>(new WebViewAdCallback(this.ad), executor);
  }
}
