// Stand-in for the mobile-ads SDK's default ad loader (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Loads ads the default way.
 */
public class DefaultAdStrategy implements AdStrategy {
}
