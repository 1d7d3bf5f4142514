/*
 * Stand-in for the maker's keep-alive library (not published):
 * com.squareup.module.legacy.alive.job.RegisterJobUtils, which schedules a job to revive the
 * keep-alive service. Plain stand-in: no job is scheduled.
 */
package com.squareup.module.legacy.alive.job;

import android.content.Context;

public class RegisterJobUtils {

    public static void scheduleRegisterJob(Context context) {
    }
}
