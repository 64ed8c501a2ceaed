/*
 * Wraps a WebViewAd so that its destroy can be handed to an executor as a plain Runnable. create
 * is the only way to build one.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/** Runs {@link WebViewAd#destroy()} when executed. */
final class DestroyTask implements Runnable {
  private final WebViewAd ad;

  private DestroyTask(WebViewAd ad) {
    this.ad = ad;
  }

  static Runnable create(WebViewAd ad) {
    return new DestroyTask(ad);
  }

  @Override
  public void run() {
    ad.destroy();
  }
}
