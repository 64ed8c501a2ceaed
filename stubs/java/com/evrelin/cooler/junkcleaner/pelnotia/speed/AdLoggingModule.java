// Stand-in for the mobile-ads SDK's AdLoggingModule module (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A module of the ad component.
 */
public class AdLoggingModule {
}
