// Stand-in for the mobile-ads SDK's result mapper (a Function) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Turns one value into another.
 */
public interface Mapper<A, B> {
    B apply(A value);
}
