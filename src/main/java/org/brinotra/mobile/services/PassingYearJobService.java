package org.brinotra.mobile.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PassingYearJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        // The action string must match the receiver's filter exactly, spelling included.
        Intent callIntent = new Intent("Paasing Year");

        LocalBroadcastManager.getInstance(this).sendBroadcast(callIntent);



        // False tells the scheduler the work is already done, since sending the broadcast above
        // is all this job does.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {

        // False asks the scheduler not to reschedule the job after it has been stopped.
        return false;
    }
}
