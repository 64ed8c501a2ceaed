// Stand-in for the mobile-ads SDK's IAdManager Binder interface (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zztx;
import com.google.android.gms.internal.ads.zzwq;
import com.google.android.gms.internal.ads.zzyc;

/**
 * The remote ad manager's calls.
 */
public interface AdManager extends IInterface {
    ObjectWrapper getInterfaceObject() throws RemoteException;
    void destroy() throws RemoteException;
    boolean isLoading() throws RemoteException;
    boolean loadAd(zztp zztp) throws RemoteException;
    void pause() throws RemoteException;
    void resume() throws RemoteException;
    void setAdListener(AdListener2 adListener2) throws RemoteException;
    void setAppEventListener(AppEventListener appEventListener) throws RemoteException;
    void show() throws RemoteException;
    void stop() throws RemoteException;
    void recordManualImpression() throws RemoteException;
    zztw getAdSize() throws RemoteException;
    void setAdSize(zztw zztw) throws RemoteException;
    void setAdEventCallback(AdEventCallback adEventCallback) throws RemoteException;
    void setAdUnit(AdUnitConfig adUnitConfig, String str) throws RemoteException;
    String getAdUnitName() throws RemoteException;
    void setMetadataCallback(MetadataCallback metadataCallback) throws RemoteException;
    void setRewardedAdCallback(RewardedAdCallback rewardedAdCallback) throws RemoteException;
    void setCallbackListener(AdCallbackListener adCallbackListener) throws RemoteException;
    void setImmersiveMode(boolean z) throws RemoteException;
    boolean isReady() throws RemoteException;
    void setRawAdCallback(RawAdCallback rawAdCallback) throws RemoteException;
    void setCustomData(String str) throws RemoteException;
    VideoController getVideoController() throws RemoteException;
    void setVideoOptions(zzyc zzyc) throws RemoteException;
    void setRequestConfiguration(zzwq zzwq) throws RemoteException;
    String getAdNetworkName() throws RemoteException;
    AppEventListener getAppEventListener() throws RemoteException;
    AdListener2 getAdListener() throws RemoteException;
    void setManualImpressionsEnabled(boolean z) throws RemoteException;
    String getMediationName() throws RemoteException;
    void setAdMetadataListener(AdMetadataListener adMetadataListener) throws RemoteException;
    Bundle getAdMetadata() throws RemoteException;
    void setContentUrl(String str) throws RemoteException;
    void setAdInfoListener(zztx zztx) throws RemoteException;
    void setAdErrorListener(AdErrorCallback adErrorCallback) throws RemoteException;
}
