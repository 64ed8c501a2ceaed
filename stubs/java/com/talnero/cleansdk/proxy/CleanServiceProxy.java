// Stand-in for com.talnero.cleansdk.proxy.CleanServiceProxy of the clean SDK (outside code).
package com.talnero.cleansdk.proxy;

import android.os.RemoteException;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.ICleanService;
import com.talnero.cleansdk.service.CleanService;

/**
 * The app's handle on the clean service. The app reads mCleanService by reflection; a() gives the
 * single proxy and a(key, value) stores a preference in the service.
 */
public class CleanServiceProxy {
    private static ICleanService mCleanService = new CleanService();
    private static final CleanServiceProxy INSTANCE = new CleanServiceProxy();

    public static CleanServiceProxy a() {
        return INSTANCE;
    }

    public boolean a(String key, String value) {
        try {
            return mCleanService.checkPermission(key, value);
        } catch (RemoteException e) {
            return false;
        }
    }
}
