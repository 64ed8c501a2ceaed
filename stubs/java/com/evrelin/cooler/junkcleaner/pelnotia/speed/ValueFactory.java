// Stand-in for dagger.internal.Factory under another name in the bundled ads SDK (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A generated provider of one binding, under the name the listener part of the graph uses.
 */
public interface ValueFactory extends ValueProvider {
}
