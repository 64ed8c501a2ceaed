// Stand-in for the mobile-ads SDK's RewardItem (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A reward: its type and amount.
 */
public interface Reward {
    String getType();

    int getAmount();
}
