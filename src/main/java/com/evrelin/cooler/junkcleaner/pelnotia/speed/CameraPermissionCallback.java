/*
 * Continues the single-camera flow after a permission request. On grant it calls
 * requestCameraPermission again, which now finds the permission and submits CameraInfoTask. On
 * denial the primary camera view shows a resource string.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class CameraPermissionCallback
  extends PermissionCallback
{
  final DeviceInfoBaseHolder holder;
  
  CameraPermissionCallback(DeviceInfoBaseHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onAllGranted()
  {
    this.holder.requestCameraPermission();
  }
  
  @Override
  public void onDenied(String permission)
  {
    this.holder.views.primaryCameraView.setText(this.holder.context.getResources().getString(2131558998));
  }
}
