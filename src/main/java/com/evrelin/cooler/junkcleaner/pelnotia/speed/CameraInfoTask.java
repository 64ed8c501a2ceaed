package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

/**
 * Loads info for index 0 in execute() and shows it after the label in callback().
 */
class CameraInfoTask
  extends Task
{
  final DeviceInfoBaseHolder holder;
  final String label;
  
  CameraInfoTask(DeviceInfoBaseHolder paramDeviceInfoBaseHolder, String paramString)
  {
    this.holder = paramDeviceInfoBaseHolder;
    this.label = paramString;
  }
  
  @Override
  public void callback(Exception paramException)
  {
    TextView localTextView = this.holder.views.primaryCameraView;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(this.label);
    // If execute() failed, primaryInfo may still be null and is appended as "null".
    localStringBuilder.append(this.holder.primaryInfo);
    localTextView.setText(localStringBuilder.toString());
  }
  
  @Override
  public void execute()
  {
    // Runs off the UI thread, so it writes only the field, not the view.
    this.holder.primaryInfo = SystemInfoProvider.getInfo(0);
  }
}
