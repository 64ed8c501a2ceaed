/*
 * Boost notification tied to one package. show records a check and submits GameAppCheckTask, which
 * fills appLabel on this object and answers the callback. buildIntent puts that label in the title
 * and a random number in the content, so it needs a successful check first. onPrepare opens the
 * main screen routed to the memory cleaner.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

public class GameExitBoostNotification extends NotificationItem {
    String packageName;
    /**
     * Set only by GameAppCheckTask; stays null when the package lookup fails.
     */
    String appLabel;

    public GameExitBoostNotification(int notificationType, String packageName) {
        super(notificationType);
        this.packageName = packageName;
    }

    public void show(Context context, ResultCallback2 cb) {
        // A null callback returns before the check is recorded.
        if (cb == null) {
            return;
        }
        NotificationStats.recordCheck(context, this);
        GameAppCheckTask aTask = new GameAppCheckTask(this, context, cb);
        TaskScheduler.submit(aTask);
    }

    @Override
    protected Intent buildIntent(Context context) {
        Intent intent = new Intent();
        // In [20, 51), so the int cast gives 20 to 50; unlike the install-boost text, no percent
        // sign is appended.
        double random = (Math.random() * 31.0D + 20.0D);
        String randomInt = (int) random + "";
        String content = context.getString(R.string.game_exit_boost_notification_title1,
                ColorSpanHelper.colorText("#ff4c30", appLabel));
        String action = context.getString(R.string.boost_now);
        intent.putExtra("title", content);
        intent.putExtra("btn_text", action);
        intent.putExtra("icon", R.drawable.logo_3);
        intent.putExtra("content", context.getString(R.string.game_exit_boost_notification_content, ColorSpanHelper
                        .colorText("#ff4c30", randomInt)));

        return intent;
    }

    @Override
    public void onPrepare(Context context) {
        Intent boostClickIntent = new Intent(context, CleanMainActivity.class);
        boostClickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boostClickIntent.putExtra("jump_to_page",
                MemoryCleanActivity.class.getName());
        context.startActivity(boostClickIntent);
    }

    @Override
    public BaseDialogFragment createFragment(Activity context) {
        return null;
    }

    @Override
    public String getTypeKey() {
        return "notification_new_game_exit_boost";
    }

    @Override
    public int getNotificationId() {
        return 2;
    }
}
