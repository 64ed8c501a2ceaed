// Stand-in for the mobile-ads SDK's ad flow step (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A step of the ad flow that runs as an action.
 */
public interface AdFlowItem extends Action {
}
