/*
 * Checks that router paths open their screens once the app's own start code has set the router up.
 * Each test restarts the application with the agreement already accepted, waits until the router
 * answers, then empties the queue of started intents, so that each later read of the next started
 * activity sees only what the test itself caused. Because the class runs with a paused looper,
 * every navigation is followed by idling the main looper before its result is read.
 */
package answer.king.dr;

import static answer.king.dr.ShellSupport.app;
import static answer.king.dr.ShellSupport.run;
import static answer.king.dr.ShellSupport.runUntil;
import static answer.king.dr.ShellSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import answer.king.dr.activity.CommonWebActivity;
import answer.king.dr.activity.MainActivity;
import answer.king.dr.activity.SpaActivity;
import answer.king.dr.activity.WelComeActivity;
import answer.king.dr.activity.message.NDetailAct;
import answer.king.dr.activity.message.NListActivity;
import answer.king.dr.base.router.ARouterUtils;
import answer.king.dr.base.router.RouterPath;
import answer.king.dr.homepage.AnswerSettingActivity;
import answer.king.dr.rg.redgroup.RedGroupActivity;
import answer.king.dr.rg.redgroup.RedPacketChatActivity;
import answer.king.dr.wd.activity.WdMainActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xlhd.basecommon.utils.SharedPrefsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Screens opened by their router paths, with the route tables the app's start code registers.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RouteJobsTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test of the class, so the requests the app makes while starting
        // reach the local server replacement.
        startServer();
    }

    /** A user who agreed before starts the app; its start code sets the router up. */
    private static void startApp() {
        // Stored before onCreate, since the start code reads this flag while it runs.
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        app().onCreate();
        // runUntil polls routerReady between 100 ms steps of looper time and fails the test after
        // 10 s.
        assertTrue("router set up", runUntil(RouteJobsTest::routerReady, 10_000));
    }

    /**
     * A RuntimeException from getInstance is taken as the router not being set up yet; no
     * exception counts as ready.
     */
    private static boolean routerReady() {
        try {
            ARouter.getInstance();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Pops and drops every queued started intent, so the next getNextStartedActivity returns only
     * an activity started afterwards.
     */
    private static void drainStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // activities the start itself opened
        }
    }

    @Test
    public void everyDeclaredPathOpensItsScreen() {
        startApp();
        // A LinkedHashMap keeps the paths in the order listed, so they are opened and checked one
        // after another in that order.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put(RouterPath.APP_LAUNCHER, WelComeActivity.class);
        screens.put(RouterPath.APP_SPLASH, SpaActivity.class);
        screens.put(RouterPath.APP_MAIN, MainActivity.class);
        screens.put(RouterPath.APP_RED_GROUP, RedGroupActivity.class);
        screens.put(RouterPath.APP_RED_CHAT, RedPacketChatActivity.class);
        screens.put(RouterPath.USER_SETTING, AnswerSettingActivity.class);
        screens.put(RouterPath.USER_NEWS_LIST, NListActivity.class);
        screens.put(RouterPath.USER_NEWS_DETAIL, NDetailAct.class);
        screens.put(RouterPath.APP_STEP_PAGE_WITH_DRAW_FAST, WdMainActivity.class);
        drainStarted();
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            ARouterUtils.toActivity(app(), screen.getKey());
            // With the looper paused, work the navigation posts to the main thread has not run
            // until idle is called.
            shadowOf(Looper.getMainLooper()).idle();
            // Each path is expected to start one activity: an extra intent left in the queue would
            // be read as the next path's screen.
            Intent started = shadowOf(app()).getNextStartedActivity();
            assertNotNull(screen.getKey() + " opened nothing", started);
            assertEquals(screen.getKey(), screen.getValue().getName(), started.getComponent().getClassName());
        }

        // The wallet shortcut opens the withdrawal page and tells it where the user came from.
        ARouterUtils.navWallet(app(), "Answer");
        shadowOf(Looper.getMainLooper()).idle();
        Intent wallet = shadowOf(app()).getNextStartedActivity();
        assertEquals(WdMainActivity.class.getName(), wallet.getComponent().getClassName());
        // The source string passed to navWallet must arrive as the from_source extra.
        assertEquals("Answer", wallet.getStringExtra("from_source"));
    }

    @Test
    public void agreementPageBridgeOpensScreens() throws Exception {
        startApp();
        AnswerSettingActivity settings = Robolectric.buildActivity(AnswerSettingActivity.class).setup().get();
        drainStarted();
        // This row's click starts the web page activity; its intent is then used to build that
        // activity for real.
        settings.findViewById(R.id.rl_user_xy).performClick();
        Intent page = shadowOf(app()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, page).setup().get();
        // Gives the web screen 300 ms to set its page up; anything it starts meanwhile is drained
        // so the bridge calls are checked alone.
        run(300);
        drainStarted();
        // The shadow WebView returns the object registered under jsInterface, the name the page's
        // script calls it by.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("jsInterface");

        callFromPage(bridge, "toActivity", RouterPath.USER_NEWS_LIST);
        Intent list = shadowOf(app()).getNextStartedActivity();
        assertNotNull("message list opened", list);
        assertEquals(NListActivity.class.getName(), list.getComponent().getClassName());

        callFromPage(bridge, "goMainHome");
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertNotNull("main screen opened", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // goMainHome also finishes the web screen after starting the main one.
        assertTrue(web.isFinishing());
    }

    /** Calls a bridge method as the page's script does: only those marked for JavaScript are seen. */
    private static void callFromPage(Object bridge, String name, Object... args) throws Exception {
        // getMethods lists public methods, inherited ones included; the first annotated match is
        // invoked, and args must fit its parameter types or invoke throws.
        for (Method method : bridge.getClass().getMethods()) {
            // Android's WebView exposes only methods marked @JavascriptInterface to script, so
            // unmarked methods of the same name are skipped.
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                method.invoke(bridge, args);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("the page can't call " + name);
    }

    @Test
    public void pathNoScreenDeclaresOpensNothing() {
        startApp();
        drainStarted();
        // A one-element array, so the anonymous callback can set a flag the test reads afterwards.
        boolean[] lost = {false};
        // No screen is registered for MAIN_HOME, so the router reports it through onLost instead
        // of starting anything.
        ARouterUtils.toActivity(app(), RouterPath.MAIN_HOME, new NavCallback() {
            @Override
            public void onLost(Postcard postcard) {
                lost[0] = true;
            }

            @Override
            public void onArrival(Postcard postcard) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lost[0]);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
