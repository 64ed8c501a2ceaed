// Stand-in for the mobile-ads SDK's remote ad loader (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Loads ads through the remote service.
 */
public class RemoteAdStrategy implements AdStrategy {
}
