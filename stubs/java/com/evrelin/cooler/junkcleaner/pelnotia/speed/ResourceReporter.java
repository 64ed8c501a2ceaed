// Stand-in for the mobile-ads SDK's resource reporter (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

/**
 * Reports the resources an ad used.
 */
public interface ResourceReporter {
    void report(List<String> resources);
}
