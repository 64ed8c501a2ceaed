/*
 * Plain holder of view references. The constructor hands itself to the holder's bindViews, which
 * fills the public fields from the item view, so any field that method does not set stays null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of the device card, looked up by the holder's bindViews.
 */
public class DeviceInfoViews {

    public TextView brandView;
    public TextView modelView;
    public TextView hardwareView;
    public TextView ramView;
    public TextView storageView;
    public TextView androidVersionView;
    public TextView secondCameraView;
    public TextView primaryCameraView;
    public ProgressBar memoryProgress;
    public TextView availableMemoryView;
    public TextView totalMemoryView;
    public TextView externalStorageView;
    public View memoryClickArea;
    public View cleanClickArea;

    public DeviceInfoViews(DeviceInfoBaseHolder holder, View itemView) {
        holder.bindViews(itemView, this);
    }
}
