// Stand-in for the mobile-ads SDK's action registry (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

/**
 * Holds the actions bound to run on their executors.
 */
public class ActionRegistry {
    private final Set<Binding<Action>> bindings;

    public ActionRegistry(Set<Binding<Action>> bindings) {
        this.bindings = bindings;
    }
}
