/*
 * Runnable with a name, which GmsConnectionManager.execute logs before running or queuing it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public abstract class GmsTask implements Runnable {
    String name;

    public GmsTask(String name) {
        this.name = name;
    }
}
