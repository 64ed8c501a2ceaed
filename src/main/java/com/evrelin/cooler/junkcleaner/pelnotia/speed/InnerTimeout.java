/*
 * Timer task that reports an expired result to the inner locator. It has no guard flag, so
 * notifyResult falls back to last known or saved locations and stops updates.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class InnerTimeout implements Runnable
{
    final InnerLocator locator;

    InnerTimeout(InnerLocator innerLocator)
    {
        this.locator = innerLocator;
    }

    @Override
    public void run() {
        Logger.d("SZ.Location.Inner", "Inner*****time out");
        locator.notifyResult(true, null);
    }
}
