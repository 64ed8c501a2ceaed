/*
 * Junk summary card that starts its own work in the constructor. StorageSizeTask fills the total,
 * and three scanners each report to a scan listener, which counts sub-group children into
 * apkCount, cacheCount or logCount and calls the matching refresh method. Each refresh submits a
 * callback that writes the count into its view. The four entry views share JunkCleanClickListener,
 * which opens the file manager with a type chosen by view id.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class JunkCleanHolder
  extends BaseViewHolder
{
  TextView apkCountView;
  ExtendedScanCallback apkScanListener;
  /**
   * Written by the scan listeners and read by the count callbacks; every count starts at 0.
   */
  int apkCount;
  TextView cacheCountView;
  ExtendedScanCallback cacheScanListener;
  int cacheCount;
  View.OnClickListener clickListener;
  Context context;
  TextView junkTotalView;
  /**
   * Set by StorageSizeTask.execute from the scan's file count and shown by its callback.
   */
  int junkTotal;
  ExtendedScanCallback logScanListener;
  TextView logCountView;
  int logCount;
  
  public JunkCleanHolder(View view)
  {
    super(view);
    this.junkTotal = 0;
    this.cacheCount = 0;
    this.apkCount = 0;
    this.logCount = 0;
    this.clickListener = new JunkCleanClickListener(this);
    // The listeners must exist before the scanners below are built with them.
    this.cacheScanListener = new CacheScanListener(this);
    this.apkScanListener = new ApkScanListener(this);
    this.logScanListener = new LogScanListener(this);
    this.context = view.getContext();
    this.apkCountView = ((TextView)view.findViewById(2131231079));
    this.cacheCountView = ((TextView)view.findViewById(2131231090));
    this.logCountView = ((TextView)view.findViewById(2131231058));
    this.junkTotalView = ((TextView)view.findViewById(2131231064));
    TextView textView = this.junkTotalView;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("");
    stringBuilder.append(this.junkTotal);
    // The total shows 0 until StorageSizeTask's callback replaces it.
    textView.setText(stringBuilder.toString());
    // On SDK 10 and below, this entry is hidden, but it still gets the click
    // listener below.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
      view.findViewById(2131231059).setVisibility(View.GONE);
    }
    // Work starts in the constructor, not in bind, so each new holder runs fresh scans and
    // rebinding does not rescan.
    TaskScheduler.submit(new StorageSizeTask(this));
    // The video scanner reports to the cache listener and the audio scanner to the log listener,
    // so those views show the counts from these scans.
    VideoScanner videoScanner = new VideoScanner(this.cacheScanListener);
    ApkFileScanner apkFileScanner = new ApkFileScanner(this.apkScanListener);
    AudioJunkScanner audioJunkScanner = new AudioJunkScanner(this.logScanListener);
    TaskScheduler.submit(videoScanner);
    TaskScheduler.submit(apkFileScanner);
    TaskScheduler.submit(audioJunkScanner);
    view.findViewById(2131231060).setOnClickListener(this.clickListener);
    view.findViewById(2131231062).setOnClickListener(this.clickListener);
    view.findViewById(2131231061).setOnClickListener(this.clickListener);
    view.findViewById(2131231059).setOnClickListener(this.clickListener);
  }
  
  public static View inflateJunkCleanCard(ViewGroup parent)
  {
    return LayoutInflater.from(parent.getContext()).inflate(2131361904, parent, false);
  }
  
  @Override
  public void bind(CardItem cardItem)
  {
    // There is nothing card-specific to bind; the data comes from the work started in the
    // constructor.
    super.bind(cardItem);
  }
  
  @Override
  public void onRecycle()
  {
    super.onRecycle();
  }
  
  /**
   * The count is shown through a task submitted to TaskScheduler rather than by setting the text
   * directly here.
   */
  final void refreshApkCount()
  {
    TaskScheduler.submit(new ApkCountCallback(this));
  }
  
  final void refreshCacheCount()
  {
    TaskScheduler.submit(new CacheCountCallback(this));
  }
  
  final void refreshLogCount()
  {
    TaskScheduler.submit(new LogCountCallback(this));
  }
}
