/*
 * Runnable that reports a not-found permission through onDenied, so callers see it as a denial.
 * notifyResult posts it when onPermissionNotFound returns false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class NotFoundRunnable implements Runnable {
    final PermissionCallback owner;
    final String permission;

    NotFoundRunnable(final PermissionCallback permissionCallback, final String permission) {
        this.owner = permissionCallback;
        this.permission = permission;
    }

    @Override
    public void run() {
        this.owner.onDenied(this.permission);
    }
}
