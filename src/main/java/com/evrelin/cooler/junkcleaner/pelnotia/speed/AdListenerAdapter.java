package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Fans ad events out to up to six optional listeners, each held in its own AtomicReference so
 * setters and event callbacks can run on different threads without locking. Each event method
 * picks the slots that care about it and hands dispatch a small invoker that makes the call; an
 * empty slot is skipped. A slot can be replaced or cleared at any time, and the next event uses
 * whatever is set then.
 */
public final class AdListenerAdapter extends BaseAdListener implements AdEventReceiver, AdStateListener, AdLifecycleListener, AdProgressListener {

    /**
     * Base AdListener
     */
    private final AtomicReference<BaseAdListener> adListener = new AtomicReference<>();

    /**
     * Ad Loaded Listener
     */
    private final AtomicReference<AdLoadedListener> adLoadedListener = new AtomicReference<>();

    /**
     * Video Listener
     */
    private final AtomicReference<FullScreenAdListener> videoListener = new AtomicReference<>();

    /**
     * Rewarded Listener
     */
    private final AtomicReference<RewardedListener> rewardedListener = new AtomicReference<>();

    /**
     * RewardInfoListener
     */
    private final AtomicReference<RewardInfoListener> adMetadataListener = new AtomicReference<>();

    /**
     * AdErrorListener
     */
    private final AtomicReference<AdErrorListener> adErrorListener = new AtomicReference<>();

    /**
     * Passing null clears the slot, so later load events skip it.
     */
    public final void setAdLoadedListener(AdLoadedListener listener) {
        adLoadedListener.set(listener);
    }

    public final void setVideoListener(FullScreenAdListener listener) {
        videoListener.set(listener);
    }

    public final void setAdMetadataListener(RewardInfoListener listener) {
        adMetadataListener.set(listener);
    }

    public final void setAdListener(BaseAdListener listener) {
        adListener.set(listener);
    }

    /**
     * Set rewarded listener.
     */
    @Deprecated
    public final void setRewardedListener(RewardedListener listener) {
        rewardedListener.set(listener);
    }

    /**
     * Set ad error listener.
     */
    @Deprecated
    public final void setAdErrorListener(AdErrorListener listener) {
        adErrorListener.set(listener);
    }


    @Override
    public final void onAdLoaded() {
        // Each dispatch is independent, so an empty first slot, or a RemoteException from it, does
        // not stop the rewarded listener from hearing the event.
        dispatch(adLoadedListener, AdLoadedListener::onAdLoaded);
        dispatch(rewardedListener, RewardedListener::onAdLoaded);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // Separate invoker classes are needed because the two slots have different listener types;
        // both receive the same errorCode unchanged.
        dispatch(adLoadedListener, new ErrorCodeInvoker(errorCode));
        dispatch(rewardedListener, new FailureCodeInvoker(errorCode));
    }

    @Override
    public final void onAdOpened() {
        dispatch(videoListener, FullScreenAdListener::onAdOpened);
        dispatch(rewardedListener, RewardedListener::onAdOpened);
    }

    @Override
    public final void onAdClosed() {
        dispatch(videoListener, FullScreenAdListener::onAdClosed);
        dispatch(rewardedListener, RewardedListener::onAdClosed);
    }

    @Override
    public final void onAdLeftApplication() {
        dispatch(rewardedListener, RewardedListener::onAdLeftApplication);
    }

    @Override
    public final void onVideoStarted() {
        dispatch(rewardedListener, RewardedListener::onVideoStarted);
    }

    @Override
    public final void onRewarded(Reward reward, String primaryArg, String secondaryArg) {
        // A reward reaches up to four slots: the video and metadata slots get a new RewardData
        // built from the reward's type and amount, the rewarded and error slots get the original
        // Reward, and the metadata and error slots also receive both strings.
        dispatch(videoListener, new ComponentRequestInvoker(reward));
        dispatch(adMetadataListener, new RequestInfoInvoker(reward, primaryArg, secondaryArg));
        dispatch(rewardedListener, new RequestInvoker(reward));
        dispatch(adErrorListener, new StringPairRequestInvoker(reward, primaryArg, secondaryArg));
    }

    @Override
    public final void onVideoCompleted() {
        dispatch(rewardedListener, RewardedListener::onVideoCompleted);
    }

    @Override
    public final void onAdFailedToShow(int errorCode) {
        dispatch(videoListener, new EventCodeInvoker(errorCode));
    }

    @Override
    public final void onAdClicked() {
        dispatch(adListener, BaseAdListener::onAdClicked);
    }

    /**
     * The slot is read once, so a concurrent setter takes effect wholly before or after this
     * event. Only RemoteException is caught and logged; any other exception propagates and skips
     * the remaining dispatches in the calling event method.
     */
    private static <T> void dispatch(AtomicReference<T> listener, RemoteInvoker<T> event) {
        T unwrapped = listener.get();
        if (unwrapped == null) {
            return;
        }
        try {
            event.invoke(unwrapped);
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }
    }
}
