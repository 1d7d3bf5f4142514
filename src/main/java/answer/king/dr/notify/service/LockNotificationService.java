/*
 * Foreground service that holds a fixed ongoing notification built from the noti_em layout on the
 * core channel. A ten-second timer rebuilds that notification and re-posts FrontNotify's
 * notification. onCreate builds it and calls startForeground, and onStartCommand restarts the
 * timer. onDestroy stops foreground, schedules a register job on O and later, cancels the timer
 * and posts the fixed notification again. The static mDestroyed flag lets LockServiceUtil decide
 * whether a start is needed.
 */
package answer.king.dr.notify.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import answer.king.dr.R;
import answer.king.dr.manager.FrontNotifyManager;
import answer.king.dr.notify.FrontNotify;
import answer.king.dr.notify.FrontNotifyBroadcastReceiver;

import com.KeepAliveHelper;
import com.squareup.module.legacy.alive.job.RegisterJobUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LockNotificationService extends Service {

    /**
     * Starts true, becomes false in onCreate and true again in onDestroy; LockServiceUtil reads
     * it.
     */
    public static boolean mDestroyed = true;
    private static Notification foregroundNotification;
    /**
     * Static, so the count carries across timer restarts and service instances; startTimer never
     * resets it.
     */
    private static int tickCount = 0;
    private Timer timer;

    public static final String FROM_TORCH_TOGGLE = "from_torch_toggle";


    public LockNotificationService() {
    }

    public static int getTickCount() {
        return tickCount;
    }

    /**
     * Returns the value before the increment.
     */
    public static int incrementTickCount() {
        return tickCount++;
    }


    public static void refreshNotificationFromTimer(LockNotificationService service, boolean refresh) {
        service.updateForegroundNotification(refresh);
    }

    public static void showFrontNotifyFromTimer(LockNotificationService service) {
        service.showFrontNotify();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * If the compat builder throws a NullPointerException, the platform builder is tried with the
     * same settings. If that also fails, the result is null and callers skip posting. Priority is
     * set only below O, because channel importance governs later versions. The channel is
     * Channel_Id_Core, which LockNotificationUtil.createNotificationChannel registers.
     */
    private Notification buildForegroundNotification(Context context) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.noti_em);

        populateRemoteViews(context, rv);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, LockNotificationUtil.Channel_Id_Core)
                .setSmallIcon(R.drawable.lo_empty, 0)
                .setOngoing(true)
                .setContent(rv)
                .setGroup(LockNotificationUtil.Channel_Id_Core);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(Notification.PRIORITY_MAX);
        }

        Notification notification;
        try {
            notification = builder.build();
        } catch (NullPointerException e) {
            // fall back to the platform builder
            try {
                Notification.Builder androidBuilder;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    androidBuilder = new Notification.Builder(context, LockNotificationUtil.Channel_Id_Core);
                } else {
                    androidBuilder = new Notification.Builder(context);
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    androidBuilder.setPriority(Notification.PRIORITY_MAX);
                }
                notification = androidBuilder
                        .setSmallIcon(R.drawable.lo_empty, 0)
                        .setOngoing(true)
                        .setContent(rv)
                        .setGroup(LockNotificationUtil.Channel_Id_Core).build();
            } catch (Exception ex) {
                notification = null;
            }
        }


        return notification;
    }

    private void populateRemoteViews(Context context, RemoteViews rv) {
    }

    /**
     * Rebuilds when refresh is true or nothing is cached, then posts under the fixed id;
     * exceptions are swallowed.
     */
    private void updateForegroundNotification(boolean refresh) {
        try {
            if (refresh || foregroundNotification == null) {
                foregroundNotification = buildForegroundNotification(this);
            }
            if (foregroundNotification != null) {
                NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
                manager.notify(Notification_Id_Fixed, foregroundNotification);
            }
        } catch (Exception e) {
        }
    }


    public static final int Notification_Id_Fixed = 1567;

    /**
     * Nothing is posted within three minutes of a dismissal. Otherwise the FrontNotifyManager
     * notification is posted under FrontNotify's id, replacing any earlier one.
     */
    private void showFrontNotify() {
        try {
            if (FrontNotifyBroadcastReceiver.canShowNotification() == false) {
                return;
            }
            Notification notification = FrontNotifyManager.getInstance().getNotification();
            if (notification != null) {
                NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
                manager.notify(FrontNotify.NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onCreate() {
        mDestroyed = false;
        super.onCreate();

        try {
            // Stays in foreground only if a notification was built; on O and later, a start
            // through startForegroundService expects this call soon after.
            foregroundNotification = buildForegroundNotification(this);
            if (foregroundNotification != null) {
                startForeground(Notification_Id_Fixed, foregroundNotification);
            }
        } catch (Exception e) {
        }

        IntentFilter intentFilter = new IntentFilter(FROM_TORCH_TOGGLE);

        KeepAliveHelper.Companion.onMainServiceStart(this);
    }

    @Override
    public void onDestroy() {
        mDestroyed = true;
        super.onDestroy();
        // Removes the foreground notification; the fixed notification is then posted again as an
        // ordinary one below.
        stopForeground(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            RegisterJobUtils.scheduleRegisterJob(this);
        }
        if (timer != null) {
            timer.cancel();
        }

        try {
            if (foregroundNotification == null) {
                foregroundNotification = buildForegroundNotification(this);
            }

            if (foregroundNotification != null) {
                NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
                manager.notify(Notification_Id_Fixed, foregroundNotification);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // Every start command replaces the timer, so repeated starts do not stack timers.
        startTimer();


        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * The first run comes after 1 s, then one every 10 s on the Timer thread. Every 6th tick (60
     * s) rebuilds the fixed notification and every 5th tick (50 s) re-posts the front one; tick 30
     * does both.
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                incrementTickCount();

                if (getTickCount() % 6 == 0) {
                    refreshNotificationFromTimer(LockNotificationService.this, true);
                }
                if (getTickCount() % 5 == 0) {
                    showFrontNotifyFromTimer(LockNotificationService.this);
                }
            }
        }, 1000, 10 * 1000);
    }
}
