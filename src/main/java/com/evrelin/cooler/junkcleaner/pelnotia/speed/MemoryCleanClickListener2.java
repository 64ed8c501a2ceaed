/*
 * Opens MemoryCleanActivity from the owner's action view's context on any tap, then reports the
 * click to FeedCardRegistry with the owner's placement, item and current adapter position.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

class MemoryCleanClickListener2 implements View.OnClickListener
{

    final MemoryCleanViewHolder owner;

    MemoryCleanClickListener2(MemoryCleanViewHolder owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        Intent in = new Intent(owner.actionView.getContext(), MemoryCleanActivity.class);
        owner.actionView.getContext().startActivity(in);
        FeedCardRegistry.getInstance().reportClick(owner.placement, owner.item, owner.getAdapterPosition());
    }

}
