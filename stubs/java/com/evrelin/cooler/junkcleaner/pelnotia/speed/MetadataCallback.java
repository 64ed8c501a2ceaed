// Stand-in for the mobile-ads SDK's Binder interface IMetadataCallback (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IMetadataCallback Binder interface; its calls are not used here.
 */
public interface MetadataCallback extends IInterface {
}
