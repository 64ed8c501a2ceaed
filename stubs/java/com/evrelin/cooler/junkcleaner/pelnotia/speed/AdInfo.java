// Stand-in for the ShareMob ad SDK's ad creative info (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The creative info of a native ad; its priority ranks it among the ads of a placement.
 */
public class AdInfo {
    private final int priority;

    public AdInfo(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
