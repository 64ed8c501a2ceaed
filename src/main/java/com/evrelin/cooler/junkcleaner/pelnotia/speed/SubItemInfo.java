/*
 * Holds one media-type summary for an app row (its icon, total size and label), which
 * AppListAdapter.bindHolder fills and then copies into a numbered row.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.drawable.Drawable;

class SubItemInfo {

  private Drawable icon;
  private long size;
  private String name;
  final AppListAdapter adapter;

  SubItemInfo(AppListAdapter adapter) {
    this.adapter = adapter;
  }

  public Drawable getIcon() {
    return icon;
  }

  public void setIcon(Drawable icon) {
    this.icon = icon;
  }

  public long getSize() {
    return size;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
