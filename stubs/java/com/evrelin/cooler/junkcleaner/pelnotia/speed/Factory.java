// Stand-in for dagger.internal.Factory as bundled with the mobile-ads SDK (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A generated provider of one binding.
 */
public interface Factory extends Provider {
}
