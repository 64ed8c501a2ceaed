/*
 * A long press on the attached view opens the adapter's item info for that view, and returning
 * true marks the press as handled.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class ViewLongClickListener2 implements android.view.View.OnLongClickListener
{

    final ScanResultExpandAdapter adapter;

    ViewLongClickListener2(ScanResultExpandAdapter scanresultexpandadapter)
    {

        adapter = scanresultexpandadapter;
    }

    public boolean onLongClick(View view)
    {
        adapter.showItemInfo(view);
        return true;
    }
}
