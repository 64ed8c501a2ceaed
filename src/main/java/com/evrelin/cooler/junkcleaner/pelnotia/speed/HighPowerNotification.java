/*
 * Notification about apps draining the battery. show first applies the battery notification
 * interval, then picks a path: when the "checkShowImp" count reaches the configured threshold it
 * scans background apps at once, otherwise it asks for CPU usage and BatteryCheckCallback scans
 * only if usage is high enough. The scan, BackgroundAppsCheckTask, replaces items and answers the
 * callback. items then drives the count text in buildIntent and createFragment and the icon rows
 * in the dialog and the RemoteViews layout, and onPrepare opens the main screen routed to the
 * battery saver.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

import java.util.ArrayList;
import java.util.List;

public class HighPowerNotification extends NotificationItem {

    /**
     * Apps found by the last background scan; empty until BackgroundAppsCheckTask runs, and null
     * afterwards if the checker returned null.
     */
    List<CleanItem> items = new ArrayList<>();

    public HighPowerNotification(int notificationType) {
        super(notificationType);
    }

    /**
     * A null callback returns before the check is recorded. If the last battery notification was
     * 10 minutes ago and the interval is 30 minutes, the answer is false without any scan.
     */
    public void show(Context context, ResultCallback2 cb) {
        if (cb == null) {
            return;
        }
        NotificationStats.recordCheck(context, this);
        boolean complexCondition =
                System.currentTimeMillis()
                        - CleanPrefs.getLastBatteryNotificationTime(context)
                        < AppCloudConfigs.getBatteryNotificationShowInterval();
        if (complexCondition) {
            cb.onResult(false);
            return;
        }
        // When this count is at or above getBatteryUseFastMemory(), the CPU reading is skipped;
        // below it, whether a scan runs depends on CPU usage.
        long checkTimes = CleanManager.INSTANCE.getChecker("checkShowImp").getCount(context);

        if (checkTimes >= AppCloudConfigs.getBatteryUseFastMemory()) {
            requestCheck(context, cb);
        } else {
            BatteryCheckCallback batteryCheckCallback =
                    new BatteryCheckCallback(this, context, cb);
            SystemInfoProvider.requestCpuUsage(batteryCheckCallback);
        }
    }

    @Override
    protected Intent buildIntent(Context context) {
        // No "title" extra is set; the count sentence goes into content.
        Intent intent = new Intent();
        // items.size() is read directly, so items must not be null when this runs.
        String content = context.getString(R.string.high_power_notification_title,
                ColorSpanHelper.colorText("#ff4c30",
                        context.getString(R.string.battery_high_power_number,
                                String.valueOf(items.size()))));
        String action = context.getString(R.string.boost_now);
        intent.putExtra("btn_text", action);
        intent.putExtra("icon", R.drawable.logo_5);
        intent.putExtra("content", content);

        return intent;
    }

    @Override
    public BaseDialogFragment createFragment(Activity context) {
        String countText =
                context.getString(R.string.battery_high_power_number, String.valueOf(items.size()));
        // The count text serves both as the format argument and as the part to highlight, so the
        // highlight lands on the number of apps.
        String section = countText;
        MessageSpannable msg = HighlightMessageHelper
                .build(context, context.getString(R.string.high_power_dialog_section,
                                countText),
                        section);

        BgStyleDialogFragment bgStyleDialogFragment = new BgStyleDialogFragment();
        HighPowerClickListener listener =
                new HighPowerClickListener(this, context);
        bgStyleDialogFragment.setClickListener(listener);
        addViews(bgStyleDialogFragment, context);

        Bundle args = new Bundle();
        args.putSerializable("msg", msg);
        args.putString("action", context.getString(R.string.get_details));
        bgStyleDialogFragment.setArguments(args);
        return bgStyleDialogFragment;
    }

    private void addViews(BgStyleDialogFragment bgStyleDialogFragment, Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        int width = context.getResources().getDimensionPixelSize(R.dimen.dp_33);
        int height = context.getResources().getDimensionPixelSize(2131099893);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_3);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        // The same LayoutParams object is shared by every icon, giving each the same size and
        // right margin.
        lp.rightMargin = margin;
        int size = 0;
        if (null != items) {
            size = items.size();
        }
        // at most six icons; the sixth turns into a "more" icon when further apps exist
        int count = size > 6 ? 6 : size;
        // For 9 apps count is 6: indexes 0 to 4 get app icons and index 5 gets the overflow icon;
        // for 4 apps all four get app icons.
        for (int i = 0; i < count; i++) {
            CleanItem junkChild = items.get(i);
            ImageView ivIcon = new ImageView(context);
            try {
                if (i == 5 && size > 6) {
                    ivIcon.setImageResource(R.drawable.download_master_icon_smallfoot);
                } else {
                    ivIcon.setImageBitmap(AppIconLoader.loadIcon(context, junkChild.getFilePath()));
                }
            } catch (Exception e) {
                // An icon that fails to load is not added, so the row can hold fewer icons than
                // count.
                continue;
            }
            layout.addView(ivIcon, lp);
        }
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
        flp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_18);
        bgStyleDialogFragment.setCustomView(layout, flp);
    }

    @Override
    public void onPrepare(Context context) {
        Intent enableClickIntent = new Intent(context, CleanMainActivity.class);
        enableClickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        enableClickIntent.putExtra("jump_to_page",
                BatterySaverActivity.class.getName());
        context.startActivity(enableClickIntent);
    }

    final void requestCheck(Context context, ResultCallback2 cb) {
        // Reached from show directly, and from BatteryCheckCallback after a high CPU reading.
        BackgroundAppsCheckTask task = new BackgroundAppsCheckTask(this, context, cb);
        TaskScheduler.submit(task);
    }

    @Override
    public RemoteViews createCustomView(Context context) {
        ScreenInfo screenInfo = ScreenInfo.get(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.layout_high_power_consumption_notification);
        // Screen height minus the dp_24 and dp_31 sizes and three dp_14 sizes.
        int iconHeight =
                screenInfo.h - context.getResources().getDimensionPixelSize(
                        R.dimen.dp_24) - context.getResources()
                        .getDimensionPixelSize(R.dimen.dp_31)
                        - context.getResources().getDimensionPixelSize(R.dimen.dp_14) * 3;
        // number of icons that fit on the screen, at most six
        int availableHeight =
                iconHeight / context.getResources().getDimensionPixelSize(R.dimen.dp_42);
        // For example, 1500 px left over and a dp_42 of 126 px gives 11, capped to 6; a result of
        // 0 or less draws no icons.
        if (availableHeight > 6) {
            availableHeight = 6;
        }
        int size = 0;
        if (null != items) {
            size = items.size();
        }
        int count = size > availableHeight ? availableHeight : size;
        for (int i = 0; i < count; i++) {
            CleanItem junkChild = items.get(i);
            try {
                // The overflow image always goes to ivIcon6, whatever the slot count.
                if (i == availableHeight - 1 && size > availableHeight) {
                    remoteViews.setImageViewResource(R.id.ivIcon6, 2131165725);
                    remoteViews.setViewVisibility(R.id.ivIcon6, View.VISIBLE);
                } else {
                    // i stays below count, which is at most 6, so the index stays within iconIds.
                    remoteViews.setImageViewBitmap(iconIds[i],
                            AppIconLoader.loadIcon(context, junkChild.getFilePath()));
                    remoteViews.setViewVisibility(iconIds[i], View.VISIBLE);
                }
            } catch (Exception e) {
                // icons that fail to load are skipped
            }
        }

        return remoteViews;
    }

    /**
     * View ids of the six icon slots in the custom layout, indexed by item position.
     */
    private int[] iconIds = new int[] {
       R.id.ivIcon1, R.id.ivIcon2, R.id.ivIcon3, R.id.ivIcon4, R.id.ivIcon5, R.id.ivIcon6
    };

    @Override
    public String getTypeKey() {
        return "notification_new_high_power";
    }

    @Override
    public int getNotificationId() {
        return 3;
    }
}
