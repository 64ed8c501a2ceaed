/*
 * Fills a device info view once, during construction. It shows brand, model, hardware, total RAM,
 * free storage, the Android version, camera info and, when the views exist, available memory with
 * a progress bar. Camera text arrives later: a permission check leads either to a permission
 * request whose callback calls back into this holder, or straight to a CameraInfoTask or
 * DualCameraInfoTask submitted to TaskScheduler. Both click areas share MemoryCleanClickListener,
 * which calls onCardClick, and subclasses override that method to open another screen.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

import java.util.List;
import java.util.Locale;

public class DeviceInfoBaseHolder
  extends BaseViewHolder
{
  /**
   * Field initialisers run before the constructor body, so the listener already exists when
   * bindDeviceInfo wires the click areas.
   */
  private View.OnClickListener clickListener = new MemoryCleanClickListener(this);
  public Context context;
  protected DeviceInfoViews views;
  /**
   * Written by the camera tasks' execute and read by their callbacks. secondaryInfo is used only
   * on the dual-camera path.
   */
  String primaryInfo;
  String secondaryInfo;
  
  public DeviceInfoBaseHolder(View view)
  {
    super(view);
    this.views = new DeviceInfoViews(this, view);
    this.context = view.getContext();
    // Called from the constructor, so the data is read once per holder. A subclass that overrides
    // bindDeviceInfo would run before its own fields are initialised.
    bindDeviceInfo();
  }
  
  protected void bindDeviceInfo()
  {
    // Labels come from the application context's resources, not from the view's context.
    String internalLabel = AppContext.get().getResources().getString(2131558850);
    String externalLabel = AppContext.get().getResources().getString(2131558851);
    this.views.brandView.setText(Build.BRAND);
    this.views.modelView.setText(Build.MODEL);
    this.views.hardwareView.setText(Build.HARDWARE);
    // Total memory is multiplied by 1024 twice before formatting; the total text and the progress
    // percent below use the same scaled value.
    this.views.ramView.setText(SizeFormatter.format(MemoryUtils.getTotalMemory() * 1024L * 1024L));
    List volumes = AppsRepository.getStorageVolumes(AppContext.get());
    long internalFree;
    // With fewer than two volumes the external row is hidden. Otherwise the volume at index 1 is
    // measured for the external row. Internal free space is read from the data directory on both
    // paths.
    if (volumes.size() < 2)
    {
      this.views.externalStorageView.setVisibility(View.GONE);
      internalFree = StorageUtils.getAvailableSpace(Environment.getDataDirectory().getPath());
      this.views.storageView.setText(internalLabel + SizeFormatter.format(internalFree));
    }
    else
    {
      internalFree = StorageUtils.getAvailableSpace(Environment.getDataDirectory().getPath());
      long externalFree = StorageUtils.getAvailableSpace(((StorageVolume)volumes.get(1)).path);
      this.views.storageView.setText(internalLabel + SizeFormatter.format(internalFree));
      this.views.externalStorageView.setText(externalLabel + SizeFormatter.format(externalFree));
    }
    this.views.androidVersionView.setText(Build.VERSION.RELEASE);
    // On SDK 8 exactly, Camera.getNumberOfCameras is not called and the single path is taken. From
    // SDK 9, a count of 1 takes the single path and any other count the dual path. Below SDK 8 no
    // camera info is requested and the second camera view stays visible.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO)
    {
      this.views.secondCameraView.setVisibility(View.GONE);
      requestCameraPermission();
    }
    else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
    {
      if (Camera.getNumberOfCameras() == 1)
      {
        this.views.secondCameraView.setVisibility(View.GONE);
        requestCameraPermission();
      }
      else
      {
        requestDualCameraPermission();
      }
    }
    // When either view is null, the available text, the total text and the progress are all
    // skipped.
    if ((this.views.availableMemoryView != null) && (this.views.totalMemoryView != null))
    {
      this.views.availableMemoryView.setText(SizeFormatter.format(MemoryUtils.getAvailableMemory()));
      // In right-to-left locales, the slash goes after the total instead of before
      // it.
      if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)) {
        this.views.totalMemoryView.setText(SizeFormatter.format(MemoryUtils.getTotalMemory() * 1024L * 1024L) + "/");
      } else {
        this.views.totalMemoryView.setText("/" + SizeFormatter.format(MemoryUtils.getTotalMemory() * 1024L * 1024L));
      }
      // The progress bar gets available memory as a percent of the scaled total, cast to int, so
      // any fraction is dropped.
      this.views.memoryProgress.setProgress((int)SizeFormatter.percent(MemoryUtils.getAvailableMemory(), MemoryUtils.getTotalMemory() * 1024L * 1024L));
    }
    // The memory click area is wired without a null check, so the layout must provide it; the
    // clean area is optional.
    this.views.memoryClickArea.setOnClickListener(this.clickListener);
    if (this.views.cleanClickArea != null) {
      this.views.cleanClickArea.setOnClickListener(this.clickListener);
    }
  }
  
  public static View inflateDeviceInfoView(ViewGroup parent)
  {
    return LayoutInflater.from(parent.getContext()).inflate(2131361927, parent, false);
  }
  
  final void requestCameraPermission()
  {
    String rearLabel = AppContext.get().getResources().getString(2131558840);
    // When the permission is missing, the request casts the holder's context to Activity, so on
    // this path that context must be an Activity. On grant, CameraPermissionCallback calls this
    // method again, and this time it reaches the else branch.
    if (!PermissionsManager.getInstance().checkPermission(this.context, "android.permission.CAMERA"))
    {
      PermissionsManager.getInstance().requestPermissions((Activity)this.context, PermissionsManager.CAMERA_PERMISSIONS, new CameraPermissionCallback(this));
    }
    else
    {
      // With the permission already held, the task is submitted directly; its callback writes the
      // label plus primaryInfo into the primary camera view.
      CameraInfoTask cameraInfoTask = new CameraInfoTask(this, rearLabel);
      TaskScheduler.submit(cameraInfoTask);
    }
  }
  
  final void requestDualCameraPermission()
  {
    String frontLabel = AppContext.get().getResources().getString(2131558841);
    String rearLabel = AppContext.get().getResources().getString(2131558840);
    if (!PermissionsManager.getInstance().checkPermission(this.context, "android.permission.CAMERA"))
    {
      // Same flow as requestCameraPermission, but the grant callback re-enters this method and the
      // task fills both camera views.
      PermissionsManager.getInstance().requestPermissions((Activity)this.context, PermissionsManager.CAMERA_PERMISSIONS, new DualCameraPermissionCallback(this));
    }
    else
    {
      DualCameraInfoTask dualCameraInfoTask = new DualCameraInfoTask(this, frontLabel, rearLabel);
      TaskScheduler.submit(dualCameraInfoTask);
    }
  }
  
  /**
   * Looks up every DeviceInfoViews field in the given view. bindDeviceInfo checks only
   * availableMemoryView, totalMemoryView and cleanClickArea for null.
   */
  protected void bindViews(View view, DeviceInfoViews deviceInfoViews)
  {
    deviceInfoViews.brandView = ((TextView)view.findViewById(2131231072));
    deviceInfoViews.modelView = ((TextView)view.findViewById(2131231073));
    deviceInfoViews.hardwareView = ((TextView)view.findViewById(2131231069));
    deviceInfoViews.ramView = ((TextView)view.findViewById(2131231071));
    deviceInfoViews.storageView = ((TextView)view.findViewById(2131231074));
    deviceInfoViews.androidVersionView = ((TextView)view.findViewById(2131231077));
    deviceInfoViews.secondCameraView = ((TextView)view.findViewById(2131231066));
    deviceInfoViews.primaryCameraView = ((TextView)view.findViewById(2131231065));
    deviceInfoViews.memoryProgress = ((ProgressBar)view.findViewById(2131231078));
    deviceInfoViews.availableMemoryView = ((TextView)view.findViewById(2131231080));
    deviceInfoViews.totalMemoryView = ((TextView)view.findViewById(2131231088));
    deviceInfoViews.externalStorageView = ((TextView)view.findViewById(2131231076));
    deviceInfoViews.memoryClickArea = view.findViewById(2131231063);
    deviceInfoViews.cleanClickArea = view.findViewById(2131231068);
  }
  
  /**
   * Default target for both click areas: opens MemoryCleanActivity with the entry source
   * "device_info".
   */
  protected void onCardClick()
  {
    Intent intent = new Intent(this.context, MemoryCleanActivity.class);
    EntrySource.putSource(intent, "device_info");
    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an
    // Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.context.startActivity(intent);
  }
}
