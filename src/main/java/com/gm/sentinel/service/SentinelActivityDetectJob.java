/*
 * Job that only asks the shared controller to reschedule its alarm; the application context must
 * implement SentinelComponent, and jobFinished with false marks the work done without a retry.
 */
package com.gm.sentinel.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.SentinelComponent;
import unnamed.SentinelController;

public class SentinelActivityDetectJob extends JobService {

    private SentinelController sentinelManager;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        sentinelManager = ((SentinelComponent) getApplicationContext()).getSentinelContext();
        sentinelManager.scheduleAlarm();
        jobFinished(jobParameters, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return true;
    }
}
