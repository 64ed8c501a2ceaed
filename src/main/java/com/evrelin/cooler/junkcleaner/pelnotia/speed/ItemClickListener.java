/*
 * Hands a click on any row of an AdapterView to the adapter's onClick with the row view; the
 * position and id arguments are not used.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ScanResultExpandAdapter adapter;

    ItemClickListener(ScanResultExpandAdapter scanresultexpandadapter)
    {
        adapter = scanresultexpandadapter;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        adapter.onClick(view);
    }
}
