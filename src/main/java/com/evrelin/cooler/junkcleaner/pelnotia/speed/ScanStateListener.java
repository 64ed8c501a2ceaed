/*
 * Receives scan progress from DataManager. Each intermediate event refreshes the shown junk size.
 * The finish event marks the scan done, stops the dots loop, strips the dots from the status text
 * and shows the final size.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

class ScanStateListener implements ProgressListener {
    final HomeViewHolder home;

    ScanStateListener(HomeViewHolder homeViewHolder) {
        this.home = homeViewHolder;
    }

    @Override
    public void onScanInfo(ScanInfo scanInfo) {
        this.home.refreshSize();
    }

    @Override
    public void onGroupScanned(int categoryType, CleanGroup junkGroup) {
        this.home.refreshSize();
    }

    @Override
    public void onScanFinished(List<CleanGroup> junkGroups, List<List<CleanItem>> junksInGroups) {
        // The flag is set first, so ScanSizeListener stops adding dots to any later size update.
        this.home.scanFinished = true;
        this.home.dotsHandler.removeMessages(0);
        TextView tvHeader = this.home.statusText;
        tvHeader.setText(this.home.stripDecorations(tvHeader.getText().toString()));
        this.home.refreshSize();
    }
}
