/*
 * Wraps an ad for one-time full-screen display. show signals a close to the broadcaster, lets the
 * presenter display the ad and marks it shown. canShow refuses once the ad is shown or, when a
 * flag enables the check, while the app is not in the foreground. The WebViewAd is held weakly and
 * destroyed in finalize, either directly or on a work executor depending on a flag.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import ads.logging.FailureReason;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

/**
 * A full screen interstitial ad that can be shown once.
 */
public final class InterstitialAd extends BaseAd {
  private final CloseListenerBroadcaster closeBroadcaster;
  private final AdEventLogger eventLogger;
  private final Context context;
  /**
   * Being weak, the reference may already be cleared when finalize runs, which is why both destroy
   * paths test for null.
   */
  private final WeakReference<WebViewAd> adRef;
  private boolean shown = false;
  private final AdPresenter presenter;
  private final AdLoadState checker;

  InterstitialAd(BaseAdParams initializer, Context context, @Nullable WebViewAd ad,
      CloseListenerBroadcaster closeBroadcaster, AdPresenter presenter,
      AdLoadState checker, AdEventLogger eventLogger) {
    super(initializer);
    this.context = context;
    this.adRef = new WeakReference<>(ad);
    this.closeBroadcaster = closeBroadcaster;
    this.presenter = presenter;
    this.checker = checker;
    this.eventLogger = eventLogger;
  }

  /**
   * Shows this interstitial over the current screen
   */
  public void show(boolean ignoreAppForeground) {
    // The close is dispatched before the presenter runs. show does not call canShow itself, so a
    // second call is not blocked here.
    closeBroadcaster.close();
    presenter.show(ignoreAppForeground, context);
    this.shown = true;
  }

  public boolean isLoaded() {
    return checker.isLoaded();
  }

  public boolean canShow() {
    // With this check on, a background app gets false even for an ad that has not been shown. The
    // failure is logged only if logNotInForeground is also on.
    if (FlagRegistry.flags().get(Flags.checkForegroundBeforeShow)) {
      AdRuntime.utils();
      if (DeviceUtils.isNotInForeground(context)) {  // Application might not be in foreground
        AdLogger.warn(
            "It is not recommended to show an interstitial when app is not in foreground.");
        if (FlagRegistry.flags().get(Flags.logNotInForeground)) {
          eventLogger.log(FailureReason.APP_NOT_IN_FOREGROUND);
        }
        return false;
      }
    }
    return !shown;
  }

  @Override
  public final void finalize() throws Throwable {
    try {
      WebViewAd ad = adRef.get();
      // In async mode an ad that was already shown is not destroyed here. In the direct path the
      // ad is destroyed whether or not it was shown.
      if (FlagRegistry.flags().get(Flags.asyncDestroy)) {
        if (!this.shown && ad != null) {
          AdExecutors.workExecutor.execute(DestroyTask.create(ad));
        }
      } else {
        if (ad != null) {
          ad.destroy();
        }
      }
    } finally {
      // super.finalize runs even if destroy throws.
      super.finalize();
    }
  }
}
