/*
 * Schedules the periodic wake-up through JobScheduler using two job ids: 1000 for a one-shot first
 * run after a restart-aware delay, and 1001 for a repeating job. updateAlarm checks which ids are
 * pending and schedules only when needed. scheduleJob cancels every pending job first, so the new
 * job replaces whatever was there. The one-shot path stores its expected run time in CleanPrefs
 * for getDelay to read on a later start.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.talnero.alarm.provider.JobSchedulerService;

import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerProvider extends AlarmProvider {

    /**
     * Null when the system service is unavailable; updateAlarm then returns without doing
     * anything.
     */
    private JobScheduler scheduler;

    public JobSchedulerProvider(Context ctx) {
        super(ctx);
        this.scheduler = (JobScheduler) ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Override
    public void updateAlarm(boolean isInit) {
        Logger.d("JobSchedulerProvider", "updateAlarm  isInit = " + isInit);
        if (scheduler == null) {
            return ;
        }
        int jobPendingFlag = getPendingJobFlags();
        // On init, a pending job of either id means a schedule already exists, and it is left
        // alone.
        if (isInit) {
            if (jobPendingFlag != 0) {
                return ;
            }
            scheduleJob(isInit);
        } else {
            // Otherwise the repeating job is scheduled unless id 1001 is already pending. A
            // pending 1000 alone does not block this, so the one-shot job is replaced by the
            // periodic one.
            if ((jobPendingFlag & 0x02) == 0) {
                scheduleJob(isInit);
            } else {
                Logger.d("JobSchedulerProvider", "UPDATE_ALARM_START");
            }
        }
    }

    /**
     * Bit 0x01 marks a pending job 1000 and bit 0x02 a pending job 1001. Both bits can be set
     * together, giving 0x03.
     */
    private int getPendingJobFlags() {
        List<JobInfo> pendingJobs = scheduler.getAllPendingJobs();
        int flag = 0x00;
        for (JobInfo pendingJobInfo : pendingJobs) {
            Logger.d("JobSchedulerProvider", "" + pendingJobInfo.getId());
            if (pendingJobInfo.getId() == 1000){
                flag |= 0x01;
            }
            if (pendingJobInfo.getId() == 1001){
                flag |= 0x02;
            }
        }
        return flag;
    }

    private void scheduleJob(boolean isInit) {
        Logger.d("JobSchedulerProvider", "scheduleJob" +isInit);
        //删除所有之前的pending的job
        scheduler.cancelAll();

        int jobId = isInit? 1000: 1001;

        long currentMills = System.currentTimeMillis();
        long alarmPeriodMills = getAlarmPeriod();

        //组织scheduler任务参数
        JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(context, JobSchedulerService.class));

        // No network, charging or idle condition is set, so only timing gates the job.
        // setPersisted needs the boot-completed permission; without it schedule throws
        // IllegalArgumentException, which is caught below, and no job is scheduled.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
        // 设置设备重启时，执行该任务
        builder.setPersisted(true);
        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);

        if (isInit){
            long needDelay = getDelay(true, currentMills);
            // The latency never exceeds one period, and the deadline of one period forces the run
            // by then. With a 30-minute period and a stored time 10 minutes ahead, the latency is
            // 600000 ms.
            long delayMills =  needDelay > alarmPeriodMills? alarmPeriodMills: needDelay;
            builder.setMinimumLatency(delayMills);
            builder.setOverrideDeadline(alarmPeriodMills);
            // Saves the expected run time so that the next init resumes from it instead of waiting
            // a full period.
            CleanPrefs.putLong("alarm_provider_last_time", currentMills + needDelay);
        } else {
            builder.setPeriodic(alarmPeriodMills);
        }
        try {
            scheduler.schedule(builder.build());
        }catch (IllegalArgumentException ignore){

        }
    }
}
