/*
 * Handles one alarm start per command; an exception in the refresh or rescheduling is printed and
 * swallowed, so the service still stops.
 */
package answer.king.dr.alarm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import answer.king.dr.manager.FrontNotifyManager;

/**
 * Started by the 30-minute alarm: refreshes the resident notification and sets the next alarm.
 */
public class MyAlarm02Service extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            FrontNotifyManager.getInstance().refreshData();
            AlarmManagerUtils.getInstance(getApplicationContext()).createGetUpAlarmManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_NOT_STICKY keeps a killed service from restarting, which leaves the next run to
        // the alarm just set.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
