// Stand-in for the mobile-ads SDK's leave-app listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears an ad take the user out of the app.
 */
public interface AdLeftApplicationListener {
}
