// Stand-in for the ShareMob ad SDK's load type (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * How a JS ad is loaded; the loader gets the ordinal.
 */
public enum LoadType {
    NOTMAL, PRELOAD
}
