// Stand-in for the speed SDK's binding lookup (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Finds a binding by kind and name.
 */
public interface BindingSource<T> {
    ValueProvider<T> lookup(int kind, String name);
}
