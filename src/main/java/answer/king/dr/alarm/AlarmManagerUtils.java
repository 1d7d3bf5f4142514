/*
 * Schedules a wake-up alarm that starts MyAlarm02Service. The singleton keeps the first Context it
 * is given. createGetUpAlarmManager fills the static alarmManager and pendingIntent, then
 * schedules a one-shot alarm thirty minutes ahead. getUpAlarmManagerStartWork relies on those same
 * statics but targets 23:50 today. Both methods reuse one PendingIntent, so a later call replaces
 * the alarm set by an earlier one.
 */
package answer.king.dr.alarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class AlarmManagerUtils {


    //默认闹钟时间间隔
    private static final long INTERVAL_MILLIS = 1 * 60 * 1000 * 30;


    /*定义闹钟*/
    public static AlarmManager alarmManager;
    /*全局 Context*/
    private Context context;


    /*设置闹钟触发时间*/
    private Calendar calendar;
    /*定义触发 service*/
    public static PendingIntent pendingIntent;


    /*单例*/
    private static AlarmManagerUtils instance;


    /*私有化构造函数*/
    private AlarmManagerUtils(Context context) {
        this.context = context;
    }


    /*获取单例*/
    public static AlarmManagerUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (AlarmManagerUtils.class) {
                if (instance == null) {
                    instance = new AlarmManagerUtils(context);
                }
            }
        }
        return instance;
    }


    /*
     * @Description 初始化 AlarmManager 绑定 本地Service 并设置延时闹钟
     */
    public void createGetUpAlarmManager() {
        //根据 Context 获取 AlarmManager
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //定义Intent ,绑定 MyAlarm02Service
        Intent intent = new Intent(context, MyAlarm02Service.class);
        //定义PendingIntent ,并设置为服务类型的Intent
        pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);


        getUpAlarmManagerWorkOnOthers();

    }


    /*
     * @Description 启动延时具体逻辑
     */
    @SuppressLint("NewApi")

    public void getUpAlarmManagerStartWork() {
        // Targets 23:50:00 on the current day; milliseconds keep the current clock value because
        // they are not cleared. Throws if createGetUpAlarmManager has not run yet, since
        // alarmManager is still null.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 50);
        calendar.set(Calendar.SECOND, 0);

        // API 23 and up uses the exact variant that may fire while idle, 19 to 22 a plain exact
        // alarm, and older versions an alarm repeating every INTERVAL_MILLIS.
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    pendingIntent
            );
        } else if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    pendingIntent
            );
        } else {
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    INTERVAL_MILLIS,
                    pendingIntent
            );
        }

    }


    /**
     * @Description 从当前时间起延时一个间隔后触发闹钟（api19 以下不设置）
     */

    @SuppressLint("NewApi")
    public void getUpAlarmManagerWorkOnOthers() {
        // Any failure is printed and swallowed, including a null alarmManager when
        // createGetUpAlarmManager has not run; below API 19 nothing is scheduled.
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + INTERVAL_MILLIS,
                        pendingIntent
                );
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + INTERVAL_MILLIS,
                        pendingIntent
                );
            }
        } catch (Exception el) {
            el.printStackTrace();
        }
    }


}
