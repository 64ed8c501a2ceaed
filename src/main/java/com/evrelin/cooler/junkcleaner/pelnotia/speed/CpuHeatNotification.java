/*
 * CPU-overheat notification, parallel to the battery one. show records a check and asks
 * CoolManager for the CPU temperature; CpuTempCallback stores the reading in temperature and calls
 * reportResult, which answers the caller and then releases CoolManager. The stored value feeds
 * both the title from buildIntent and the dialog from createFragment, so these show 0 until a
 * reading has arrived. A dialog click goes through CpuHeatClickListener to onPrepare, which opens
 * the main screen routed to the cooling page with temperature_type "cpu".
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

public class CpuHeatNotification extends NotificationItem {
    /**
     * Last CPU temperature set by CpuTempCallback, whether or not the notification is shown.
     */
    int temperature;

    public CpuHeatNotification(int notificationType) {
        super(notificationType);
    }

    /**
     * A null callback returns before the check is recorded.
     */
    public void show(Context context, ResultCallback2 resultCallback) {
        if (resultCallback == null) {
            return;
        }
        NotificationStats.recordCheck(context, this);
        requestTemperature(context, resultCallback);
    }

    @Override
    protected Intent buildIntent(Context context) {
        Intent intent = new Intent();
        // The temperature is followed by the degree Celsius sign and highlighted within the title.
        String title = context.getString(R.string.cpu_heat_notification_title, ColorSpanHelper
                .colorText("#ff4c30", temperature + "\u2103"));
        String action = context.getString(R.string.general_clean_now);
        intent.putExtra("title", title);
        intent.putExtra("btn_text", action);
        intent.putExtra("icon", R.drawable.logo_6);
        intent.putExtra("content", context.getString(R.string.notification_default_content));

        return intent;
    }

    @Override
    public BaseDialogFragment createFragment(Activity context) {
        BgStyleDialogFragment bgStyleDialogFragment = new BgStyleDialogFragment();
        CpuHeatClickListener listener = new CpuHeatClickListener(this, context);
        bgStyleDialogFragment.setClickListener(listener);
        addViews(bgStyleDialogFragment, context);
        Bundle args = new Bundle();
        args.putString("action",
                context.getResources().getString(R.string.uninstall));
        bgStyleDialogFragment.setArguments(args);
        return bgStyleDialogFragment;
    }

    private void addViews(BgStyleDialogFragment bgStyleDialogFragment, Context context) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.battery_heat_dialog_layout, null);
        TextView tvTemp = contentView.findViewById(R.id.cpu_temp);
        TextView tvDesc = contentView.findViewById(R.id.cpu_desc);
        tvTemp.setText(temperature + "");
        tvDesc.setText(context.getResources().getString(R.string.cpu_desc));

        bgStyleDialogFragment.setCustomView(contentView, null);
    }

    void reportResult(boolean show, ResultCallback2 cb) {
        cb.onResult(show);
        // Called on both outcomes, so each answered CPU temperature request ends with a
        // CoolManager release.
        CoolManager.getInstance().release();
    }

    @Override
    public void onPrepare(Context context) {
        Intent cpuClickIntent = new Intent(context, CleanMainActivity.class);
        cpuClickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cpuClickIntent.putExtra("temperature_type", "cpu");
        cpuClickIntent.putExtra("jump_to_page", CoolActivity.class.getName());

        context.startActivity(cpuClickIntent);
    }

    private void requestTemperature(final Context context, final ResultCallback2 cb) {
        TemperatureCallback callback = new CpuTempCallback(this, context, cb);
        CoolManager.getInstance().requestCpuTemperature(context, callback);
    }

    @Override
    public String getTypeKey() {
        return "notification_new_cpu_heat";
    }

    @Override
    public int getNotificationId() {
        return 4;
    }

}
