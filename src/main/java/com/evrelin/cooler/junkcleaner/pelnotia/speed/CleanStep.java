/*
 * Subclasses supply the step's work by overriding onCreate.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * One step the clean SDK's dispatch thread starts, in order, through onCreate.
 */
public abstract class CleanStep {

    public abstract void onCreate();
}
