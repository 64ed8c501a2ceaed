/*
 * Declares no methods; it is the common type for ads passed to listeners and callbacks.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface AdObject {
}
