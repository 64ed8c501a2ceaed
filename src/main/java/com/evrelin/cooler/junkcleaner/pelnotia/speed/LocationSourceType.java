/*
 * Tags the origin of a location handed to LocationCallback.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public enum LocationSourceType {
    GMS,
    INNER,
    HTTP,
    HTTP_GMS,
    HTTP_INNER
}
