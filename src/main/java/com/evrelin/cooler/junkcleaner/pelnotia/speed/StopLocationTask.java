/*
 * GMS task that unregisters the locator's listener from location updates. GmsLocator.stop queues
 * it through the client.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class StopLocationTask extends GmsTask
{
    final GmsLocator locator;
    StopLocationTask(GmsLocator gmsLocator, String name)
    {
        super(name);

        this.locator = gmsLocator;
    }

    @Override
    public void run() {
        locator.client.removeLocationUpdates(locator.locationListener);
    }
}
