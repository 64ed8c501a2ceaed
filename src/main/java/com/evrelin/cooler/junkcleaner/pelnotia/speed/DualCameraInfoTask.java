/*
 * Fetches two info strings, index 1 into secondaryInfo and index 0 into primaryInfo, in execute.
 * In callback it writes both to the holder's camera views, each value after its label.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

class DualCameraInfoTask
  extends Task
{
  final String firstLabel;
  final DeviceInfoBaseHolder holder;
  final String secondLabel;
  
  DualCameraInfoTask(DeviceInfoBaseHolder holder, String firstLabel, String secondLabel)
  {
    this.holder = holder;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
  
  @Override
  public void callback(Exception error)
  {
    // firstLabel is paired with secondaryInfo in the second camera view, and secondLabel with
    // primaryInfo in the primary view. requestDualCameraPermission passes its labels in that
    // order.
    TextView textView = this.holder.views.secondCameraView;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(this.firstLabel);
    stringBuilder.append(this.holder.secondaryInfo);
    textView.setText(stringBuilder.toString());
    textView = this.holder.views.primaryCameraView;
    stringBuilder = new StringBuilder();
    stringBuilder.append(this.secondLabel);
    stringBuilder.append(this.holder.primaryInfo);
    textView.setText(stringBuilder.toString());
  }
  
  @Override
  public void execute()
  {
    // Index 0 feeds primaryInfo here, just as in CameraInfoTask, so the primary view gets the same
    // value on both paths.
    this.holder.secondaryInfo = SystemInfoProvider.getInfo(1);
    this.holder.primaryInfo = SystemInfoProvider.getInfo(0);
  }
}
