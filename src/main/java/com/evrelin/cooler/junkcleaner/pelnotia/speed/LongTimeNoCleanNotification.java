/*
 * Reminder that storage has not been cleaned for a while. show reports isDue, which needs both the
 * clean-notification interval and the long-time-no-use interval to have passed, and it records the
 * check after answering. cleanTime is formatted by SizeFormatter and highlighted in both the
 * notification content and the dialog message. onPrepare opens the main screen routed to the disk
 * cleaner and stores the click time in CleanPrefs.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

public class LongTimeNoCleanNotification extends NotificationItem {
    private long cleanTime = 0;

    public LongTimeNoCleanNotification(int notificationType, long cleanTime) {
        super(notificationType);
        this.cleanTime = cleanTime;
    }

    public void show(Context context, ResultCallback2 cb) {

        // Unlike the other notifications, the answer is given before the check is recorded; a null
        // callback records nothing.
        if (cb != null) {
            cb.onResult(isDue(context));
            NotificationStats.recordCheck(context, this);
        }
    }

    @Override
    protected Intent buildIntent(Context context) {
        Intent intent = new Intent();
        String content = context.getString(R.string.long_time_not_clean_notification_title);
        String action = context.getString(R.string.clean_it);
        String size = SizeFormatter.format(cleanTime);
        intent.putExtra("title", content);
        intent.putExtra("btn_text", action);
        intent.putExtra("icon", R.drawable.logo_4);
        intent.putExtra("content", context.getString(R.string.long_time_not_clean_notification_content,
                ColorSpanHelper.colorText("#ff4c30", size)));

        return intent;
    }

    @Override
    public BaseDialogFragment createFragment(Activity context) {
        String size = SizeFormatter.format(cleanTime);
        // The formatted size is both inserted into the message and passed as the part to
        // highlight.
        MessageSpannable msg = HighlightMessageHelper.build(context,
                context.getString(R.string.long_time_not_clean_notification_content, size),
                        size);

        BgStyleDialogFragment bgStyleDialogFragment = new BgStyleDialogFragment();
        LongTimeNoCleanClickListener listener = new LongTimeNoCleanClickListener(this, context);
        bgStyleDialogFragment.setClickListener(listener);

        // Unlike the heat dialogs, this one gets icon and title arguments and no custom view.
        Bundle args = new Bundle();
        args.putInt("icon", R.drawable.icon_notification_storage);
        args.putString("title", context.getString(R.string.long_time_not_clean_notification_title));
        args.putSerializable("msg", msg);
        args.putString("action", context.getString(R.string.clean_it));
        bgStyleDialogFragment.setArguments(args);
        return bgStyleDialogFragment;
    }

    @Override
    public void onPrepare(Context context) {
        Intent cleanClickIntent = new Intent(context, CleanMainActivity.class);
        cleanClickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cleanClickIntent.putExtra("jump_to_page",
                DiskCleanActivity.class.getName());
        context.startActivity(cleanClickIntent);
        CleanPrefs.setDiskCleanClickTime(context, System.currentTimeMillis());
    }

    private boolean isDue(Context context) {
        // First gate: too soon after the last clean notification means false, however long ago the
        // last clean was.
        boolean complexCondition =
                System.currentTimeMillis()
                        - CleanPrefs.getLastCleanNotificationTime(context)
                        < AppCloudConfigs.getCleanPushShowInterval();
        if (complexCondition) {
            return false;
        }
        // Second gate: with a 3-day interval, a last clean 4 days ago gives true and one 2 days
        // ago gives false.
        boolean timeCondition =
                System.currentTimeMillis() - CleanPrefs.getLastCleanTime()
                        >= AppCloudConfigs.getLongTimeNoUseInterval();
        return timeCondition;
    }

    @Override
    public String getTypeKey() {
        return "notification_new_long_time_no_clean";
    }

    @Override
    public int getNotificationId() {
        return 1;
    }
}
