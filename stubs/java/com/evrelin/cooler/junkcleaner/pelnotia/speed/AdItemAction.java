// Stand-in for the mobile-ads SDK's ad item action (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * An action on an ad item.
 */
public interface AdItemAction extends Action {
}
