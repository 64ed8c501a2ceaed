package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

/**
 * Adds up the children of every subgroup into the holder's apkCount.
 */
class ApkScanListener
  implements ExtendedScanCallback
{
  final JunkCleanHolder holder;
  
  ApkScanListener(JunkCleanHolder paramJunkCleanHolder)
  {
    this.holder = paramJunkCleanHolder;
  }
  
  @Override
  public boolean isCancelled()
  {
    // Always false, so the scan is never cancelled from here.
    return false;
  }
  
  @Override
  public void onScanDone(JunkGroup paramJunkGroup)
  {
    List localList = ((ItemGroup)paramJunkGroup).getSubGroups();
    // The count is this scan's, so a scan run again does not add to the last one.
    this.holder.apkCount = 0;
    // When there are no subgroups, the view is still refreshed so it shows the current value.
    if (localList == null)
    {
      this.holder.refreshApkCount();
      return;
    }
    for (ItemGroup localItemGroup : (List<ItemGroup>)localList) {
      this.holder.apkCount += localItemGroup.getChildren().size();
    }
    this.holder.refreshApkCount();
  }
  
  @Override
  public void onScanFinished(JunkGroup paramJunkGroup) {}
  
  @Override
  public void onScanInfo(ScanInfo paramScanInfo) {}
}
