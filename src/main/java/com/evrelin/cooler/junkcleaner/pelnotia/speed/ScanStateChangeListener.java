/*
 * On any auth result, granted or not, rechecks whether CleanResultFragment shows the permission
 * banner.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class ScanStateChangeListener implements AuthCallback {
    final CleanResultFragment fragment;

    ScanStateChangeListener(CleanResultFragment fragment) {
        this.fragment = fragment;
    }

    public void onAuthResult(boolean content) {
        this.fragment.updatePermissionView();
    }
}
