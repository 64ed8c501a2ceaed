/*
 * Forwards IClientApi factory calls over Binder as a client-side proxy. Each call writes its
 * ObjectWrapper handles and any zztw, string, AdRequestInfo and int arguments into a fresh Parcel
 * in a fixed order. It then runs a numbered transaction and turns the single binder in the reply
 * into a typed object. AdManager, AdLoaderBuilder and MobileAdsSettingManager results are resolved
 * inline by descriptor lookup; the other result types go through their stubs' asInterface helpers.
 * Transaction codes follow this class's own numbering, not the declaration order in ClientApi.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zztw;

public final class ClientApiProxy extends ProxyBase implements ClientApi {
    ClientApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IClientApi");
    }

    @Override
    public final AdManager createBannerAdManager(ObjectWrapper objectWrapper, zztw zztw, String str, AdRequestInfo adRequestInfo, int i) throws RemoteException {
        Parcel data = obtainData();
        // Transaction 1 uses the layout wrapper, zztw, string, AdRequestInfo, int; codes 2 and 13
        // reuse it exactly, and code 10 drops the AdRequestInfo.
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeParcelable(data, zztw);
        data.writeString(str);
        ParcelHelper.writeStrongInterface(data, adRequestInfo);
        data.writeInt(i);
        Parcel reply = transactForReply(1, data);
        IBinder binder = reply.readStrongBinder();
        AdManager result;
        // A null binder gives null. Otherwise queryLocalInterface returns an in-process IAdManager
        // registered under that descriptor, and any other binder is wrapped in an AdManagerProxy.
        if (binder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            result = queryLocalInterface instanceof AdManager ? (AdManager) queryLocalInterface : new AdManagerProxy(binder);
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }

    @Override
    public final AdManager createInAppAdManager(ObjectWrapper objectWrapper, zztw zztw, String str, AdRequestInfo adRequestInfo, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeParcelable(data, zztw);
        data.writeString(str);
        ParcelHelper.writeStrongInterface(data, adRequestInfo);
        data.writeInt(i);
        // This has the same layout as createBannerAdManager, so the remote side tells the two
        // calls apart by transaction code alone (2 versus 1).
        Parcel reply = transactForReply(2, data);
        IBinder binder = reply.readStrongBinder();
        AdManager result;
        if (binder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            result = queryLocalInterface instanceof AdManager ? (AdManager) queryLocalInterface : new AdManagerProxy(binder);
        }
        reply.recycle();
        return result;
    }

    @Override
    public final AdLoaderBuilder createAdLoaderBuilder(ObjectWrapper objectWrapper, String str, AdRequestInfo adRequestInfo, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        // There is no zztw in this layout, so the string follows the wrapper directly and the code
        // is 3.
        data.writeString(str);
        ParcelHelper.writeStrongInterface(data, adRequestInfo);
        data.writeInt(i);
        Parcel reply = transactForReply(3, data);
        IBinder binder = reply.readStrongBinder();
        AdLoaderBuilder result;
        if (binder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
            result = queryLocalInterface instanceof AdLoaderBuilder ? (AdLoaderBuilder) queryLocalInterface : new AdLoaderBuilderProxy(binder);
        }
        reply.recycle();
        return result;
    }

    @Override
    public final MobileAdsSettingManager getMobileAdsSettingManager(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        // Code 4 carries only the wrapper; the MobileAdsSettingManager is resolved inline exactly
        // as in getMobileAdsSettingManagerAt.
        Parcel reply = transactForReply(4, data);
        IBinder binder = reply.readStrongBinder();
        MobileAdsSettingManager result;
        if (binder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
            result = queryLocalInterface instanceof MobileAdsSettingManager ? (MobileAdsSettingManager) queryLocalInterface : new MobileAdsSettingManagerProxy(binder);
        }
        reply.recycle();
        return result;
    }

    @Override
    public final NativeAdViewDelegate createNativeAdViewDelegate(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        // The two wrappers are written in parameter order; swapping them would swap their roles on
        // the receiving side.
        ParcelHelper.writeStrongInterface(data, objectWrapper2);
        Parcel reply = transactForReply(5, data);
        // Here the binder is converted through NativeAdViewDelegateStub.asInterface instead of the
        // inline lookup used for AdManager results.
        NativeAdViewDelegate result = NativeAdViewDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final InterstitialAdManager createInterstitialAdManager(ObjectWrapper objectWrapper, AdRequestInfo adRequestInfo, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeStrongInterface(data, adRequestInfo);
        data.writeInt(i);
        // Code 6 takes no zztw or string: only the wrapper, the AdRequestInfo and the int.
        Parcel reply = transactForReply(6, data);
        InterstitialAdManager result = InterstitialAdManagerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final RewardedAdHelper createRewardedAdHelper(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        Parcel reply = transactForReply(7, data);
        // Codes 7 and 8 each send a single wrapper and hand the reply binder to the matching
        // stub's asInterface.
        RewardedAdHelper result = RewardedAdHelperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final AdOverlay createAdOverlay(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        Parcel reply = transactForReply(8, data);
        AdOverlay result = AdOverlayStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final MobileAdsSettingManager getMobileAdsSettingManagerAt(ObjectWrapper objectWrapper, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        // The int follows the wrapper, which is the only difference from code 4 besides the
        // transaction number 9.
        data.writeInt(i);
        Parcel reply = transactForReply(9, data);
        IBinder binder = reply.readStrongBinder();
        MobileAdsSettingManager result;
        if (binder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
            result = queryLocalInterface instanceof MobileAdsSettingManager ? (MobileAdsSettingManager) queryLocalInterface : new MobileAdsSettingManagerProxy(binder);
        }
        reply.recycle();
        return result;
    }

    @Override
    public final AdManager createSearchAdManager(ObjectWrapper objectWrapper, zztw zztw, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeParcelable(data, zztw);
        data.writeString(str);
        // Code 10 ends with the int right after the string, because there is no AdRequestInfo to
        // write.
        data.writeInt(i);
        Parcel reply = transactForReply(10, data);
        IBinder binder = reply.readStrongBinder();
        AdManager result;
        if (binder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            result = queryLocalInterface instanceof AdManager ? (AdManager) queryLocalInterface : new AdManagerProxy(binder);
        }
        reply.recycle();
        return result;
    }

    @Override
    public final NativeAdViewHolderDelegate createNativeAdViewHolderDelegate(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, ObjectWrapper objectWrapper3) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeStrongInterface(data, objectWrapper2);
        ParcelHelper.writeStrongInterface(data, objectWrapper3);
        // The three wrappers go in parameter order under code 11, and the result comes from
        // NativeAdViewHolderDelegateStub.asInterface.
        Parcel reply = transactForReply(11, data);
        NativeAdViewHolderDelegate result = NativeAdViewHolderDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final NativeAdLoader createNativeAdLoader(ObjectWrapper objectWrapper, String str, AdRequestInfo adRequestInfo, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        data.writeString(str);
        ParcelHelper.writeStrongInterface(data, adRequestInfo);
        data.writeInt(i);
        // Code 12 has the same argument layout as createAdLoaderBuilder but converts the result
        // through NativeAdLoaderStub.asInterface.
        Parcel reply = transactForReply(12, data);
        NativeAdLoader result = NativeAdLoaderStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final AdManager createAppOpenAdManager(ObjectWrapper objectWrapper, zztw zztw, String str, AdRequestInfo adRequestInfo, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeParcelable(data, zztw);
        data.writeString(str);
        ParcelHelper.writeStrongInterface(data, adRequestInfo);
        data.writeInt(i);
        // Code 13 is the last one this proxy uses; it shares the banner layout and the inline
        // AdManager resolution.
        Parcel reply = transactForReply(13, data);
        IBinder binder = reply.readStrongBinder();
        AdManager result;
        if (binder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            result = queryLocalInterface instanceof AdManager ? (AdManager) queryLocalInterface : new AdManagerProxy(binder);
        }
        reply.recycle();
        return result;
    }
}
