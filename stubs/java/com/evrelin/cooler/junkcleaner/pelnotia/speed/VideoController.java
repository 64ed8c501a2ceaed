// Stand-in for the mobile-ads SDK's Binder interface IVideoController (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IVideoController Binder interface; its calls are not used here.
 */
public interface VideoController extends IInterface {
}
