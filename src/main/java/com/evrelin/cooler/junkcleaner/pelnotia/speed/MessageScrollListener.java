/*
 * Marking happens in onScroll, which fires whenever the visible window changes; scroll state
 * changes are ignored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.AbsListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.message.MessageActivity;

/**
 * Marks the messages that scroll into view in the message centre as read.
 */
public class MessageScrollListener implements AbsListView.OnScrollListener {
    private final MessageActivity activity;

    public MessageScrollListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Visits only the visible positions, bounded by totalItemCount. Header rows such as the
        // refresh header are skipped because their items are not CloudMessage.
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount && i < totalItemCount; i++) {
            Object item = view.getItemAtPosition(i);
            if (item instanceof CloudMessage) {
                ((CloudMessage) item).setRead(true);
            }
        }
    }
}
