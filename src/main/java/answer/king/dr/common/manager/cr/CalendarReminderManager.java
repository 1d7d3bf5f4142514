package answer.king.dr.common.manager.cr;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import answer.king.dr.common.model.CalendarRemindInfo;
import answer.king.dr.common.utils.CommonToastUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xlhd.basecommon.utils.MMKVUtil;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Puts a daily reminder of the app into the phone's calendar (after asking for the calendar
 * permissions). Once one is there the app stops offering it.
 */
public class CalendarReminderManager {
    private static final String KEY_REMINDER_ADDED = "key_calendar_reminder_added";
    private static final String ACCOUNT_NAME = "answer_king";
    /** Reminders start at 9:00 the next day and repeat daily. */
    private static final int REMIND_HOUR = 9;
    private OnReminderListener onReminderListener;

    public interface OnReminderListener {
        void onEnd();
    }

    public static CalendarReminderManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setOnReminderListener(OnReminderListener listener) {
        this.onReminderListener = listener;
    }

    /**
     * True until a reminder has been added.
     */
    public boolean isNeedShowReminder() {
        return !MMKVUtil.get(KEY_REMINDER_ADDED, false);
    }

    /**
     * Adds the reminder for tag (ClockIn, Amaze, GetCash); the listener hears the end either way.
     */
    @SuppressLint("CheckResult")
    public void reminder(final FragmentActivity activity, final String tag) {
        try {
            new RxPermissions(activity)
                    .requestEach(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                    .subscribe(permission -> {
                        if (Manifest.permission.WRITE_CALENDAR.equals(permission.name)) {
                            if (permission.granted && addEvent(activity, getRemindInfo(tag))) {
                                MMKVUtil.set(KEY_REMINDER_ADDED, true);
                                CommonToastUtils.showToast("已添加日历提醒");
                            } else {
                                CommonToastUtils.showToast("添加日历提醒失败");
                            }
                            end();
                        }
                    }, throwable -> end());
        } catch (Exception e) {
            e.printStackTrace();
            end();
        }
    }

    private void end() {
        OnReminderListener listener = onReminderListener;
        onReminderListener = null;
        if (listener != null) {
            listener.onEnd();
        }
    }

    static CalendarRemindInfo getRemindInfo(String tag) {
        CalendarRemindInfo info = new CalendarRemindInfo();
        info.titleDef = "答题领红包";
        if (TextUtils.equals(tag, "ClockIn")) {
            info.id = 1;
            info.title = "签到领金币";
            info.desc = "今天的签到奖励还没领，快来签到吧";
        } else if (TextUtils.equals(tag, "GetCash")) {
            info.id = 2;
            info.title = "提现提醒";
            info.desc = "金币攒够了，记得来提现";
        } else {
            info.id = 3;
            info.title = "红包提醒";
            info.desc = "有新的红包待领取";
        }
        return info;
    }

    /**
     * Writes the event into the app's calendar (made when missing); false when the calendar
     * provider refused.
     */
    private boolean addEvent(Context context, CalendarRemindInfo info) {
        try {
            long calendarId = getCalendarId(context);
            if (calendarId < 0) {
                return false;
            }
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, 1);
            start.set(Calendar.HOUR_OF_DAY, REMIND_HOUR);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, TextUtils.isEmpty(info.title) ? info.titleDef : info.title);
            event.put(CalendarContract.Events.DESCRIPTION, info.desc);
            event.put(CalendarContract.Events.DTSTART, start.getTimeInMillis());
            event.put(CalendarContract.Events.DURATION, "PT10M");
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private long getCalendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=?", new String[]{ACCOUNT_NAME}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "答题提醒");
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }

    private CalendarReminderManager() {
    }

    public static class Holder {
        public static CalendarReminderManager INSTANCE = new CalendarReminderManager();

        private Holder() {
        }
    }
}
