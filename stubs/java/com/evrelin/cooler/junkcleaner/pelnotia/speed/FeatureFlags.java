// Stand-in for the measurement SDK's feature flags accessor (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The measurement features a component checks.
 */
public class FeatureFlags {
}
