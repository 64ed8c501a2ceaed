// Stand-in for the ShareMob ad SDK's JS ad view interface (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Marks a view that shows ShareMob JS ads.
 */
public interface JsAdViewInterface {
}
