// Stand-in for the measurement SDK's package info accessor (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The app's package details a component reads.
 */
public class PackageInfoProvider {
}
