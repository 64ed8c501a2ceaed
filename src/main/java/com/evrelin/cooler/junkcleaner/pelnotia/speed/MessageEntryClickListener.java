/*
 * Opens MessageActivity from the owning MessageEntryView's context and reports the launch as
 * coming from navigation.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.message.MessageActivity;

class MessageEntryClickListener implements View.OnClickListener {
    final MessageEntryView owner;

    MessageEntryClickListener(MessageEntryView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Context is read from the owner at click time; the MessageEntryView constructor has set
        // it by then.
        Intent intent = new Intent(owner.context, MessageActivity.class);
        owner.context.startActivity(intent);
        Stats.reportEvent(owner.context, "UF_LaunchMessageFrom", "from_navigation");
    }
}
