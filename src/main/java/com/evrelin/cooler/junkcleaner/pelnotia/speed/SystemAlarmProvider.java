/*
 * Schedules the wake-up with AlarmManager. Each updateAlarm cancels the alarm for the same service
 * intent and sets a new one at now plus getDelay. It then saves that trigger time in CleanPrefs so
 * a later init can resume from it. The alarm starts CommonService with extras giving the start
 * type and a handler tag.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.service.CommonService;

import java.util.Date;

public class SystemAlarmProvider extends AlarmProvider {

    private AlarmManager alarmManager;

    public SystemAlarmProvider(Context ctx) {
        super(ctx);
        this.alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void updateAlarm(boolean isInit) {
        if (alarmManager == null) {
            return ;
        }

        Intent intent = new Intent(context, CommonService.class);
        intent.putExtra("StartType", StartType.ConnChange);
        intent.putExtra("HandlerCookie", "Alarm");

        // The same request code and target intent on every call let alarmManager.cancel find and
        // remove an alarm set by an earlier call, because alarms are matched by intent and not by
        // extras.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //CancelAlarm
        alarmManager.cancel(pendingIntent);

        long currentMills = System.currentTimeMillis();
        long triggerTime = currentMills + getDelay(isInit, currentMills);

        // From KitKat on, plain set may be deferred and batched by the system, so setExact is used
        // to keep the trigger time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        }
        Logger.d("SystemAlarmProvider", "update alarm: " + new Date(triggerTime).toString());
        CleanPrefs.putLong("alarm_provider_last_time", triggerTime);
    }
}
