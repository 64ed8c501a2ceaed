package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A rejected missing permission is reported through onDenied, not a separate hook.
 */
class NotFoundRunnable implements Runnable {
    final PermissionCallback owner;
    final String permission;

    NotFoundRunnable(final PermissionCallback permissionCallback, final String str) {
        this.owner = permissionCallback;
        this.permission = str;
    }

    @Override
    public void run() {
        this.owner.onDenied(this.permission);
    }
}
