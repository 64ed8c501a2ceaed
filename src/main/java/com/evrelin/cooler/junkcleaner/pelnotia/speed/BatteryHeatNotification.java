/*
 * Battery-overheat notification. show records a check and asks CoolManager for the battery
 * temperature; BatteryTempCallback stores the reading in temperature and calls reportResult, which
 * answers the caller and then releases CoolManager. buildIntent and the dialog from createFragment
 * both display that stored temperature, so they show a real value only after the callback has run;
 * before that it is 0. A dialog click goes through BatteryHeatClickListener to onPrepare, which
 * opens the main screen routed to the cooling page with temperature_type "battery".
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.cool.CoolActivity;

public class BatteryHeatNotification extends NotificationItem {

    /**
     * Last battery temperature set by BatteryTempCallback, kept even when the result is false.
     */
    int temperature;

    public BatteryHeatNotification(int notificationType) {
        super(notificationType);
    }

    /**
     * A null callback returns before the check is recorded; otherwise the answer is delivered by
     * BatteryTempCallback.
     */
    public void show(Context context, ResultCallback2 cb) {
        if (cb == null) {
            return;
        }
        NotificationStats.recordCheck(context, this);
        requestTemperature(context, cb);
    }

    @Override
    protected Intent buildIntent(Context context) {
        Intent intent = new Intent();
        String content = context.getString(R.string.battery_heat_notification_title, ColorSpanHelper
                .colorText("#ff4c30", temperature + "\u2103"));
        String action = context.getString(R.string.general_clean_now);
        intent.putExtra("title", content);
        intent.putExtra("btn_text", action);
        intent.putExtra("icon", R.drawable.logo_6);
        intent.putExtra("content", context.getString(R.string.notification_default_content));

        return intent;
    }

    @Override
    public BaseDialogFragment createFragment(Activity context) {
        BgStyleDialogFragment bgStyleDialogFragment = new BgStyleDialogFragment();
        BatteryHeatClickListener listener = new BatteryHeatClickListener(this, context);
        bgStyleDialogFragment.setClickListener(listener);
        // The custom view is built from the current temperature, so the dialog shows the value
        // held when it is created.
        addViews(bgStyleDialogFragment, context);

        Bundle args = new Bundle();
        args.putString("action",
                context.getResources().getString(R.string.uninstall));
        bgStyleDialogFragment.setArguments(args);
        return bgStyleDialogFragment;
    }

    private void addViews(BgStyleDialogFragment bgStyleDialogFragment, Context context) {
        // Inflated with no parent; setCustomView below is given null layout params.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.battery_heat_dialog_layout, null);
        TextView tvTemp = contentView.findViewById(R.id.cpu_temp);
        TextView tvDesc = contentView.findViewById(R.id.cpu_desc);
        tvTemp.setText(temperature + "");
        tvDesc.setText(context.getResources().getString(R.string.battery_desc));

        bgStyleDialogFragment.setCustomView(contentView, null);
    }

    void reportResult(boolean show, ResultCallback2 cb) {
        cb.onResult(show);
        // Release follows the callback on both outcomes, so each answered temperature request ends
        // with a CoolManager release.
        CoolManager.getInstance().release();
    }

    @Override
    public void onPrepare(Context context) {
        Intent batteryClickIntent = new Intent(context, CleanMainActivity.class);
        batteryClickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        batteryClickIntent.putExtra("temperature_type", "battery");
        batteryClickIntent.putExtra("jump_to_page", CoolActivity.class.getName());
        context.startActivity(batteryClickIntent);
    }

    private void requestTemperature(final Context context, final ResultCallback2 cb) {
        TemperatureCallback callback = new BatteryTempCallback(this, context, cb);
        CoolManager.getInstance().requestBatteryTemperature(context, callback);
    }

    @Override
    public String getTypeKey() {
        return "notification_new_battery_heat";
    }

    @Override
    public int getNotificationId() {
        return 4;
    }
}
