/*
 * Card carrying show, click, dismiss and retry counters plus first and last show and click times,
 * each a plain field with a getter and setter. Nothing here increments or cross-checks them, so
 * callers must keep the counters and the first and last times consistent themselves.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class CardStats extends CardItem {
    /**
     * Counters start at zero, and the setters accept any int, negatives included.
     */
    private int showCount = 0;
    private int clickCount = 0;
    private int dismissCount = 0;
    private int retryCount = 0;

    /**
     * Times stay 0 until a setter stores one; the class fixes no unit, so callers decide what the
     * long holds.
     */
    private long firstShownTime = 0;
    private long lastShownTime = 0;
    private long firstClickTime = 0;
    private long lastClickTime = 0;

    public CardStats(AdOptions adOptions) {
        super(adOptions);
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getDismissCount() {
        return dismissCount;
    }

    public void setDismissCount(int dismissCount) {
        this.dismissCount = dismissCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public long getFirstShownTime() {
        return firstShownTime;
    }

    public void setFirstShownTime(long firstShownTime) {
        this.firstShownTime = firstShownTime;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void setLastShownTime(long lastShownTime) {
        this.lastShownTime = lastShownTime;
    }

    public long getFirstClickTime() {
        return firstClickTime;
    }

    public void setFirstClickTime(long firstClickTime) {
        this.firstClickTime = firstClickTime;
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }
}
