/*
 * Decides whether a memory-boost notification may be shown and builds its content. show records a
 * check, then reports false while the time since the last memory notification is under the
 * configured interval, and true otherwise. buildIntent fills the title, button text, icon and a
 * content line holding a random percentage. onPrepare opens the main screen routed to the memory
 * cleaner.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

public class ApkInstallBoostNotification extends NotificationItem {
    public ApkInstallBoostNotification(int notificationType) {
        super(notificationType);
    }

    /**
     * A null callback returns before anything is recorded. With an interval of 3,600,000 ms and a
     * last memory notification 1,000,000 ms ago, the difference is under the interval and the
     * result is false.
     */
    public void show(Context context, ResultCallback2 cb) {
        if (cb == null) {
            return;
        }
        NotificationStats.recordCheck(context, this);
        boolean complexCondition =
                System.currentTimeMillis()
                        - CleanPrefs.getLastMemoryNotificationTime(context)
                        < AppCloudConfigs.getMemoryNotificationShowInterval();
        if (complexCondition) {
            cb.onResult(false);
        } else {
            cb.onResult(true);
        }
    }

    @Override
    protected Intent buildIntent(Context context) {
        Intent intent = new Intent();
        // Math.random() is in [0, 1), so this value is in [25, 51) and the int cast below yields
        // 25 to 50.
        double random = (Math.random() * 26.0D + 25.0D);
        String randomInt = (int) random + "";
        String content = context.getString(R.string.boost_notification_title);
        String action = context.getString(2131558692);
        intent.putExtra("title", content);
        intent.putExtra("btn_text", action);
        intent.putExtra("icon", R.drawable.logo_1);
        intent.putExtra("content", context.getString(R.string.boost_notification_content,
                        ColorSpanHelper.colorText("#ff4c30", randomInt + "%")));
        return intent;
    }

    @Override
    public void onPrepare(Context context) {
        Intent boostClickIntent = new Intent(context, CleanMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is what allows starting an activity from a context that is not an
        // Activity.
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
        return "notification_new_apk_install_boost";
    }

    @Override
    public int getNotificationId() {
        return 2;
    }
}
