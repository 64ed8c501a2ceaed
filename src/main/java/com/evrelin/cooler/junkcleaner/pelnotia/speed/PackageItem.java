/*
 * Package entry that keeps the package name in the inherited label field and its size in
 * lastModified. The display label is looked up through PackageManager on the first getLabel call
 * and cached in name. isAvailable always reports false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageItem extends JunkSubItem
{
    private boolean labelLoaded = false;

    public PackageItem(String packageName, long obsolteSize)
    {
        this.label = packageName;
        this.lastModified = obsolteSize;
    }

    public String getPackageName()
    {
        return this.label;
    }

    public long getCacheSize()
    {
        return this.lastModified;
    }

    public String getLabel(Context context)
    {
        // The lookup runs once; later calls return the cached name.
        if (!labelLoaded)
        {
            try
            {
                this.name = context.getPackageManager().getApplicationInfo(
                        getPackageName(), 0).loadLabel(
                        context.getPackageManager()).toString();
            } catch (final PackageManager.NameNotFoundException e)
            {
            }
            // Set even when the package isn't found, so a failed lookup is not retried and name
            // keeps its earlier value.
            labelLoaded = true;
        }
        return this.name;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
