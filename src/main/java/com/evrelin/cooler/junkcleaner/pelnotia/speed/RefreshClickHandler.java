/*
 * Passes the tap to MessageActivity.requestMessages with the fixed arguments true, 0 and false;
 * the tapped view is not used.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.message.MessageActivity;

/**
 * The message centre's refresh button: reloads the messages and tells how many are new.
 */
public class RefreshClickHandler implements View.OnClickListener {
    private final MessageActivity activity;

    public RefreshClickHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MessageActivity.requestMessages(activity, true, 0, false);
    }
}
