/*
 * Runnable that calls onAllGranted on its PermissionCallback; notifyResult posts it when an
 * accepted not-found permission leaves nothing pending.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class AllGrantedRunnable implements Runnable {
    final PermissionCallback owner;

    AllGrantedRunnable(PermissionCallback permissionCallback) {
        this.owner = permissionCallback;
    }

    @Override
    public void run() {
        this.owner.onAllGranted();
    }
}
