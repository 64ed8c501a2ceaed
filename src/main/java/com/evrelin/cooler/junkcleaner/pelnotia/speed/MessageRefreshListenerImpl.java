/*
 * Answers the list's pull by asking MessageActivity.requestMessages for a forced pull load after a
 * pause of 500. That load also shows the unread-count hint and closes the refresh header.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.message.MessageActivity;

/**
 * Pull-to-refresh of the message list: reloads the messages after a short pause, then closes the
 * list's refresh header.
 */
public class MessageRefreshListenerImpl implements RefreshListener {
    private final MessageActivity activity;

    public MessageRefreshListenerImpl(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MessageActivity.requestMessages(activity, true, 500, true);
    }
}
