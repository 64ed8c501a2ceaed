// Stand-in for the bundled ads SDK's injection Provider under another name (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A Provider under the name the request-signal part of the bundled graph uses.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
