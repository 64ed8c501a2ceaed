// Stand-in for the ShareMob ad SDK's ad action callback (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears the actions a user takes on a ShareMob ad.
 */
public interface AdActionCallback {
}
