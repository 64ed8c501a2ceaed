/*
 * Builds and posts the app's notifications: a push-style reminder from an intent of text extras, a
 * per-item reminder from a NotificationItem, and an ongoing quick-tool menu. buildPromptIntent
 * picks a reminder type from junk size, battery, memory and elapsed-time preferences and packs its
 * text into the extras that showIntentNotification reads. The push reminder uses notification id
 * 0, item reminders use the item's id, and the menu uses id 200; cancelNotification removes either
 * id 0 or id 200. The static tables map menu positions to view ids, icons and click indexes, and
 * the menu loop reads them in parallel.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.service.NotificationReceiver;

public class NotificationHelper {

    /**
     * For a menu position i, the button, image and text arrays of one style hold the view ids of
     * the same button, and showMenuNotification walks them together, so the arrays of one style
     * must keep equal length and order.
     */
    public static final int[] shortMenuButtonIds;
    public static final int[] fullMenuButtonIds;
    public static final int[] shortMenuImageIds;
    public static final int[] fullMenuImageIds;
    /**
     * Despite the name, these hold the view ids of the button labels whose text color the menu
     * loop sets.
     */
    public static final int[] shortMenuTextColorIds;
    public static final int[] fullMenuTextColorIds;
    public static final int[] lightThemeColorIds;
    public static final int[] darkThemeColorIds;
    /**
     * Icon tables in halves of six: getProgressIconRes uses the progress table for positions 0 to
     * 5 and the extra table for positions 6 to 11, picking the day or night variant by style.
     */
    public static final int[] dayProgressIconIds;
    public static final int[] dayExtraIconIds;
    public static final int[] nightProgressIconIds;
    public static final int[] nightExtraIconIds;
    /**
     * Click indexes, sent both as the ButtonId extra and as the PendingIntent request code.
     * Positions 0 to 5 read the primary table and 6 to 11 the secondary one, and the twelve values
     * all differ, so every button gets its own PendingIntent.
     */
    public static final int[] primaryMenuIndexes;
    public static final int[] secondaryMenuIndexes;
    /**
     * Set from the short menu table, so it is six.
     */
    public static final int buttonCount;

    static {
        shortMenuButtonIds = new int[6];

        shortMenuButtonIds[0] = R.id.nm_menu_super;
        shortMenuButtonIds[1] = R.id.nm_menu_sf;
        shortMenuButtonIds[2] = R.id.nm_menu_battery;
        shortMenuButtonIds[3] = R.id.nm_menu_sd;
        shortMenuButtonIds[4] = R.id.nm_menu_sd_clean;
        shortMenuButtonIds[5] = R.id.nm_menu_search;
        fullMenuButtonIds = new int[12];

        fullMenuButtonIds[0] = R.id.nm_menu_battery_saver;
        fullMenuButtonIds[1] = R.id.nm_menu_notification_quick_switch;
        fullMenuButtonIds[2] = R.id.nm_menu_data_usage;
        fullMenuButtonIds[3] = R.id.nm_menu_notification_cleaner;
        fullMenuButtonIds[4] = R.id.nm_menu_super;
        fullMenuButtonIds[5] = R.id.nm_menu_sf;
        fullMenuButtonIds[6] = R.id.nm_menu_battery;
        fullMenuButtonIds[7] = R.id.nm_menu_sd_clean;
        fullMenuButtonIds[8] = R.id.nm_menu_cool;
        fullMenuButtonIds[9] = R.id.nm_menu_boost;
        fullMenuButtonIds[10] = R.id.nm_menu_notification_quick_settings;
        fullMenuButtonIds[11] = R.id.nm_menu_search;
        shortMenuImageIds = new int[6];

        shortMenuImageIds[0] = R.id.nm_menu_super_icon;
        shortMenuImageIds[1] = R.id.nm_menu_sf_icon;
        shortMenuImageIds[2] = R.id.nm_menu_battery_icon;
        shortMenuImageIds[3] = R.id.nm_menu_sd_icon;
        shortMenuImageIds[4] = R.id.nm_menu_sd_clean_icon;
        shortMenuImageIds[5] = R.id.nm_menu_search_icon;
        fullMenuImageIds = new int[12];

        fullMenuImageIds[0] = R.id.nm_menu_battery_saver_icon;
        fullMenuImageIds[1] = R.id.nm_menu_notification_quick_switch_icon;
        fullMenuImageIds[2] = R.id.nm_menu_data_usage_icon;
        fullMenuImageIds[3] = R.id.nm_menu_notification_cleaner_icon;
        fullMenuImageIds[4] = R.id.nm_menu_super_icon;
        fullMenuImageIds[5] = R.id.nm_menu_sf_icon;
        fullMenuImageIds[6] = R.id.nm_menu_battery_icon;
        fullMenuImageIds[7] = R.id.nm_menu_sd_clean_icon;
        fullMenuImageIds[8] = R.id.nm_menu_cool_icon;
        fullMenuImageIds[9] = R.id.nm_menu_boost_icon;
        fullMenuImageIds[10] = R.id.nm_menu_notification_quick_settings_icon;
        fullMenuImageIds[11] = R.id.nm_menu_search_icon;
        shortMenuTextColorIds = new int[6];

        shortMenuTextColorIds[0] = R.id.nm_menu_super_text;
        shortMenuTextColorIds[1] = R.id.nm_menu_sf_text;
        shortMenuTextColorIds[2] = R.id.nm_menu_battery_text;
        shortMenuTextColorIds[3] = R.id.nm_menu_sd_text;
        shortMenuTextColorIds[4] = R.id.nm_menu_sd_clean_text;
        shortMenuTextColorIds[5] = R.id.nm_menu_search_text;
        fullMenuTextColorIds = new int[12];

        fullMenuTextColorIds[0] = R.id.nm_menu_battery_saver_text;
        fullMenuTextColorIds[1] = R.id.nm_menu_notification_quick_switch_text;
        fullMenuTextColorIds[2] = R.id.nm_menu_data_usage_text;
        fullMenuTextColorIds[3] = R.id.nm_menu_notification_cleaner_text;
        fullMenuTextColorIds[4] = R.id.nm_menu_super_text;
        fullMenuTextColorIds[5] = R.id.nm_menu_sf_text;
        fullMenuTextColorIds[6] = R.id.nm_menu_battery_text;
        fullMenuTextColorIds[7] = R.id.nm_menu_sd_clean_text;
        fullMenuTextColorIds[8] = R.id.nm_menu_cool_text;
        fullMenuTextColorIds[9] = R.id.nm_menu_boost_text;
        fullMenuTextColorIds[10] = R.id.nm_menu_notification_quick_settings_text;
        fullMenuTextColorIds[11] = R.id.nm_menu_search_text;
        lightThemeColorIds = new int[6];

        lightThemeColorIds[0] = 2131558620;
        lightThemeColorIds[1] = 2131558756;
        lightThemeColorIds[2] = 2131558499;
        lightThemeColorIds[3] = 2131558625;
        lightThemeColorIds[4] = 2131558621;
        lightThemeColorIds[5] = 2131558622;
        darkThemeColorIds = new int[6];

        darkThemeColorIds[0] = 2131558576;
        darkThemeColorIds[1] = 2131558626;
        darkThemeColorIds[2] = 2131558618;
        darkThemeColorIds[3] = 2131558624;
        darkThemeColorIds[4] = 2131558623;
        darkThemeColorIds[5] = 2131558619;
        dayProgressIconIds = new int[6];

        dayProgressIconIds[0] = R.drawable.ic_quick_speed_notify_radiobeam;
        dayProgressIconIds[1] = R.drawable.ic_quick_speed_notify_hotspot;
        dayProgressIconIds[2] = R.drawable.ic_quick_speed_notify_backlight;
        dayProgressIconIds[3] = R.drawable.ic_quick_speed_notify_torch;
        dayProgressIconIds[4] = R.drawable.ic_quick_speed_notify_rotationlock;
        dayProgressIconIds[5] = R.drawable.ic_quick_speed_notify_wifi;
        dayExtraIconIds = new int[6];

        dayExtraIconIds[0] = R.drawable.ic_quick_speed_notify_volume;
        dayExtraIconIds[1] = R.drawable.ic_quick_speed_notify_phonestorage;
        dayExtraIconIds[2] = R.drawable.ic_quick_speed_notify_bluetooth;
        dayExtraIconIds[3] = R.drawable.ic_quick_speed_notify_sync;
        dayExtraIconIds[4] = R.drawable.ic_quick_speed_notify_cellular;
        dayExtraIconIds[5] = R.drawable.ic_quick_speed_notify_airplanemode;
        nightProgressIconIds = new int[6];

        nightProgressIconIds[0] = R.drawable.ic_quick_speed_notify_night_radiobeam;
        nightProgressIconIds[1] = R.drawable.ic_quick_speed_notify_night_hotspot;
        nightProgressIconIds[2] = R.drawable.ic_quick_speed_notify_night_backlight;
        nightProgressIconIds[3] = R.drawable.ic_quick_speed_notify_night_torch;
        nightProgressIconIds[4] = R.drawable.ic_quick_speed_notify_night_rotationlock;
        nightProgressIconIds[5] = R.drawable.ic_quick_speed_notify_night_wifi;
        nightExtraIconIds = new int[6];

        nightExtraIconIds[0] = R.drawable.ic_quick_speed_notify_night_volume;
        nightExtraIconIds[1] = R.drawable.ic_quick_speed_notify_night_phonestorage;
        nightExtraIconIds[2] = R.drawable.ic_quick_speed_notify_night_bluetooth;
        nightExtraIconIds[3] = R.drawable.ic_quick_speed_notify_night_sync;
        nightExtraIconIds[4] = R.drawable.ic_quick_speed_notify_night_cellular;
        nightExtraIconIds[5] = R.drawable.ic_quick_speed_notify_night_airplanemode;
        primaryMenuIndexes = new int[6];

        primaryMenuIndexes[0] = 1;
        primaryMenuIndexes[1] = 11;
        primaryMenuIndexes[2] = 9;
        primaryMenuIndexes[3] = 5;
        primaryMenuIndexes[4] = 12;
        primaryMenuIndexes[5] = 7;
        secondaryMenuIndexes = new int[6];

        secondaryMenuIndexes[0] = 10;
        secondaryMenuIndexes[1] = 6;
        secondaryMenuIndexes[2] = 8;
        secondaryMenuIndexes[3] = 3;
        secondaryMenuIndexes[4] = 4;
        secondaryMenuIndexes[5] = 13;
        buttonCount = shortMenuButtonIds.length;
    }

    /**
     * Posts the reminder described by the intent's ticker, title, content, btn_text, type and
     * scan_size extras, as built by buildPromptIntent, as notification id 0 on channel "0". A null
     * intent is only reported to analytics.
     */
    public static void showIntentNotification(Context context, Intent intent) {
        if (intent == null) {
            UiAnalyticsReporter.reportNotificationRemindShow(context, "notification_no_type", 0L);
            return;
        }

        // With push turned off, the id-0 reminder is removed so an old one does not linger.
        if (!NotificationPrefs.isPushEnabled(context)) {
            cancelNotification(context, false);
            return;
        }

        // Defaults to 0 when the extra is missing, so the analytics report still carries a number.
        long c = intent.getLongExtra("scan_size", 0L);
        UiAnalyticsReporter.reportNotificationRemindShow(context, intent.getStringExtra("type"), c);

        // Stored before building, so the time is recorded even if building or posting fails in the
        // try block below.
        CleanPrefs.setLastNotifyTime(context, System.currentTimeMillis());
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String ticker = intent.getStringExtra("ticker");
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("content");
        String btnText = intent.getStringExtra("btn_text");
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_notification_general_v2);
        views.setImageViewResource(R.id.icon, 2131427328);
        // Title and content are parsed as HTML, so tags in the extras render as styling.
        views.setTextViewText(R.id.title, Html.fromHtml(title));
        views.setTextViewText(R.id.desc, Html.fromHtml(desc));
        views.setTextViewText(R.id.btn_text, btnText);
        // A click is delivered to NotificationReceiver as a ButtonClick broadcast carrying the
        // reminder type.
        Intent clickIntent = new Intent(context, NotificationReceiver.class);
        // This sets the package on the incoming intent, not on clickIntent; clickIntent reaches
        // the receiver only because it names NotificationReceiver.class explicitly.
        intent.setPackage(context.getPackageName());
        clickIntent.setAction("com.notifications.intent.action.ButtonClick");
        clickIntent.putExtra("type", intent.getStringExtra("type"));
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder and
        // replaces its type extra, so the button reports the latest type; Android 12 and later
        // require a mutability flag, here immutable.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 1, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_text, contentIntent);

        NotificationCompat.Builder builder = newNotificationBuilder(context, Integer.toString(0));
        // The same PendingIntent serves the button and the whole notification body; auto-cancel
        // removes the notification once tapped.
        builder.setContent(views).setDefaults(NotificationCompat.DEFAULT_ALL).setContentIntent(contentIntent).setWhen(System.currentTimeMillis()).setTicker(ticker).setAutoCancel(true).setSmallIcon(R.drawable.ic_notification);

        try {
            Notification n = builder.build();
            // The custom layout is assigned again after build, so it is the view shown whatever
            // the builder produced.
            n.contentView = views;
            // From Android O a notification needs a registered channel; registering an existing id
            // again changes nothing, so it happens on every post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String id = Integer.toString(0);
                NotificationChannel channel = createSilentChannel(id, "pushMessage");
                notificationManager.createNotificationChannel(channel);
            }
            // Cancelling first makes the reminder appear as a new notification rather than
            // updating the existing one in place.
            notificationManager.cancel(0);
            notificationManager.notify(0, n);
        } catch (Exception e) {
            Logger.e("NotificationHelper", e.toString());
        }
    }

    /**
     * Posts the item's notification from the intent returned by item.buildIntent. A null item or
     * null intent is only reported as notification_no_type, and turned-off push cancels
     * notification id 0.
     */
    public static void showItemNotification(Context context, NotificationItem item) {
        if (item == null) {
            UiAnalyticsReporter.reportNotificationRemindShow(context, "notification_no_type", 0L);
            return;
        }

        if (!NotificationPrefs.isPushEnabled(context)) {
            cancelNotification(context, false);
            return;
        }

        // NewApkInstallNotification returns null here, so on this path it only produces the
        // no-type report.
        Intent intent = item.buildIntent(context);
        if (intent == null) {
            UiAnalyticsReporter.reportNotificationRemindShow(context, "notification_no_type", 0L);
            return;
        }

        // Tracking and the last-notify time are written only after all the null checks pass, so
        // skipped items leave no record.
        ShowTracker.trackNotificationShown(context, item);

        UiAnalyticsReporter.reportNotificationRemindShowType(context, item.getTypeKey(), item.getTypeName());
        CleanPrefs.setLastNotifyTime(context, System.currentTimeMillis());

        String ticker = intent.getStringExtra("ticker");
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("content");
        String btnText = intent.getStringExtra("btn_text");
        // -1 marks a missing icon extra, in which case the layout's own image is kept.
        int iconResId = intent.getIntExtra("icon", -1);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_notification_general_custom);
        if (iconResId != -1) {
            views.setImageViewResource(2131231536, iconResId);
        }

        // A missing title or content hides its view instead of showing empty text; a missing
        // button text keeps the layout's default label.
        if (title == null) {
            views.setViewVisibility(2131231538, View.GONE);
        } else {
            views.setTextViewText(2131231538, Html.fromHtml(title));
        }

        if (desc == null) {
            views.setViewVisibility(2131231537, View.GONE);
        } else {
            views.setTextViewText(2131231537, Html.fromHtml(desc));
        }

        if (btnText != null) {
            views.setTextViewText(2131231534, btnText);
        }

        // Items may add their own views into notify_container; the base NotificationItem returns
        // null, which adds nothing.
        RemoteViews customView = item.createCustomView(context);
        if (customView != null) {
            views.addView(R.id.notify_container, customView);
        }


        // Unlike the push reminder, the package is set on the broadcast itself, and the type extra
        // comes from the item's type key.
        Intent receiverIntent = new Intent(context, NotificationReceiver.class);
        receiverIntent.setPackage(context.getPackageName());
        receiverIntent.setAction("com.notifications.intent.action.ButtonClick");
        receiverIntent.putExtra("type", item.getTypeKey());
        // The item's notification id serves as request code, channel id and notification id. Items
        // with different ids get separate PendingIntents and notifications, while items keeping id
        // 0 replace each other and the push reminder.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, item.getNotificationId(), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(2131231534, contentIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = newNotificationBuilder(context, Integer.toString(item.getNotificationId()));
        builder.setContent(views).setDefaults(NotificationCompat.DEFAULT_ALL).setContentIntent(contentIntent).setWhen(System.currentTimeMillis()).setTicker(ticker).setAutoCancel(true).setSmallIcon(R.drawable.ic_notification);

        try {
            Notification n = builder.build();
            n.contentView = views;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String id = Integer.toString(item.getNotificationId());
                // Unlike the push reminder, this channel keeps its sound, since createChannel is
                // used rather than createSilentChannel.
                NotificationChannel channel = createChannel(id, "pushNewMessage");
                notificationManager.createNotificationChannel(channel);
            }

            notificationManager.cancel(item.getNotificationId());
            notificationManager.notify(item.getNotificationId(), n);
        } catch (Exception e) {
            Logger.e("NotificationHelper", e.toString());
        }
    }

    /**
     * Builds the ongoing quick-tool menu as notification id 200 on channel "200", taking layout,
     * theme, checked state and button tables from NotificationPrefs, or cancels id 200 when the
     * menu is turned off. Preferences are read only at call time, so callers run this again after
     * each change.
     */
    public static void showMenuNotification(Context context) {
        // Does nothing on Honeycomb and older.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
            return;
        }

        if (!NotificationPrefs.isMenuEnabled(context)) {
            cancelNotification(context, true);
            return;
        }

        int style = NotificationPrefs.getMenuTheme(context);
        boolean simpleMenuStyle = NotificationPrefs.isFullMenuStyle(context);
        boolean checked = NotificationPrefs.isMenuChecked(context);

        int radiusIcon;
        int textColor;
        // Style 0 selects the day resources; any other value selects the night ones.
        if (style == 0) {
            radiusIcon = R.drawable.ic_h_divider_quick_speed;
            textColor = R.color.daynightbackground2;
        } else {
            radiusIcon = R.drawable.ic_h_divider_quick_speed_night;
            textColor = R.color.daynightbackground2_night;
        }

        int[] menuButtonIds;
        int[] menuButtonImages;
        int[] menuButtonTexts;
        // simpleMenuStyle holds isFullMenuStyle, so true picks the twelve-button full tables and
        // layout and false the six-button short ones.
        if (simpleMenuStyle) {
            menuButtonIds = fullMenuButtonIds;
            menuButtonImages = fullMenuImageIds;
            menuButtonTexts = fullMenuTextColorIds;
        } else {
            menuButtonIds = shortMenuButtonIds;
            menuButtonImages = shortMenuImageIds;
            menuButtonTexts = shortMenuTextColorIds;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = newNotificationBuilder(context, Integer.toString(200));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = Integer.toString(200);
            NotificationChannel channel = createSilentChannel(id, "showNotificationMenu");
            notificationManager.createNotificationChannel(channel);
        }

        int layoutId;
        if (simpleMenuStyle) {
            layoutId = R.layout.layout_notification_quick_tool_full;
        } else {
            layoutId = R.layout.layout_notification_quick_tool;
        }
        RemoteViews contentView = new RemoteViews(context.getPackageName(), layoutId);
        contentView.setInt(R.id.divider, "setBackgroundResource", radiusIcon);

        // Example: in the full menu, position 7 gets ButtonId and request code
        // secondaryMenuIndexes[1] = 6 and, with style 0, the icon dayExtraIconIds[1].
        for (int i = 0; i < menuButtonIds.length; i++) {
            Intent intent = new Intent("com.notifications.intent.action.MenuClick");
            intent.setPackage(context.getPackageName());
            intent.setClass(context, NotificationReceiver.class);
            intent.putExtra("ButtonId", getMenuIndex(i));
            // Distinct request codes keep FLAG_UPDATE_CURRENT from merging the buttons into one
            // PendingIntent, which would make every button send the last ButtonId.
            PendingIntent menuButtonPending = PendingIntent.getBroadcast(context, getMenuIndex(i), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            contentView.setOnClickPendingIntent(menuButtonIds[i], menuButtonPending);
            // Each button's background, label color and icon follow the same style value, so day
            // and night are never mixed within one menu.
            contentView.setInt(menuButtonIds[i], "setBackgroundResource", style == 0 ? R.drawable.notification_round_radius_quick_tool : R.drawable.notification_round_radius_quick_tool_night);
            contentView.setTextColor(menuButtonTexts[i], context.getResources().getColor(textColor));
            contentView.setImageViewResource(menuButtonImages[i], getProgressIconRes(style, i));
        }
        // When the menu is checked, one button gets the pressed background color: super in the
        // full layout, sd_clean in the short one.
        if (checked) {
            int menuId;
            if (simpleMenuStyle) {
                menuId = R.id.nm_menu_super;
            } else {
                menuId = R.id.nm_menu_sd_clean;
            }

            if (style == 0) {
                contentView.setInt(menuId, "setBackgroundColor", context.getResources().getColor(R.color.notification_bg_button_pressed));
            } else {
                contentView.setInt(menuId, "setBackgroundColor", context.getResources().getColor(R.color.notification_bg_button_pressed_night));
            }
        }

        // A percent of 0 skips both the text and the liquid bitmap, leaving the layout's defaults.
        int batteryPercent = ItemManager.Companion.getInstance().getBatteryPercent();
        if ( batteryPercent != 0) {
            if (simpleMenuStyle) {
                // In the full layout the percentage text goes into the nm_menu_data_usage_text
                // view and the bitmap into nm_menu_battery_saver_percent.
                contentView.setTextViewText(R.id.nm_menu_data_usage_text, batteryPercent + "%");
                contentView.setImageViewBitmap(R.id.nm_menu_battery_saver_percent, createProgressBitmap(context, style));
            } else {
                contentView.setTextViewText(R.id.nm_menu_battery_text, batteryPercent + "%");
                contentView.setImageViewBitmap(R.id.nm_menu_battery_percent, createProgressBitmap(context, style));
            }
        }

        // Ongoing, not auto-cancelled and at maximum priority, so the menu stays in the
        // notification shade.
        builder.setContent(contentView).setAutoCancel(false).setPriority(NotificationCompat.PRIORITY_MAX).setOngoing(true).setSmallIcon(R.drawable.ic_notification);

        // A failure while building or posting is only logged, and any menu already shown is left
        // as it was.
        try {
            Notification n = builder.build();
            // From Jelly Bean the full layout is set as the expanded view; otherwise the layout
            // becomes the normal content view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && simpleMenuStyle) {
                n.bigContentView = contentView;

            } else {
                n.contentView = contentView;
            }

            // Ongoing and no-clear, so the menu cannot be swiped away or cleared.
            n.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            notificationManager.notify(200, n);
        } catch (Exception e) {
            Logger.e("NotificationHelper", e.toString());
        }
    }

    /**
     * Removes the menu (id 200) when isMenu is true, else the id-0 reminder; item notifications
     * under other ids are not touched.
     */
    public static void cancelNotification(Context context, boolean isMenu) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (isMenu) {
            notificationManager.cancel(200);
        } else {
            notificationManager.cancel(0);
        }
    }

    /**
     * Picks at most one reminder type by testing rules in a fixed priority order. It returns an
     * intent for showIntentNotification, or null when no rule matches. Each rule pairs a condition
     * with a minimum time since that kind of reminder was last shown, and the chosen type is
     * stored through CleanPrefs.setLastNotificationType.
     */
    public static Intent buildPromptIntent(Context context) {
        Intent intent = new Intent();
        long junkSize = GroupHelper.Companion.get("NotificationHelper.getIntent").getJunkSize();

        // AdPrefs values are megabytes turned into bytes and days turned into milliseconds: the
        // defaults give 80 × 1024 × 1024 = 83,886,080 bytes, 5 days = 432,000,000 ms and 1 day =
        // 86,400,000 ms.
        long junkDiff = AdPrefs.getInt(AppContext.getContext(), "notification_junk_size_diff", 80) * 1024 * 1024;
        long intervalNoStartApp = AdPrefs.getInt(AppContext.getContext(), "notification_startapp_interval", 5) * 24 * 60 * 60 * 1000;
        long intervalBetweenNotification = AdPrefs.getInt(AppContext.getContext(), "notification_show_interval", 1) * 24 * 60 * 60 * 1000;

        // Used memory is total bytes minus available memory; SizeFormatter turns it into a percent
        // of the total, which the memory and game thresholds below are compared against.
        long remainSize = MemoryUtils.getTotalMemoryMb() * 1024L * 1024L - MemoryUtils.getAvailableMemory();
        long totalSize = MemoryUtils.getTotalMemoryMb() * 1024L * 1024L;
        long ramPercent = SizeFormatter.getPercent(remainSize, totalSize);

        // Default thresholds: game 50, memory 60 and battery 70, each compared as a percent.
        int game_threshold = AdPrefs.getInt(AppContext.getContext(), "notification_game_threshold", 50);
        int memory_threshold = AdPrefs.getInt(AppContext.getContext(), "notification_memory_threshold", 60);
        int battery_threshold = AdPrefs.getInt(AppContext.getContext(), "notification_battery_threshold", 70);

        // Milliseconds elapsed since each stored timestamp, each compared below with
        // intervalBetweenNotification or intervalNoStartApp.
        long nowDiff = System.currentTimeMillis() - CleanPrefs.getLastJunkNotifyTime();
        long lastCleanDiff = System.currentTimeMillis() - CleanPrefs.getLastStartTime(context);
        long gameBoostDiff = System.currentTimeMillis() - CleanPrefs.getLastGameBoostNotifyTime();
        long appManagerDiff = System.currentTimeMillis() - CleanPrefs.getLastAppManagerNotifyTime();
        long batteryDiff = System.currentTimeMillis() - CleanPrefs.getLastBatteryNotifyTime();
        long memoryDiff = System.currentTimeMillis() - CleanPrefs.getLastMemoryNotifyTime();
        CleanPrefs.getLastUninstallNotifyTime();

        String title;
        String desc;
        String btnText;
        String type;
        // Example with defaults: 100 MB of junk and a last junk reminder two days ago gives
        // notification_80M, while 60 MB gives notification_between50_and_80, since it lies above
        // 50 MB and below the 80 MB junkDiff.
        if (junkSize > junkDiff && nowDiff > intervalBetweenNotification) {
            type = "notification_80M";
            title = String.format(context.getString(R.string.notification_80m_title), ColorSpanHelper.highlight(context.getString(R.string.junck_clean_rescan_num), SizeFormatter.formatSize(junkSize)));
            desc = context.getString(R.string.notification_80m_content);
            btnText = context.getString(R.string.notification_80m_btn_text);
        } else if (junkSize < junkDiff && junkSize > 50 * 1024 * 1024L && nowDiff > intervalBetweenNotification) {
            type = "notification_between50_and_80";
            title = String.format(context.getString(R.string.notification_50_to_80m_title), ColorSpanHelper.highlight(context.getString(R.string.junck_clean_rescan_num), SizeFormatter.formatSize(junkSize)));
            desc = context.getString(R.string.notification_50_to_80m_content);
            btnText = context.getString(R.string.notification_80m_btn_text);
        } else if (ItemManager.Companion.getInstance().getBatteryPercent() < battery_threshold && batteryDiff > intervalBetweenNotification) {
            type = "notification_battery_50";
            title = context.getString(R.string.notification_battery_50_title);
            desc = context.getString(R.string.notification_battery_50_content);
            btnText = context.getString(R.string.notification_battery_50_btn_text);
        } else if (ramPercent > memory_threshold && memoryDiff > intervalBetweenNotification) {
            type = "notification_memory_70";
            title = context.getString(R.string.notification_ram_70_title);
            desc = context.getString(R.string.notification_ram_70_content);
            btnText = context.getString(R.string.notification_ram_70_btn_text);
        } else if (ramPercent > game_threshold && gameBoostDiff > intervalBetweenNotification) {
            type = "notification_gameboost_more_than_50";
            title = context.getString(R.string.notification_ram_50_title);
            desc = context.getString(R.string.notification_ram_50_content);
            btnText = context.getString(R.string.notification_ram_70_btn_text);
        } else if (lastCleanDiff >= intervalNoStartApp) {
            type = "notification_no_start";
            title = String.format(context.getString(R.string.notification_nostart_title), ColorSpanHelper.highlight(context.getString(R.string.junck_clean_rescan_num), context.getString(R.string.notification_nostart_title2)));
            desc = context.getString(R.string.notification_nostart_desc);
            btnText = context.getString(R.string.notification_nostart_button);
        } else if (gameBoostDiff > intervalNoStartApp) {
            type = "notification_gameboost_longtime";
            title = context.getString(R.string.notification_lonetime_gameboost_title);
            desc = context.getString(R.string.notification_lonetime_gameboost_content);
            btnText = context.getString(R.string.notification_ram_70_btn_text);
        } else if (appManagerDiff >= intervalNoStartApp) {
            type = "notification_appmanager";
            title = context.getString(R.string.notification_appmanager_title);
            desc = context.getString(R.string.notification_appmanager_desc);
            btnText = context.getString(R.string.notification_appmanager_btn_text);
        } else {
            // No rule matched: nothing is recorded, and callers get null, which
            // showIntentNotification reports as notification_no_type.
            return null;
        }
        CleanPrefs.setLastNotificationType(type);

        intent.putExtra("ticker", context.getString(R.string.app_name));
        intent.putExtra("title", title);
        intent.putExtra("content", desc);
        intent.putExtra("btn_text", btnText);
        intent.putExtra("type", type);
        // The junk byte count is sent for every type and read back by showIntentNotification for
        // its analytics report.
        intent.putExtra("scan_size", junkSize);
        return intent;
    }

    /**
     * Maps a menu position to an icon: positions below six index the progress tables, higher ones
     * the extra tables shifted down by six, and style 0 means day. Valid positions are 0 to 11.
     */
    public static int getProgressIconRes(int style, int i) {
        if (i < dayProgressIconIds.length) {
            if (style == 0) {
                return dayProgressIconIds[i];
            } else {
                return nightProgressIconIds[i];
            }
        } else {
            if (style == 0) {
                return dayExtraIconIds[i - dayProgressIconIds.length];
            } else {
                return nightExtraIconIds[i - dayProgressIconIds.length];
            }
        }
    }

    /**
     * Same split as getProgressIconRes over the click-index tables: position 3 gives
     * primaryMenuIndexes[3] = 5, and position 10 gives secondaryMenuIndexes[4] = 4. Valid
     * positions are 0 to 11.
     */
    public static int getMenuIndex(int buttonId) {
        if (buttonId < primaryMenuIndexes.length) {
            return primaryMenuIndexes[buttonId];
        } else {
            return secondaryMenuIndexes[buttonId - primaryMenuIndexes.length];
        }
    }

    /**
     * Returns the top part of the battery liquid image with its height scaled by the battery
     * percent, or null when the image cannot be decoded or has no size.
     */
    private static Bitmap createProgressBitmap(Context context, int style) {
        int resId;
        if (style == 0) {
            resId = R.drawable.ic_batterypercent_quick_speed_liquidcolor;
        } else {
            resId = R.drawable.ic_batterypercent_quick_speed_liquidcolor_night;
        }
        Bitmap srcBitmap = BitmapFactory.decodeResource(context.getResources(), resId, new BitmapFactory.Options());
        if (srcBitmap == null || srcBitmap.getWidth() == 0 || srcBitmap.getHeight() == 0) {
            return null;
        }
        Bitmap newBitmap;
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        // Example: a 100-pixel image at 37% keeps 37 rows. A result of 0 becomes 1 row because
        // createBitmap rejects zero height, and values above 100% clamp to the full height.
        int newHeight = (int) (height * (ItemManager.Companion.getInstance().getBatteryPercent() / 100.0f));
        if (newHeight == 0) {
            newHeight = 1;
        }
        if (newHeight > height) {
            newHeight = height;
        }
        // Rows are copied from y = 0 down, so the kept slice is the top of the image.
        newBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, newHeight, null, true);
        return newBitmap;
    }

    /**
     * Default-importance channel with lights off and the default sound.
     */
    public static NotificationChannel createChannel(String channelId, String channelName) {
        return buildChannel(channelId, channelName, false, NotificationManager.IMPORTANCE_DEFAULT, false);
    }

    /**
     * Same as createChannel, but with the sound cleared.
     */
    public static NotificationChannel createSilentChannel(String channelId, String channelName) {
        return buildChannel(channelId, channelName, false, NotificationManager.IMPORTANCE_DEFAULT, true);
    }

    /**
     * Returns null below Android O, where NotificationChannel does not exist; every caller here
     * registers the result only under the same version check.
     */
    private static NotificationChannel buildChannel(String channelId, String channelName, boolean shouldShowLight, int importance,
                                                    boolean mute) {
        NotificationChannel notificationChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.enableLights(shouldShowLight);
            if (mute) {
                notificationChannel.setSound(null, null);

            }
        }
        return notificationChannel;
    }

    /**
     * The channel id matters only from Android O, and older versions use the channel-less
     * constructor. Callers pass the same id string they register the channel under.
     */
    public static NotificationCompat.Builder newNotificationBuilder(Context context, String channelId) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        return builder;
    }

}
