// Stand-in for protobuf-lite's Internal.EnumLiteMap as bundled with an SDK (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Maps numbers to the constants of an enum.
 */
public interface NumberMap<T> {
}
