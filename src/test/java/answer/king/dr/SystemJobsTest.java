/*
 * Exercises the app's background jobs in Robolectric against the local server replacement: the
 * resident wallet notification and its tap and dismiss intents, push-click broadcasts, the
 * keep-alive foreground service, the wake-up alarm, and how the network interceptor treats tokens,
 * bans and a stale clock. Each test starts the server first. The request tests sleep past the
 * interceptor's one-second guard on repeated URLs. They then poll a one-element array that an
 * observer fills once the reply is delivered on the looper.
 */
package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import answer.king.dr.activity.SpaActivity;
import answer.king.dr.activity.message.network.UserRequest;
import answer.king.dr.alarm.AlarmManagerUtils;
import answer.king.dr.alarm.MyAlarm02Service;
import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.manager.FrontNotifyManager;
import answer.king.dr.model.LauncherInfo;
import answer.king.dr.model.NewsInfo;
import answer.king.dr.notify.FrontNotifyBroadcastReceiver;
import answer.king.dr.notify.UMengPushClickReceiver;
import answer.king.dr.notify.service.LockNotificationService;
import answer.king.dr.notify.service.LockNotificationUtil;

import apiserver.ApiServer;

import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.basecommon.utils.TokenUtils;
import com.xlhd.network.NetConfig;
import com.xlhd.network.model.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Resident notification, the wake-up alarm and the request rules of the app's interceptor.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    @Before
    public void server() {
        startServer();
    }

    @Test
    public void residentNotificationShowsTheBalance() {
        // The agreement flag and the wallet written through addData must be in place before init,
        // so the notification is built from them; 179.5 is 300 minus the 120.5 balance.
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        notNature();
        HomeStepInfo info = new HomeStepInfo().getData();
        info.balance = 120.5f;
        info.addData();

        FrontNotifyManager.getInstance().init();
        Notification notification = FrontNotifyManager.getInstance().getNotification();
        assertNotNull(notification);
        // Inflates the RemoteViews into a throwaway parent so the rendered text can be read back.
        View view = notification.contentView.apply(app(), new FrameLayout(app()));
        String text = ((TextView) view.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.contains("120.5元") && text.contains("179.5"));
        assertNotNull(notification.deleteIntent);
        assertNotNull(notification.contentIntent);
    }

    @Test
    public void residentNotificationClickOpensTheSplashAndDismissHoldsItBack() throws Exception {
        // Each test has a new app: the manager made with an earlier test's app is replaced.
        Constructor<FrontNotifyManager> fresh = FrontNotifyManager.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        FrontNotifyManager.FrontNotifyHolder.instance = fresh.newInstance();
        FrontNotifyManager.getInstance().init();
        Notification notification = FrontNotifyManager.getInstance().getNotification();

        // Firing the content intent stands in for a tap; run(100) lets the looper deliver it
        // before the started activity is checked.
        notification.contentIntent.send();
        run(100);
        Intent splash = nextStarted(SpaActivity.class);
        assertNotNull("splash opened", splash);
        assertEquals(3005, ((LauncherInfo) splash.getSerializableExtra("key_bean")).source);

        // The dismiss intent is what turns this gate off, so it is checked true first to show the
        // change comes from the send below.
        assertTrue(FrontNotifyBroadcastReceiver.canShowNotification());
        notification.deleteIntent.send();
        run(100);
        assertFalse("not shown again for a while", FrontNotifyBroadcastReceiver.canShowNotification());
    }

    @Test
    public void pushClickOfTypeOneOpensTheSplashWithItsSource() {
        Intent push = new Intent(UMengPushClickReceiver.UMENG_CLICK).setPackage(app().getPackageName());
        // Each broadcast copies the base intent, so the extras of one send never leak into the
        // next.
        app().sendBroadcast(new Intent(push).putExtra("jump_type", 0).putExtra("jump_value", "3002"));
        run(100);
        // Type 0 carries the same value yet opens nothing; only type 1 reaches the splash.
        assertNull(nextStarted(SpaActivity.class));

        app().sendBroadcast(new Intent(push).putExtra("jump_type", 1).putExtra("jump_value", "3002"));
        run(100);
        Intent splash = nextStarted(SpaActivity.class);
        assertNotNull("splash opened", splash);
        // The string extra "3002" arrives as the numeric source 3002 on the LauncherInfo.
        assertEquals(3002, ((LauncherInfo) splash.getSerializableExtra("key_bean")).source);
    }

    @Test
    public void pushClickOfTypeOneWithoutAValueIsIgnored() {
        Intent push = new Intent(UMengPushClickReceiver.UMENG_CLICK).setPackage(app().getPackageName());
        // Type 1 with no jump_value must not start the splash.
        app().sendBroadcast(push.putExtra("jump_type", 1));
        run(100);
        assertNull("no splash without a source", nextStarted(SpaActivity.class));
    }

    @Test
    public void keepAliveServiceRunsInTheForegroundUntilDestroyed() {
        run(100); // the app's start posts the keep-alive start
        Intent start = shadowOf(app()).getNextStartedService();
        assertNotNull("keep-alive service started", start);
        assertEquals(LockNotificationService.class.getName(), start.getComponent().getClassName());

        ServiceController<LockNotificationService> service =
                Robolectric.buildService(LockNotificationService.class, start).create().startCommand(0, 1);
        ShadowService shadow = shadowOf(service.get());
        assertEquals(LockNotificationService.Notification_Id_Fixed, shadow.getLastForegroundNotificationId());
        Notification fixed = shadow.getLastForegroundNotification();
        assertEquals(R.layout.noti_em, fixed.contentView.getLayoutId());
        assertEquals(LockNotificationUtil.Channel_Id_Core, fixed.getChannelId());

        service.destroy();
        assertTrue(shadow.isForegroundStopped());
        // A static flag on the service, set when it is destroyed.
        assertTrue(LockNotificationService.mDestroyed);
        // The fixed notification stays posted after the service stops.
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(LockNotificationService.Notification_Id_Fixed));
    }

    @Test
    public void unauthorizedRequestClearsTheTokens() throws Exception {
        // Both token slots are filled, the default one and the "step_app_ad" one, so the test can
        // show that a 401 empties each.
        TokenUtils.save("stale-token");
        TokenUtils.save("step_app_ad", "stale-token");
        afterRepeatGuard();
        BaseResponse<NewsInfo>[] result = newsPage();
        // Only waits for any reply; the assertions are on the tokens left afterwards, which are
        // both the empty string.
        assertTrue(runUntil(() -> result[0] != null, 10_000));
        assertEquals("", TokenUtils.get());
        assertEquals("", TokenUtils.get("step_app_ad"));
    }

    @Test
    public void unauthorizedRequestOfANonNatureUserGetsTheServersAnswer() throws Exception {
        notNature();
        TokenUtils.save("stale-token");
        TokenUtils.save("step_app_ad", "stale-token");
        afterRepeatGuard();
        BaseResponse<NewsInfo>[] result = newsPage();
        assertTrue(runUntil(() -> result[0] != null, 10_000));
        // With notNature() the observer receives the server's own 401 code and message, and the
        // default token is still cleared.
        assertEquals(401, result[0].getCode());
        assertEquals("请先登录", result[0].getMessage());
        assertEquals("", TokenUtils.get());
    }

    @Test
    public void bannedUserIsRestartedWithTheServersMessage() throws Exception {
        assertTrue("registered", register());
        // The ban is keyed by the user id saved under "step_app_ad" by register().
        ApiServer.ban(TokenUtils.getUserID("step_app_ad"), "账号违规，已封禁");
        afterRepeatGuard();
        newsPage();
        Intent[] splash = new Intent[1];
        // The assignment inside the lambda keeps the started intent, since a lambda can only write
        // into an effectively final holder such as this array.
        assertTrue("restarted", runUntil(() -> (splash[0] = nextStarted(SpaActivity.class)) != null, 10_000));
        LauncherInfo info = (LauncherInfo) splash[0].getSerializableExtra("key_bean");
        assertEquals(5000, info.source);
        assertEquals("账号违规，已封禁", info.msg);
    }

    @Test
    public void staleClockIsResignedWithTheServerTime() throws Exception {
        assertTrue("registered", register());
        // A saved server time far in the past, as after a long idle, is not signed: the interceptor
        // signs with the server clock measured at the last answer, and the request goes through.
        NetConfig.time = 1000;
        afterRepeatGuard();
        BaseResponse<NewsInfo>[] result = newsPage();
        assertTrue(runUntil(() -> result[0] != null, 10_000));
        assertEquals(200, result[0].getCode());
        // NetConfig.time is in seconds: after the reply it is within 100 s of the device clock
        // divided by 1000.
        assertTrue(Math.abs(NetConfig.time - System.currentTimeMillis() / 1000) < 100);
    }

    @Test
    public void wakeUpAlarmStartsTheAlarmServiceIn30Minutes() throws Exception {
        // Clears the cached singleton so getInstance builds it with this test's app, not an
        // earlier one.
        Field instance = AlarmManagerUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Taken before scheduling, so the gap to the trigger is at most 30 minutes plus the
        // scheduling time; 1,800,000 ms / 60,000 gives 30, and integer division of a slightly
        // shorter gap gives 29.
        long now = System.currentTimeMillis();
        AlarmManagerUtils.getInstance(app()).createGetUpAlarmManager();

        AlarmManager alarmManager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertNotNull(alarm);
        long inMinutes = (alarm.triggerAtTime - now) / 60_000;
        assertTrue("about 30 minutes: " + inMinutes, inMinutes >= 29 && inMinutes <= 30);
        // The PendingIntent's saved intent shows which component the alarm will start.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyAlarm02Service.class.getName(), intent.getComponent().getClassName());
    }

    /** The interceptor refuses the same URL twice within a second. */
    private static void afterRepeatGuard() throws InterruptedException {
        // 1100 ms leaves 100 ms of margin over the one-second window.
        Thread.sleep(1100);
    }

    @SuppressWarnings("unchecked")
    private static BaseResponse<NewsInfo>[] newsPage() {
        // Java has no generic array creation, hence the raw array and the unchecked suppression;
        // the caller polls slot 0, which stays null until the observer runs.
        BaseResponse<NewsInfo>[] result = new BaseResponse[1];
        UserRequest.getInstance().getNewsList(-1).observeForever(new Observer<BaseResponse<NewsInfo>>() {
            @Override
            public void onChanged(BaseResponse<NewsInfo> response) {
                result[0] = response;
            }
        });
        return result;
    }
}
