/*
 * Runnable that calls onAllGranted on its PermissionCallback; notifyResult posts it when a grant
 * leaves nothing pending.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class GrantedRunnable implements Runnable {
    final PermissionCallback owner;

    GrantedRunnable(PermissionCallback permissionCallback) {
        this.owner = permissionCallback;
    }

    @Override
    public void run() {
        this.owner.onAllGranted();
    }
}
