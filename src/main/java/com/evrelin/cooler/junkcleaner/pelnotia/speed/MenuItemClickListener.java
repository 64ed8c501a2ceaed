/*
 * Single-method callback that receives the clicked MenuItem and returns a boolean result.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.MenuItem;

public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem menuItem);
}
