// Stand-in for the bundled ads SDK's dagger.Lazy under another name (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A value made on first get() and kept.
 */
public interface LazyInstance<T> extends Provider<T> {
}
