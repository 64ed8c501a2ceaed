/*
 * Handles clicks on the app-manage card's header and button. It starts AppManageActivity from the
 * title view's context, then reports the click to the feed card registry with the holder's
 * placement, bound item and current adapter position.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.manage.AppManageActivity;

class AppManageClickListener implements View.OnClickListener {
    final AppManageViewHolder holder;

    AppManageClickListener(AppManageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.titleView.getContext(), AppManageActivity.class);
        holder.titleView.getContext().startActivity(intent);

        FeedCardRegistry.getRegistry().onItemClick(holder.placement, holder.item, holder.getAdapterPosition());
    }
}
