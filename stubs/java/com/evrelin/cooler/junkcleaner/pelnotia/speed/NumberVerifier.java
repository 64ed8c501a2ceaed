// Stand-in for protobuf-lite's Internal.EnumVerifier as bundled with an SDK (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Tells whether a number belongs to an enum.
 */
public interface NumberVerifier {
    boolean test(int number);
}
