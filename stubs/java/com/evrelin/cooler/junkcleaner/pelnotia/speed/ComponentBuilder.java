// Stand-in for dagger's component builder (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Builds a component.
 */
public interface ComponentBuilder<T> {
    T build();
}
