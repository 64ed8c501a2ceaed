/*
 * Turns the APK scan's result into a count on JunkCleanHolder and then asks the holder to show it.
 * Only onScanDone does any work, and the scan is never reported as cancelled.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

class ApkScanListener
  implements ExtendedScanCallback
{
  final JunkCleanHolder holder;
  
  ApkScanListener(JunkCleanHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public boolean isCancelled()
  {
    return false;
  }
  
  @Override
  public void onScanDone(JunkGroup junkGroup)
  {
    // The count is the sum of children over all sub-groups. For example, sub-groups with 3 and 4
    // children give 7.
    List subGroups = ((ItemGroup)junkGroup).getSubGroups();
    // The count is this scan's, so a scan run again does not add to the last one.
    this.holder.apkCount = 0;
    if (subGroups == null)
    {
      this.holder.refreshApkCount();
      return;
    }
    for (ItemGroup subGroup : (List<ItemGroup>)subGroups) {
      this.holder.apkCount += subGroup.getChildren().size();
    }
    this.holder.refreshApkCount();
  }
  
  @Override
  public void onScanFinished(JunkGroup junkGroup) {}
  
  @Override
  public void onScanInfo(ScanInfo scanInfo) {}
}
