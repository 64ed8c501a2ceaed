/*
 * Base class for reminders that appear either as a system notification or as a dialog activity.
 * checkAndShow schedules a NotificationCheckTask, which uses displayType, shouldShowDirectly and
 * forceShow to choose between createDialogIntent and NotificationHelper.showItemNotification. That
 * helper then calls buildIntent, getTypeKey, getNotificationId and createCustomView.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.NotificationDialogActivity;

import java.io.Serializable;

public abstract class NotificationItem implements Serializable {
    /**
     * 1 means dialog and any other value means notification, as getTypeName and
     * NotificationCheckTask read it.
     */
    protected int displayType = 0;
    protected boolean forceShow = false;

    public NotificationItem() {
    }

    public NotificationItem(int displayType) {
        this.displayType = displayType;
    }

    /**
     * Returns true once the check is scheduled, not whether anything is shown; a null context
     * schedules nothing.
     */
    public boolean checkAndShow(Context context) {
        if (context == null) {
            return false;
        }

        TaskScheduler.execute(new NotificationCheckTask(this, context));
        return true;
    }

    public void onPrepare(Context context) {

    }

    /**
     * The default id 0 is shared with NotificationHelper's push reminder, so subclasses keeping it
     * replace that notification.
     */
    public int getNotificationId() {
        return 0;
    }

    protected abstract Intent buildIntent(Context context);


    public abstract String getTypeKey();

    public String getTypeName() {
        if (displayType == 1) {
            return "dialog";
        } else {
            return "notification";
        }
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    protected boolean shouldShowDirectly() {
        return false;
    }

    protected Intent createDialogIntent(Context context) {
        Intent intent = new Intent(context, NotificationDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The item is stored in AppContext under a fixed key rather than put in the intent, so a
        // later dialog intent overwrites the earlier item; NEW_TASK lets non-Activity contexts
        // start the activity.
        AppContext.putObject("notification_save_key", this);
        return intent;

    }

    public abstract NotificationFragment createFragment(Activity context);

    public RemoteViews createCustomView(Context context) {
        return null;
    }

    public void onShow(Activity context) {

    }
}
