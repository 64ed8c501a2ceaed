/*
 * Holds one app's package name, a timestamp, a selection flag that starts true, and a size and
 * percent set by callers. The label is looked up through PackageManager once, in the constructor.
 * compareTo sorts entries newest timestamp first.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppEntry implements Comparable
{
    private String packageName;
    private long timestamp;
    private String appName;
    private Context context;
    private boolean selected = true;
    private double size;
    private double percent;

    @Override
    public int compareTo(Object other)
    {
        // The cast means comparing with anything other than an AppEntry throws ClassCastException.
        return compareTimestamp((AppEntry) other);
    }

    public AppEntry(Context context, String packageName, long timestamp)
    {
        this.context = context;
        this.timestamp = timestamp;
        this.packageName = packageName;
        this.loadAppName(packageName);
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String getPackageName()
    {
        return this.packageName;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public String getAppName()
    {
        return this.appName;
    }

    public void setSize(double d)
    {
        size = d;

    }

    public double getSize()
    {
        return size;

    }

    public void setPercent(double d)
    {
        this.percent = d;

    }

    public double getPercent()
    {
        return percent;
    }
    public int compareTimestamp(AppEntry item)
    {
        // The arguments are reversed for descending order: timestamps 200 and 100 sort as 200,
        // then 100.
        return Long.compare(item.getTimestamp(), this.getTimestamp());
    }

    private void loadAppName(String packageName)
    {

        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = null;

        try {
            ai = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An uninstalled package leaves appName null, so getAppName returns null and toString
            // prints "null" for the name.
            return;
        }

        this.appName = ai.loadLabel(pm).toString();
    }

    @Override
    public String toString()
    {
        return this.appName + "," + this.size + "," + this.packageName;
    }
}
