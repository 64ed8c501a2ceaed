/*
 * Has a single constant, ConnChange.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Why {@link com.evrelin.cooler.junkcleaner.pelnotia.speed.service.CommonService} was started; it
 * travels in the service intent's "StartType" extra.
 */
public enum StartType {
    ConnChange
}
