/*
 * Runnable that reports one denied permission by calling onDenied on its PermissionCallback;
 * notifyResult posts it to the callback's looper.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class DeniedRunnable implements Runnable {
    final PermissionCallback owner;
    /**
     * The permission that was denied, passed unchanged to onDenied.
     */
    final String permission;

    DeniedRunnable(PermissionCallback permissionCallback, String permission) {
        this.owner = permissionCallback;
        this.permission = permission;
    }

    @Override
    public void run() {
        this.owner.onDenied(this.permission);
    }
}
