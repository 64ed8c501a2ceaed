/*
 * Continues the dual-camera flow after a permission request. On grant it re-enters
 * requestDualCameraPermission; on denial only the primary camera view gets the resource string,
 * and the second view is left unchanged.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class DualCameraPermissionCallback
  extends PermissionCallback
{
  final DeviceInfoBaseHolder holder;
  
  DualCameraPermissionCallback(DeviceInfoBaseHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onAllGranted()
  {
    this.holder.requestDualCameraPermission();
  }
  
  @Override
  public void onDenied(String permission)
  {
    this.holder.views.primaryCameraView.setText(this.holder.context.getResources().getString(2131558998));
  }
}
