/*
 * Creates a BannerPresenter from ten providers, pulling each value on every get so each call makes
 * a new presenter. The response provider is wrapped with Providers.lazy and passed as a Lazy
 * instead of being fetched here. newInstance builds the same presenter from values already in
 * hand, for callers that do not go through providers.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;

public final class BannerPresenter_Factory implements Factory {
  private final Provider<AdContext> adContextProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AdSize> fallbackSizeProvider;

  private final Provider<View> viewProvider;

  private final Provider<AdSizeListener> sizeListenerProvider;

  private final Provider<VideoLoader> videoLoaderProvider;

  private final Provider<AdListenerHolder> listenerHolderProvider;

  private final Provider<ActionBroadcaster> actionBroadcasterProvider;

  /**
   * Kept as a provider, not a value, because get wraps it with Providers.lazy instead of calling
   * it.
   */
  private final Provider<AdResponse> responseProvider;

  private final Provider<Executor> executorProvider;

  public BannerPresenter_Factory(
      Provider<AdContext> adContextProvider,
      Provider<Context> contextProvider,
      Provider<AdSize> fallbackSizeProvider,
      Provider<View> viewProvider,
      Provider<AdSizeListener> sizeListenerProvider,
      Provider<VideoLoader> videoLoaderProvider,
      Provider<AdListenerHolder> listenerHolderProvider,
      Provider<ActionBroadcaster> actionBroadcasterProvider,
      Provider<AdResponse> responseProvider,
      Provider<Executor> executorProvider) {
    this.adContextProvider = adContextProvider;
    this.contextProvider = contextProvider;
    this.fallbackSizeProvider = fallbackSizeProvider;
    this.viewProvider = viewProvider;
    this.sizeListenerProvider = sizeListenerProvider;
    this.videoLoaderProvider = videoLoaderProvider;
    this.listenerHolderProvider = listenerHolderProvider;
    this.actionBroadcasterProvider = actionBroadcasterProvider;
    this.responseProvider = responseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // The argument order follows the BannerPresenter constructor, with the fallback size before
    // the view, not the presenter's field order.
    return new BannerPresenter(
        adContextProvider.get(),
        contextProvider.get(),
        fallbackSizeProvider.get(),
        viewProvider.get(),
        sizeListenerProvider.get(),
        videoLoaderProvider.get(),
        listenerHolderProvider.get(),
        actionBroadcasterProvider.get(),
        Providers.lazy(responseProvider),
        executorProvider.get());
  }

  /**
   * Takes the response already wrapped as a Lazy, so the caller decides how and when it is
   * created.
   */
  public static BannerPresenter newInstance(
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
    return new BannerPresenter(
        adContext,
        context,
        fallbackSize,
        view,
        sizeListener,
        videoLoader,
        listenerHolder,
        actionBroadcaster,
        responseLazy,
        executor);
  }
}
