/*
 * Binds the message entry of the navigation view. Taps open the message screen, and refresh sets
 * its summary from AdManager2's unread and total message lists.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 消息提示项
 */
public class MessageEntryView {
    private View container;
    private TextView summaryText;
    Context context;

    /**
     * Created before the constructor assigns context; this works because the listener reads
     * owner.context only when clicked.
     */
    private View.OnClickListener clickListener = new MessageEntryClickListener(this);

    public MessageEntryView(Context context, View parent) {
        this.context = context;
        container = parent.findViewById(R.id.navigation_item_notification);
        summaryText = (TextView) parent.findViewById(R.id.message_entry_text);
        container.setOnClickListener(clickListener);
    }

    public void refresh() {
        updateSummary();
    }

    private void updateSummary() {
        AdManager2 adManager = AdManager2.getInstance();

        boolean hasMessage = adManager.getUnreadMessages().size() > 0;
        // The empty-state string is the default, and it stays when the first unread message is
        // neither NORMAL_MSG nor IMAGE_MSG.
        String summary = context.getString(R.string.message_entry_empty);
        if (hasMessage) {
            // The first unread entry is shown; its content is read as a common message
            // content.
            CloudMessage junkItem = adManager.getUnreadMessages().get(0);
            if (junkItem.getMessageType().equals(MessageType.NORMAL_MSG) || junkItem.getMessageType().equals(MessageType.IMAGE_MSG)) {
                CommonMessageContent data = (CommonMessageContent) junkItem.getContent();
                summary = data.getText();
            }
        } else {
            // With no unread messages, the all-cleaned string shows only when the total list is
            // empty; e.g. 0 unread and 3 total keeps the empty-state text.
            int unclean = adManager.getMessages().size();

            if (unclean == 0) {
                summary = context.getString(R.string.message_entry_all_should_be_cleaned);
            }
        }

        summaryText.setText(summary);
    }
}
