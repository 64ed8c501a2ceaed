package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

/**
 * Loads info for indexes 1 and 0, then shows them in the second and primary camera rows.
 */
class DualCameraInfoTask
  extends Task
{
  final String firstLabel;
  final DeviceInfoBaseHolder holder;
  final String secondLabel;
  
  DualCameraInfoTask(DeviceInfoBaseHolder paramDeviceInfoBaseHolder, String paramString1, String paramString2)
  {
    this.holder = paramDeviceInfoBaseHolder;
    this.firstLabel = paramString1;
    this.secondLabel = paramString2;
  }
  
  @Override
  public void callback(Exception paramException)
  {
    TextView localTextView = this.holder.views.secondCameraView;
    StringBuilder localStringBuilder = new StringBuilder();
    // firstLabel goes with index 1 in the second camera row, and secondLabel with index 0 in the
    // primary row.
    localStringBuilder.append(this.firstLabel);
    localStringBuilder.append(this.holder.secondaryInfo);
    localTextView.setText(localStringBuilder.toString());
    localTextView = this.holder.views.primaryCameraView;
    localStringBuilder = new StringBuilder();
    localStringBuilder.append(this.secondLabel);
    localStringBuilder.append(this.holder.primaryInfo);
    localTextView.setText(localStringBuilder.toString());
  }
  
  @Override
  public void execute()
  {
    // Both fields are written off the UI thread and read only in callback().
    this.holder.secondaryInfo = SystemInfoProvider.getInfo(1);
    this.holder.primaryInfo = SystemInfoProvider.getInfo(0);
  }
}
