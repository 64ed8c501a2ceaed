/*
 * Turns a tap on a large-file row of the scan result list into a start of LargeFileChooseActivity.
 * It packs the row's type, group and child position and a storage key for the row's data, and the
 * result comes back to the calling activity's onActivityResult.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.LargeFileChooseActivity;

class BigFileClickListener
    implements android.view.View.OnClickListener
{

    final ScanResultExpandAdapter adapter;

    BigFileClickListener(ScanResultExpandAdapter scanresultexpandadapter)
    {
        adapter = scanresultexpandadapter;
    }

    /**
     * Opens the large-file chooser for the tapped child and expects a result with request code 0.
     */
    public void onClick(View view)
    {
        ScanResultItemHolder itemviewholder = (ScanResultItemHolder)view.getTag();
        // adapter.context must be an Activity, because it is cast to one below to start the
        // chooser for a result.
        Intent intent = new Intent(adapter.context, LargeFileChooseActivity.class);
        // The group and child indices come from the holder tag, so the view must carry an
        // ScanResultItemHolder.
        intent.putExtra("type", adapter.groups.get(itemviewholder.groupPosition).getType());
        intent.putExtra("group", itemviewholder.groupPosition);
        intent.putExtra("child", itemviewholder.childPosition);
        // The child object is passed through AppContext.storeData under a key rather than inside
        // the intent.
        intent.putExtra("datakey", AppContext.storeData(((java.util.List)adapter.children.get(itemviewholder.groupPosition)).get(itemviewholder.childPosition)));
        ((Activity)adapter.context).startActivityForResult(intent, 0);
    }
}
