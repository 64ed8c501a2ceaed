// Stand-in for the mobile-ads SDK's client proxy of IVideoController (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;

/**
 * Client side of IVideoController over a Binder.
 */
final class VideoControllerProxy extends ProxyBase implements VideoController {
    VideoControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoController");
    }
}
