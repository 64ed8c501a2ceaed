/*
 * Timer task for the GMS locator. If the locator has neither responded nor already timed out, it
 * sets timedOut and asks notifyResult for an expired result, so a late run adds no second result.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class GmsFirstTimeout implements Runnable
{
    final GmsLocator locator;

    GmsFirstTimeout(GmsLocator gmsLocator)
    {
        this.locator = gmsLocator;
    }

    @Override
    public void run() {
        if (!locator.responded && !locator.timedOut) {
            locator.timedOut = true;
            Logger.d("SZ.Location.GMS", "GMS******timeout1");
            locator.notifyResult(true, null);
        }
    }
}
