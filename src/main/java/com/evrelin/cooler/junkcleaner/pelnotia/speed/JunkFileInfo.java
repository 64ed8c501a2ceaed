/*
 * Mutable record of one junk entry: a title and path fixed at construction, byte sizes, a summary
 * text, a count and a selection flag that satisfies Selectable. The constructor chosen decides
 * which fields start filled; the rest keep Java defaults (null or 0).
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class JunkFileInfo implements Selectable {

  private String title;
  private String path;
  private long size;
  private long cacheSize;
  private String summary;
  private int count = 0;

  private boolean selected = false;

  public JunkFileInfo(){}

  /**
   * Size-based entry; summary stays null.
   */
  public JunkFileInfo(String title, String path, long size, long cacheSize) {
    this.title = title;
    this.path = path;
    this.size = size;
    this.cacheSize = cacheSize;
  }

  /**
   * Text-based entry; size and cacheSize stay 0.
   */
  public JunkFileInfo(String title, String path, String summary) {
    this.title = title;
    this.path = path;
    this.summary = summary;
  }

  public String getTitle() {
    return title;
  }

  public String getPath() {
    return path;
  }

  public long getCacheSize() {
    return cacheSize;
  }

  public void setCacheSize(long cacheSize) {
    this.cacheSize = cacheSize;
  }

  public long getSize() {
    return size;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override public boolean isSelected() {
    return selected;
  }

  /**
   * Flips the flag; two calls restore the original value.
   */
  public void toggleSelected() {
    this.selected = !this.selected;
  }
}
