// Stand-in for the mobile-ads SDK's injection Provider (javax.inject.Provider) bundled into the app
// package (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hands out an instance of T on each get().
 */
public interface Provider<T> {
    T get();
}
