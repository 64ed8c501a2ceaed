/*
 * A feed card that asks the user to turn on notifications. bind fills the title, message, button
 * and icon views inherited from SummaryViewHolder with fixed resources, and sends taps on the
 * whole card and on its button to the inherited click listener. onCardClick first reports the
 * click to the shared FeedCardRegistry with the card's item, placement and adapter position, and
 * then opens the system notification settings for this package.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

/**
 * The card asking to turn on the app's notifications; a tap opens the app's notification
 * settings.
 */
public class NotificationViewHolder extends SummaryViewHolder {

    public NotificationViewHolder(View itemView) {
        super(itemView);
    }

    public static View createView(ViewGroup parent) {
        return SummaryViewHolder.createView(parent);
    }

    @Override
    public void bind(CardItem item) {
        // Stored so that onCardClick can report which item was tapped.
        this.item = item;
        titleView.setText(R.string.feed_notification_title);
        messageView.setText(R.string.feed_notification_msg);
        buttonView.setText(R.string.feed_notification_btn);
        iconView.setImageResource(R.drawable.card_icon_notification);
        // The card and its button share one listener, so a tap on either does the same thing.
        itemView.setOnClickListener(clickListener);
        buttonView.setOnClickListener(clickListener);
    }

    @Override
    public void onCardClick(View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is not bound to
        // an adapter position when the tap arrives.
        FeedCardRegistry.getRegistry().onCardClicked(item, placement, getAdapterPosition());
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, v.getContext().getPackageName());
        // A view's context need not be an Activity, and starting an activity from a context that
        // is not an Activity without NEW_TASK throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        v.getContext().startActivity(intent);
    }
}
