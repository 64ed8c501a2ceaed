/*
 * Sends a long press on any AdapterView row to the adapter's showItemInfo with the row view, and
 * returns true so the long press counts as consumed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{

    final ScanResultExpandAdapter adapter;

    ItemLongClickListener(ScanResultExpandAdapter scanresultexpandadapter)
    {

        adapter = scanresultexpandadapter;
    }

    public boolean onItemLongClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        adapter.showItemInfo(view);
        return true;
    }
}
