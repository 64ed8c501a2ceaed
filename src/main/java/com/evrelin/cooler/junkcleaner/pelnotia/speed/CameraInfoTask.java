/*
 * In execute, fetches one info string with SystemInfoProvider.getInfo(0) into the holder's
 * primaryInfo. In callback, writes the label followed by that value into the primary camera view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

class CameraInfoTask
  extends Task
{
  final DeviceInfoBaseHolder holder;
  final String label;
  
  CameraInfoTask(DeviceInfoBaseHolder holder, String label)
  {
    this.holder = holder;
    this.label = label;
  }
  
  @Override
  public void callback(Exception error)
  {
    // The label is joined directly to the value with no separator, so any spacing must be in the
    // label string.
    TextView textView = this.holder.views.primaryCameraView;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(this.label);
    stringBuilder.append(this.holder.primaryInfo);
    textView.setText(stringBuilder.toString());
  }
  
  @Override
  public void execute()
  {
    this.holder.primaryInfo = SystemInfoProvider.getInfo(0);
  }
}
