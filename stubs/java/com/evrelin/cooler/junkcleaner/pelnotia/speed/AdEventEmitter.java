// Stand-in for the mobile-ads SDK's ad event emitter (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

/**
 * Sends ad events to its bound listeners.
 */
public class AdEventEmitter extends EventEmitter<AdEventReceiver> {
    public AdEventEmitter(Set<Binding<AdEventReceiver>> listeners) {
        super(listeners);
    }
}
