/*
 * Routes a tap on the junk summary card to an activity chosen by the owner's current mode and by
 * which view was tapped, then reports the click to FeedCardRegistry. diskMode is read at click
 * time, so the target follows whichever card the owner bound last.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.settings.WhiteListCacheActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.settings.WhiteListMemoryActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.settings.WhiteListMemoryAddActivity;

import java.util.ArrayList;

class JunkSummaryClickListener implements View.OnClickListener
{

    final JunkSummaryViewHolder owner;

    JunkSummaryClickListener(JunkSummaryViewHolder owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        Intent in = null;
        // In disk mode the "more" view opens DiskCleanActivity and any other view wired to this
        // listener opens WhiteListCacheActivity. In memory mode "more" opens the add screen
        // carrying the stored white list, and other views open WhiteListMemoryActivity.
        if (owner.diskMode)
        {
            if (v.getId() == R.id.more)
                in = new Intent(owner.titleView.getContext(), DiskCleanActivity.class);
            else
                in = new Intent(owner.titleView.getContext(), WhiteListCacheActivity.class);
        } else
        {
            if (v.getId() == R.id.more)
            {
                in = new Intent(owner.titleView.getContext(), WhiteListMemoryAddActivity.class);
                // If the query throws, the method returns before starting an activity or reporting
                // the click, while the finally block still closes the database opened here.
                try
                {
                    ArrayList<MemoryRecord> list = (ArrayList) WhiteListDao.queryAll(
                        DatabaseManager.getInstance(owner.titleView.getContext()).openDatabase());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", list);
                    in.putExtras(bundle);
                } catch (Exception e)
                {
                    return;
                } finally
                {
                    DatabaseManager.getInstance(owner.titleView.getContext()).closeDatabase();
                }
            } else
                in = new Intent(owner.titleView.getContext(), WhiteListMemoryActivity.class);
        }
        owner.titleView.getContext().startActivity(in);
        FeedCardRegistry.getInstance().reportClick(owner.placement, owner.item, owner.getAdapterPosition());
    }

}
