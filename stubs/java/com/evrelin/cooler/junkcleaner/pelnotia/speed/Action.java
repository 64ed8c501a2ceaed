// Stand-in for the mobile-ads SDK's deferred action (act()) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Something the ad graph runs once when it is asked to.
 */
public interface Action {
    void act();
}
