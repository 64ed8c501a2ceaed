/*
 * Toggles a CleanItem's deletable flag when its row's view is clicked, and shows or hides the
 * row's sub-list to match.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class ToggleClickListener implements android.view.View.OnClickListener
{
    final ScanResultExpandAdapter adapter;

    ToggleClickListener(ScanResultExpandAdapter scanresultexpandadapter)
    {
        adapter = scanresultexpandadapter;
    }

    public void onClick(View view)
    {
        // The clicked view must carry a ScanResultItemHolder tag whose data is a CleanItem. The
        // cast runs before the subList check, so this applies even to rows without a sub-list.
        ScanResultItemHolder itemviewholder = (ScanResultItemHolder)view.getTag();
        CleanItem cleanitem = (CleanItem)itemviewholder.data;
        // Rows without a sub-list are left unchanged.
        if(itemviewholder.subList == null)
        {
        } else
        {
            cleanitem.setDeletable(!cleanitem.isDeletable());
            // The list is hidden while the item is deletable.
            itemviewholder.subList.setVisibility(cleanitem.isDeletable() ? View.GONE : View.VISIBLE);
            return;
        }
    }
}
