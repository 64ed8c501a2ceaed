// Stand-in for the bundled ads SDK's injection Provider under another name (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A Provider under the name the speed part of the bundled graph uses.
 */
public interface Source<T> extends Provider<T> {
}
