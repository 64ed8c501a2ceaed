// Stand-in for the speed SDK's binding registry (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Keeps bindings.
 */
public interface BindingRegistry<T> {
}
