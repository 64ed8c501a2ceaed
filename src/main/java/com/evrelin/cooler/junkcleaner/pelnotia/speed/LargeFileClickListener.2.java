package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.LargeFileChooseActivity;

class LargeFileClickListener
    implements android.view.View.OnClickListener
{

    final ScanResultExpandAdapter adapter;

    LargeFileClickListener(ScanResultExpandAdapter scanresultexpandadapter)
    {
        adapter = scanresultexpandadapter;
    }

    /**
     * Opens the large-file chooser for the tapped child and expects a result with request code 0.
     */
    public void onClick(View view)
    {
        ItemViewHolder itemviewholder = (ItemViewHolder)view.getTag();
        Intent intent = new Intent(adapter.context, LargeFileChooseActivity.class);
        // The group and child indices come from the holder tag, so the view must carry an
        // ItemViewHolder.
        intent.putExtra("type", ((CleanGroup)adapter.groups.get(itemviewholder.groupIndex)).getType());
        intent.putExtra("group", itemviewholder.groupIndex);
        intent.putExtra("child", itemviewholder.childIndex);
        // The child object is passed through AppContext.storeData under a key rather than inside
        // the intent.
        intent.putExtra("datakey", AppContext.storeData(((java.util.List)adapter.children.get(itemviewholder.groupIndex)).get(itemviewholder.childIndex)));
        ((Activity)adapter.context).startActivityForResult(intent, 0);
    }
}
