/*
 * Stores the reported item as pendingItem, which CleanResultFragment.onResume checks for removal
 * or installation.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class ItemSelectionListener implements ChangeListener {
    final CleanResultFragment fragment;

    ItemSelectionListener(CleanResultFragment fragment) {
        this.fragment = fragment;
    }

    public void onChange(CleanItem content) {
        this.fragment.pendingItem = content;
    }
}
