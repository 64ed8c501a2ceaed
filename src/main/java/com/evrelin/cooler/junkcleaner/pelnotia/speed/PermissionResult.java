/*
 * Outcome of one permission check as handled by PermissionCallback.notifyResult: granted, denied,
 * or not a known system permission.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public enum PermissionResult {
    GRANTED,
    DENIED,
    NOT_FOUND;
}
