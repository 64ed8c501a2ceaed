// Stand-in for the mobile-ads SDK's reward parcel (zzato) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A reward's type and amount, as sent to a remote listener.
 */
public class RewardData implements Reward {
    private final String type;
    private final int amount;

    public RewardData(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getAmount() {
        return amount;
    }
}
