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
    // When there are no subgroups, the view is still refreshed so it shows the current value.
    if (localList == null)
    {
      this.holder.refreshApkCount();
      return;
    }
    for (ItemGroup localItemGroup : (List<ItemGroup>)localList) {
      // Adds to the running total. Nothing here resets it, so a repeated scan accumulates.
      this.holder.apkCount += localItemGroup.getChildren().size();
    }
    this.holder.refreshApkCount();
  }
  
  @Override
  public void onScanFinished(JunkGroup paramJunkGroup) {}
  
  @Override
  public void onScanInfo(ScanInfo paramScanInfo) {}
}
