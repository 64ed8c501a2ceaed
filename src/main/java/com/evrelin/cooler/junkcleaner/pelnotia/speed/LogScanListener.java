/*
 * Turns the result of the scan that JunkCleanHolder starts with an AudioJunkScanner into logCount,
 * then asks the holder to show it. Only onScanDone does any work, and the scan is never reported
 * as cancelled.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

class LogScanListener
  implements ExtendedScanCallback
{
  final JunkCleanHolder holder;
  
  LogScanListener(JunkCleanHolder holder)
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
    // The count is the sum of children over all sub-groups. For example, three sub-groups with 1,
    // 0 and 6 children give 7.
    List subGroups = ((ItemGroup)junkGroup).getSubGroups();
    // The count is this scan's, so a scan run again does not add to the last one.
    this.holder.logCount = 0;
    if (subGroups == null)
    {
      this.holder.refreshLogCount();
      return;
    }
    for (ItemGroup subGroup : (List<ItemGroup>)subGroups) {
      this.holder.logCount += subGroup.getChildren().size();
    }
    this.holder.refreshLogCount();
  }
  
  @Override
  public void onScanFinished(JunkGroup junkGroup) {}
  
  @Override
  public void onScanInfo(ScanInfo scanInfo) {}
}
