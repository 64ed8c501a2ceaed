// Stand-in for the mobile-ads SDK's action event listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears action events.
 */
public interface ActionEventListener {
}
