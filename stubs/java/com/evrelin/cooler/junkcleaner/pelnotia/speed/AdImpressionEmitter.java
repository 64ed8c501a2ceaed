// Stand-in for the mobile-ads SDK's impression emitter (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

/**
 * Sends impressions to its bound listeners.
 */
public class AdImpressionEmitter extends EventEmitter<AdImpressionListener> {
    public AdImpressionEmitter(Set<Binding<AdImpressionListener>> listeners) {
        super(listeners);
    }
}
