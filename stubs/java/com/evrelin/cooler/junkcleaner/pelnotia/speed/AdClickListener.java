// Stand-in for the mobile-ads SDK's click listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears an ad click.
 */
public interface AdClickListener {
}
