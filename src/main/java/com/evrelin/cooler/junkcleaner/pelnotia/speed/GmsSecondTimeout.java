/*
 * Final timer task for the GMS locator. Unlike the first timeout it checks only timedOut, so it
 * reports an expired result even after a response, unless a timeout already fired.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class GmsSecondTimeout implements Runnable
{
    final GmsLocator locator;

    GmsSecondTimeout(GmsLocator gmsLocator)
    {
        this.locator = gmsLocator;
    }

    @Override
    public void run() {
        if (locator.timedOut)
            return;

        locator.timedOut = true;
        Logger.d("SZ.Location.GMS", "GMS******timeout2");
        locator.notifyResult(true, null);
    }
}
