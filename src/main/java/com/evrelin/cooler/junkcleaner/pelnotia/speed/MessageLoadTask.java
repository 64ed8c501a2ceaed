/*
 * execute takes a snapshot of AdManager2's messages and counts the unread ones. callback then
 * pushes that snapshot into MessageActivity, its adapter, the empty state and the header. Only the
 * isPull and isForce flags decide whether the refresh header closes and the hint banner slides in.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.message.MessageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the cloud messages AdManager2 holds into the message centre: the list, or its empty state
 * when there are none, and the count in the header. A forced load (refresh button or pull) also
 * slides in a hint with the number of unread messages; a pull closes the refresh header.
 */
public class MessageLoadTask extends BackgroundTask {
    private final MessageActivity activity;
    private final boolean isForce;
    private final boolean isPull;
    /**
     * Null until execute runs, so callback changes nothing when execute did not finish.
     */
    private List<CloudMessage> messages;
    private int unreadCount;

    public MessageLoadTask(MessageActivity activity, boolean isForce, boolean isPull) {
        this.activity = activity;
        this.isForce = isForce;
        this.isPull = isPull;
    }

    @Override
    public void execute() {
        AdManager2 adManager = AdManager2.getInstance();
        // A copy, so removals from AdManager2's list, such as a row delete, do not alter what the
        // adapter shows until the next load.
        messages = new ArrayList<>(adManager.getMessages());
        // Counted at load time, so the hint reports the unread number as it stood when execute
        // ran.
        unreadCount = adManager.getUnreadMessages().size();
    }

    @Override
    public void callback(Exception error) {
        // Views are not touched once the activity is finishing.
        if (activity.isFinishing() || messages == null) {
            return;
        }
        // The activity and the adapter receive the same list instance.
        MessageActivity.setMessages(activity, messages);
        MessageActivity.getMessageAdapter(activity).setMessages(messages);
        boolean empty = messages.isEmpty();
        // The empty state and the list are always shown exclusively: exactly one is visible.
        MessageActivity.getEmptyStateView(activity).setVisibility(empty ? View.VISIBLE : View.GONE);
        MessageActivity.getMessageList(activity).setVisibility(empty ? View.GONE : View.VISIBLE);
        MessageActivity.getHeaderText(activity).setText(
                activity.getString(R.string.message_center_count, messages.size()));
        // Only a pull opened the refresh header, so only a pull closes it.
        if (isPull) {
            MessageActivity.getMessageList(activity).stopRefresh();
        }
        if (isForce) {
            // Example: 3 unread formats message_center_new with 3; 0 unread uses
            // message_center_no_new.
            String hint = unreadCount > 0 ? activity.getString(R.string.message_center_new, unreadCount)
                    : activity.getString(R.string.message_center_no_new);
            MessageActivity.showSlideMessage(MessageActivity.getPlaceholderView(activity),
                    MessageActivity.getPlaceholderText(activity), hint);
        }
    }
}
