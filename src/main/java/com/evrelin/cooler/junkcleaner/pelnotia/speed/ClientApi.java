/*
 * Declares a Binder factory interface that builds ad-related remote objects from ObjectWrapper
 * handles: ad managers, loaders, native view delegates, an overlay, a rewarded helper and settings
 * managers. ClientApiProxy implements it by sending each call as a numbered transaction. Each
 * result is itself a Binder interface.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zztw;

public interface ClientApi extends IInterface {
    AdLoaderBuilder createAdLoaderBuilder(ObjectWrapper objectWrapper, String str, AdRequestInfo adRequestInfo, int i) throws RemoteException;

    AdOverlay createAdOverlay(ObjectWrapper objectWrapper) throws RemoteException;

    /**
     * Banner, app-open and in-app managers share one parameter list; createSearchAdManager below
     * takes the same arguments minus the AdRequestInfo.
     */
    AdManager createBannerAdManager(ObjectWrapper objectWrapper, zztw zztw, String str, AdRequestInfo adRequestInfo, int i) throws RemoteException;

    NativeAdViewDelegate createNativeAdViewDelegate(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2) throws RemoteException;

    NativeAdViewHolderDelegate createNativeAdViewHolderDelegate(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, ObjectWrapper objectWrapper3) throws RemoteException;

    InterstitialAdManager createInterstitialAdManager(ObjectWrapper objectWrapper, AdRequestInfo adRequestInfo, int i) throws RemoteException;

    NativeAdLoader createNativeAdLoader(ObjectWrapper objectWrapper, String str, AdRequestInfo adRequestInfo, int i) throws RemoteException;

    AdManager createAppOpenAdManager(ObjectWrapper objectWrapper, zztw zztw, String str, AdRequestInfo adRequestInfo, int i) throws RemoteException;

    AdManager createInAppAdManager(ObjectWrapper objectWrapper, zztw zztw, String str, AdRequestInfo adRequestInfo, int i) throws RemoteException;

    AdManager createSearchAdManager(ObjectWrapper objectWrapper, zztw zztw, String str, int i) throws RemoteException;

    MobileAdsSettingManager getMobileAdsSettingManager(ObjectWrapper objectWrapper) throws RemoteException;

    RewardedAdHelper createRewardedAdHelper(ObjectWrapper objectWrapper) throws RemoteException;

    /**
     * Returns the same type as getMobileAdsSettingManager but takes an extra int, which the proxy
     * writes after the wrapper.
     */
    MobileAdsSettingManager getMobileAdsSettingManagerAt(ObjectWrapper objectWrapper, int i) throws RemoteException;
}
