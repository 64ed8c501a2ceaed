// Stand-in for androidx.core's ActivityCompat.SharedElementCallback21Impl, which is private there
// (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The platform SharedElementCallback that a SharedElementsReadyAdapter belongs to.
 */
class SharedElementHost {
}
