// Stand-in for the mobile-ads SDK's package signal collector (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;
import org.json.JSONObject;

/**
 * Collects the signals of the given packages.
 */
public interface PackageSignalCollector {
    JSONObject collect(List<String> packageNames);
}
