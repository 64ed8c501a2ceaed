/*
 * Handles the two jobs the alarm provider schedules. Job 1001 starts CommonService roughly once
 * per alarm period and keeps the next due time in CleanPrefs. Job 1000 asks the provider to update
 * its alarm, once per service instance. Both paths return false, so each job counts as finished
 * when onStartJob returns.
 */
package com.talnero.alarm.provider;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AlarmProviderFactory;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.StartType;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JobSchedulerProvider;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Logger;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.service.CommonService;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerService extends JobService {

    private volatile boolean isInitStarted;

    @Override
    public boolean onStartJob(JobParameters params) {
        int jobId = params.getJobId();
        if (jobId == 1001) {
            long curTime = System.currentTimeMillis();
            long alarmPeriodMs = JobSchedulerProvider.getAlarmPeriod();
            // Stored as the last run time plus the period, so subtracting the period gives the
            // last run time; 0 means no run has been recorded.
            long nextAlarmTime = CleanPrefs.getLong("alarm_provider_last_time", 0);

            Logger.log("JobSchedulerProvider", "onStartJob = " + jobId + " curTime = " + curTime + " nextAlarmTime = " + nextAlarmTime);

            // run if nothing is scheduled yet or the last run drifted by more than half a period
            boolean valid = nextAlarmTime == 0 || (Math.abs(curTime - (nextAlarmTime - alarmPeriodMs)) > alarmPeriodMs / 2);
            if (valid) {
                Logger.log("JobSchedulerProvider", "CloudSync");
                CleanPrefs.putLong("alarm_provider_last_time", curTime + alarmPeriodMs);
                CommonService.start(this, StartType.ConnChange, "Alarm");
            }
        } else if (jobId == 1000) {
            Logger.log("JobSchedulerProvider", "onStartJob = " + jobId);
            // The volatile flag stops a repeat update within this service instance; a new instance
            // would run it again.
            if (!isInitStarted) {
                isInitStarted = true;
                Logger.log("JobSchedulerProvider", "isInitStarted = true");
                AlarmProviderFactory.getProvider().updateAlarm(false);
            }
        }
        // Returning false tells the system that no work for this job continues after this call.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Logger.log("JobSchedulerProvider", "onStopJob");
        // Returning false asks the system not to reschedule the stopped job.
        return false;
    }
}
