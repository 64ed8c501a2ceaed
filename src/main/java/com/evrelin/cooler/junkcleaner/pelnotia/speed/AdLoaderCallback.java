/*
 * Bridges one ad request's load events to AdsHonorAdapter. The load and config callbacks first ask
 * isTimeout and drop events that arrive late. On success or error, the request is marked finished
 * with onLoadFinished, and then a one-item AdHolder list or an AdException goes to the adapter.
 * Config updates go to AdConfigManager under the request's placement id. Clicks and impressions
 * reach the adapter without any timeout check, so they still arrive after the load has timed out.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.ads.sharemob.views.JSSMAdView;

import java.util.ArrayList;
import java.util.List;

class AdLoaderCallback implements AdLoadListener {
    final AdsHonorAdapter loader;
    /**
     * Public and mutable; every callback reads it when it runs, so reassigning it changes which
     * request later events are reported against.
     */
    public AdRequest request;

    public AdLoaderCallback(AdsHonorAdapter loader, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void onConfigUpdate2(String config, int offset, boolean force) {
        if (loader.isTimeout(this.request)) {
            LogUtil.d("AD.Loader.UnifiedAdLoader", "onConfigUpdate() has already time out");
        } else {
            LogUtil.d("AD.Loader.UnifiedAdLoader", "onConfigUpdate() posId :  " + this.request.placementId + ", anchorBid :" + offset + " , config: " + config);
            AdConfigManager.getInstance().updateConfig(this.request.placementId, config, offset, force);
        }
    }

    @Override
    public void onNativeAdLoaded2(NativeAd2 nativeAd) {
        if (loader.isTimeout(this.request)) {
            LogUtil.d("AD.Loader.UnifiedAdLoader", "onNativeAdLoaded() has already time out");
            return;
        }

        // onLoadFinished runs before submitResult or submitError on every success and error path,
        // so the adapter sees the request as finished first.
        loader.onLoadFinished(this.request);
        // The duration is the current time minus the request's st value. If st is missing, the
        // default 0 makes the logged duration equal the whole currentTimeMillis value.
        long spendTime = System.currentTimeMillis() - this.request.getLong("st", 0L);
        LogUtil.d("AD.Loader.UnifiedAdLoader", "onNativeAdLoaded() " + this.request.name + ", duration: " + spendTime);

        List<AdHolder> resultList = new ArrayList<AdHolder>();
        // Native ads take the adapter's defaultDuration, while HTML ads below use a fixed 3600000.
        resultList.add(new AdHolder(this.request, this.loader.defaultDuration, nativeAd, this.loader.buildAdData(nativeAd)));
        this.loader.submitResult(this.request, resultList);
    }

    @Override
    public void onHtmlAdLoaded(JSSMAdView adView) {
        if (loader.isTimeout(this.request)) {
            LogUtil.d("AD.Loader.UnifiedAdLoader", "onHTMLAdLoaded() has already time out");
            return;
        }

        loader.onLoadFinished(this.request);
        long spendTime = System.currentTimeMillis() - this.request.getLong("st", 0L);
        LogUtil.d("AD.Loader.UnifiedAdLoader", "onHTMLAdLoaded() " + this.request.name + ", duration: " + spendTime);

        List<AdHolder> resultList = new ArrayList<AdHolder>();
        resultList.add(new AdHolder(this.request, 3600000L, adView, this.loader.buildAdData(adView)));
        this.loader.submitResult(this.request, resultList);
    }

    @Override
    public void onAdError2(AdObject ad, AdError2 adError) {
        if (loader.isTimeout(this.request)) {
            LogUtil.d("AD.Loader.UnifiedAdLoader", "onAdError() has already time out");
            return;
        }

        loader.onLoadFinished(this.request);

        // Translate the SDK error code into the loader's error code
        int code = 1;
        // A null adError maps to code 1 and leads to an AdException with no message.
        int errorCode = adError == null ? 1 : adError.getCode();

        // Codes 1000, 1001, 1002, 2000 and 2001 pass through unchanged, 1003 becomes 9005, and any
        // other value stays 1. For example, 1003 yields AdException(9005, message).
        if (errorCode == 1000) {
            code = 1000;
        } else if (errorCode == 1001) {
            // Only error 1001 also drops the request's cached ad, and this happens before the
            // error is submitted.
            loader.removeCachedAd(this.request);
            code = 1001;
        } else if (errorCode == 2001) {
            code = 2001;
        } else if (errorCode == 2000) {
            code = 2000;
        } else if (errorCode == 1002) {
            code = 1002;
        } else if (errorCode == 1003) {
            code = 9005;
        }

        AdException error = null;
        if (adError == null) {
            error = new AdException(code);
        } else {
            error = new AdException(code, adError.getMessage());
        }

        long spendTime = System.currentTimeMillis() - this.request.getLong("st", 0L);
        LogUtil.d("AD.Loader.UnifiedAdLoader", "onError() " + this.request.name + " error: " + error.getMessage() + ", duration: " + spendTime);
        loader.submitError(this.request, error);
    }

    @Override
    public void onAdClicked2(AdObject ad) {
        LogUtil.d("AD.Loader.UnifiedAdLoader", "onAdClicked() " + this.request.getSourceName() + " clicked");
        // Unlike the load callbacks, this is not gated by isTimeout.
        loader.handleAdClick(ad);
    }

    @Override
    public void onAdImpression2(AdObject ad) {
        LogUtil.d("AD.Loader.UnifiedAdLoader", "onAdImpression() " + this.request.getSourceName() + " show");
        loader.handleAdImpression(ad);
    }
}
