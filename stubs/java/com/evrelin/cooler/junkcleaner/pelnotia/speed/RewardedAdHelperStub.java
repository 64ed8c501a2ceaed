// Stand-in for the mobile-ads SDK's Binder stub of IRewardedAdHelper (outside code); only its
// asInterface is used.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a Binder into the IRewardedAdHelper it carries in this process.
 */
final class RewardedAdHelperStub {
    private RewardedAdHelperStub() {
    }

    static RewardedAdHelper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IRewardedAdHelper");
        // A binder from another process gives null in this stub; the SDK's generated stub wraps
        // such a binder in a proxy.
        return local instanceof RewardedAdHelper ? (RewardedAdHelper) local : null;
    }
}
