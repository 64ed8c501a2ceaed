/*
 * Forwards every IAdManager call over Binder as a numbered transaction, built on the ProxyBase
 * helpers. Each method takes a request Parcel from obtainData and writes its arguments in
 * parameter order. A method that returns nothing then calls transactVoid; one that returns a value
 * calls transactForReply, reads the value and recycles the reply Parcel. Each method has a fixed
 * transaction code that must equal the number the receiving implementation dispatches on, so
 * renumbering breaks the call. A returned binder becomes the in-process object when one is
 * registered under its descriptor, and a new proxy otherwise.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zztx;
import com.google.android.gms.internal.ads.zzwq;
import com.google.android.gms.internal.ads.zzyc;

public final class AdManagerProxy extends ProxyBase implements AdManager {
    AdManagerProxy(IBinder iBinder) {
        // The descriptor passed to ProxyBase names the remote interface and has to be the same
        // string the implementation side uses.
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManager");
    }

    @Override
    public final ObjectWrapper getInterfaceObject() throws RemoteException {
        // With no arguments, the fresh Parcel is sent unchanged; the returned binder is converted
        // through ObjectWrapperStub.asInterface before the reply is recycled.
        Parcel reply = transactForReply(1, obtainData());
        ObjectWrapper result = ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void destroy() throws RemoteException {
        // destroy, pause, resume, show, stop and recordManualImpression all send an empty request
        // (codes 2, 5, 6, 9, 10 and 11) and read nothing back.
        transactVoid(2, obtainData());
    }

    @Override
    public final boolean isLoading() throws RemoteException {
        Parcel reply = transactForReply(3, obtainData());
        // ParcelHelper.readBoolean has to decode the same encoding the remote side used when
        // writing the result.
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean loadAd(zztp zztp) throws RemoteException {
        Parcel data = obtainData();
        // zztp is flattened into the request with ParcelHelper.writeParcelable; the reply to
        // transaction 4 carries one boolean.
        ParcelHelper.writeParcelable(data, zztp);
        Parcel reply = transactForReply(4, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void pause() throws RemoteException {
        transactVoid(5, obtainData());
    }

    @Override
    public final void resume() throws RemoteException {
        transactVoid(6, obtainData());
    }

    @Override
    public final void setAdListener(AdListener2 adListener2) throws RemoteException {
        Parcel data = obtainData();
        // Listener and callback arguments are written with ParcelHelper.writeStrongInterface, so
        // the remote side receives a binder handle it can call back on.
        ParcelHelper.writeStrongInterface(data, adListener2);
        transactVoid(7, data);
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, appEventListener);
        transactVoid(8, data);
    }

    @Override
    public final void show() throws RemoteException {
        transactVoid(9, obtainData());
    }

    @Override
    public final void stop() throws RemoteException {
        transactVoid(10, obtainData());
    }

    @Override
    public final void recordManualImpression() throws RemoteException {
        transactVoid(11, obtainData());
    }

    @Override
    public final zztw getAdSize() throws RemoteException {
        Parcel reply = transactForReply(12, obtainData());
        // zztw is rebuilt from the reply through its CREATOR; this has to happen before recycle,
        // because a recycled Parcel must not be read.
        zztw result = ParcelHelper.createParcelable(reply, zztw.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setAdSize(zztw zztw) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, zztw);
        transactVoid(13, data);
    }

    @Override
    public final void setAdEventCallback(AdEventCallback adEventCallback) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, adEventCallback);
        transactVoid(14, data);
    }

    @Override
    public final void setAdUnit(AdUnitConfig adUnitConfig, String str) throws RemoteException {
        Parcel data = obtainData();
        // The AdUnitConfig interface goes first and the string second; the receiver must read them
        // in that order.
        ParcelHelper.writeStrongInterface(data, adUnitConfig);
        data.writeString(str);
        transactVoid(15, data);
    }

    @Override
    public final String getAdUnitName() throws RemoteException {
        // The numbering jumps from 15 to 18 here, and from 26 to 29 further down; each method
        // keeps its own fixed code rather than a running count.
        Parcel reply = transactForReply(18, obtainData());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void setMetadataCallback(MetadataCallback metadataCallback) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, metadataCallback);
        transactVoid(19, data);
    }

    @Override
    public final void setRewardedAdCallback(RewardedAdCallback rewardedAdCallback) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, rewardedAdCallback);
        transactVoid(20, data);
    }

    @Override
    public final void setCallbackListener(AdCallbackListener adCallbackListener) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, adCallbackListener);
        transactVoid(21, data);
    }

    @Override
    public final void setImmersiveMode(boolean immersive) throws RemoteException {
        Parcel data = obtainData();
        // The flag is written with ParcelHelper.writeBoolean, which must agree with how the
        // receiver decodes booleans.
        ParcelHelper.writeBoolean(data, immersive);
        transactVoid(22, data);
    }

    @Override
    public final boolean isReady() throws RemoteException {
        // Same reply handling as isLoading, under code 23.
        Parcel reply = transactForReply(23, obtainData());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setRawAdCallback(RawAdCallback rawAdCallback) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, rawAdCallback);
        transactVoid(24, data);
    }

    @Override
    public final void setCustomData(String customData) throws RemoteException {
        Parcel data = obtainData();
        // Parcel.writeString accepts null, so a null customData is sent as a null string, not
        // rejected.
        data.writeString(customData);
        transactVoid(25, data);
    }

    @Override
    public final VideoController getVideoController() throws RemoteException {
        Parcel reply = transactForReply(26, obtainData());
        // A null binder gives a null result. If this process holds an IVideoController
        // implementation registered under that descriptor, queryLocalInterface returns it and it
        // is used directly; any other binder is wrapped in a VideoControllerProxy so calls cross
        // the process boundary.
        IBinder binder = reply.readStrongBinder();
        VideoController result;
        if (binder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
            result = queryLocalInterface instanceof VideoController ? (VideoController) queryLocalInterface : new VideoControllerProxy(binder);
        }
        // The reply is recycled only after the binder is read; the IBinder object stays valid on
        // its own once the Parcel is recycled.
        reply.recycle();
        return result;
    }

    @Override
    public final void setVideoOptions(zzyc zzyc) throws RemoteException {
        Parcel data = obtainData();
        // Transactions 29 and 30 each carry one Parcelable argument and have no reply to read.
        ParcelHelper.writeParcelable(data, zzyc);
        transactVoid(29, data);
    }

    @Override
    public final void setRequestConfiguration(zzwq zzwq) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, zzwq);
        transactVoid(30, data);
    }

    @Override
    public final String getAdNetworkName() throws RemoteException {
        Parcel reply = transactForReply(31, obtainData());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final AppEventListener getAppEventListener() throws RemoteException {
        Parcel reply = transactForReply(32, obtainData());
        // Same null, in-process and proxy resolution as getVideoController, here for the
        // IAppEventListener descriptor and AppEventListenerProxy.
        IBinder binder = reply.readStrongBinder();
        AppEventListener result;
        if (binder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            result = queryLocalInterface instanceof AppEventListener ? (AppEventListener) queryLocalInterface : new AppEventListenerProxy(binder);
        }
        reply.recycle();
        return result;
    }

    @Override
    public final AdListener2 getAdListener() throws RemoteException {
        Parcel reply = transactForReply(33, obtainData());
        // The same three-way resolution again, with the IAdListener descriptor and
        // AdListener2Proxy as the fallback wrapper.
        IBinder binder = reply.readStrongBinder();
        AdListener2 result;
        if (binder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
            result = queryLocalInterface instanceof AdListener2 ? (AdListener2) queryLocalInterface : new AdListener2Proxy(binder);
        }
        reply.recycle();
        return result;
    }

    @Override
    public final void setManualImpressionsEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        // Same boolean encoding as setImmersiveMode, under code 34.
        ParcelHelper.writeBoolean(data, enabled);
        transactVoid(34, data);
    }

    @Override
    public final String getMediationName() throws RemoteException {
        Parcel reply = transactForReply(35, obtainData());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void setAdMetadataListener(AdMetadataListener adMetadataListener) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, adMetadataListener);
        transactVoid(36, data);
    }

    @Override
    public final Bundle getAdMetadata() throws RemoteException {
        Parcel reply = transactForReply(37, obtainData());
        // The Bundle is rebuilt with Bundle.CREATOR through ParcelHelper.createParcelable before
        // the reply is recycled.
        Bundle bundle = ParcelHelper.createParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    @Override
    public final void setContentUrl(String contentUrl) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(contentUrl);
        transactVoid(38, data);
    }

    @Override
    public final void setAdInfoListener(zztx zztx) throws RemoteException {
        Parcel data = obtainData();
        // zztx is written as a Parcelable, not as a binder, unlike the listener-typed setters
        // around it.
        ParcelHelper.writeParcelable(data, zztx);
        transactVoid(39, data);
    }

    @Override
    public final void setAdErrorListener(AdErrorCallback adErrorCallback) throws RemoteException {
        Parcel data = obtainData();
        // The last code this proxy sends, 40, carries the error callback as a binder handle.
        ParcelHelper.writeStrongInterface(data, adErrorCallback);
        transactVoid(40, data);
    }
}
