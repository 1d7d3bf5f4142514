package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.activity.SpaActivity;
import answer.king.dr.common.constants.BaseMMKVConstants;
import answer.king.dr.fg.config.VtConfig;
import answer.king.dr.fg.guider.FunctionGuiderActivity;
import answer.king.dr.fg.guider.GuiderUnlockReceiver;
import answer.king.dr.fg.model.Vt;
import answer.king.dr.fg.prefs.GuiderPrefs;
import answer.king.dr.fg.view.VtView;
import answer.king.dr.model.LauncherInfo;

import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.SharedPrefsUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The function guide: the scheduler's choice, each guide card, and where its buttons lead.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionGuideTest {

    @BeforeClass
    public static void server() {
        startServer();
    }

    @Before
    public void agreed() {
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        app().onCreate();
        notNature();
        // Frames run as the clock moves, so endless animations cannot hold the looper.
        ShadowChoreographer.setPaused(true);
    }

    private static int nextGuide() {
        Intent intent = nextStarted(FunctionGuiderActivity.class);
        return intent == null ? 0 : intent.getIntExtra("position", 0);
    }

    @Test
    public void schedulerWalksTheIdsAndSkipsGuidesWhoseTriggerFails() {
        // Default order 1,2,4,8,7,9,6. A new user has not had the newcomer red packet yet.
        assertTrue(new Vt(null).start());
        assertEquals(1, nextGuide());

        // The next walk resumes after the stored slot: 2 (not signed in today).
        MMKVUtil.set(BaseMMKVConstants.INSTANCE.getMMKV_USER_IS_NEW_SIGN_REWARD_GUIDE(), true);
        assertTrue(new Vt(null).start());
        assertEquals(2, nextGuide());

        // The lucky guide (4) is skipped once today's lucky reward is used up: 8 comes next.
        VtConfig.markReceiveLimit();
        assertTrue(new Vt(null).start());
        assertEquals(8, nextGuide());
        assertEquals(7, startAndGetGuide());
        assertEquals(9, startAndGetGuide());
        assertEquals(6, startAndGetGuide());
        // Past the last slot the walk starts again from the first one, whose trigger now fails.
        assertEquals(2, startAndGetGuide());

        // A schedule of triggers that all fail opens nothing.
        assertFalse(new Vt("1,4").start());
        assertEquals(0, nextGuide());
    }

    @Test
    public void walkWrapsToTheSlotsBeforeTheStoredOne() {
        // Slot 1 was the last one tried; the later slots (3 and 5) never trigger, so the walk
        // wraps and finds the newcomer guide (1) in slot 0.
        GuiderPrefs.set("key_function_guider_index", 1);
        assertTrue(new Vt("1,3,3,5").start());
        assertEquals(1, nextGuide());
    }

    @Test
    public void unlockingTheScreenOpensTheNextGuide() {
        assertTrue("listening from the start", runUntil(() -> {
            for (ShadowApplication.Wrapper wrapper : shadowOf(app()).getRegisteredReceivers()) {
                if (wrapper.getBroadcastReceiver() instanceof GuiderUnlockReceiver) {
                    return true;
                }
            }
            return false;
        }, 5_000));
        app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        run(100);
        Intent guide = nextStarted(FunctionGuiderActivity.class);
        assertNotNull("guide opened", guide);
        assertEquals(1, guide.getIntExtra("position", 0));
        assertEquals("UnLock", guide.getStringExtra("from_source"));
    }

    private static int startAndGetGuide() {
        assertTrue(new Vt(null).start());
        return nextGuide();
    }

    private static ActivityController<FunctionGuiderActivity> open(int type, String from) {
        Intent intent = new Intent(app(), FunctionGuiderActivity.class)
                .putExtra("position", type).putExtra("from_source", from);
        ActivityController<FunctionGuiderActivity> controller =
                Robolectric.buildActivity(FunctionGuiderActivity.class, intent).setup();
        run(200);
        return controller;
    }

    private static VtView guide(FunctionGuiderActivity activity) {
        return (VtView) activity.binding.relContent.getChildAt(0);
    }

    @Test
    public void eachGuideTypeOpensWithItsCard() {
        for (int type : new int[]{1, 2, 4, 6, 7, 9, 10, 11}) {
            VtView view = guide(open(type, "UnLock").get());
            assertTrue("card of type " + type, view.getChildCount() > 0);
            assertNotNull("button of type " + type, view.findViewById(R.id.click_view));
            assertNotNull("close of type " + type, view.findViewById(R.id.iv_dialog_close));
        }
        // Type 8 is the mini quiz: a question and its two options.
        VtView quiz = guide(open(8, "UnLock").get());
        assertFalse(((TextView) quiz.findViewById(R.id.tv_aq1_left)).getText().toString().isEmpty());
        assertFalse(((TextView) quiz.findViewById(R.id.tv_aq1_right)).getText().toString().isEmpty());
    }

    /** The next splash started by a guide card ("fg" jump), skipping other splash starts. */
    private static LauncherInfo nextGuideSplash() {
        Intent intent;
        while ((intent = nextStarted(SpaActivity.class)) != null) {
            LauncherInfo info = (LauncherInfo) intent.getSerializableExtra("key_bean");
            if ("fg".equals(info.jumpValue)) {
                return info;
            }
        }
        return null;
    }

    @Test
    public void cardButtonOpensTheAppThroughTheSplashAndCloseFinishes() {
        FunctionGuiderActivity activity = open(6, "UnLock").get();
        guide(activity).findViewById(R.id.click_view).performClick();
        run(100);
        LauncherInfo info = nextGuideSplash();
        assertNotNull("splash started", info);
        assertEquals(6, info.source);
        assertTrue(activity.isFinishing());

        FunctionGuiderActivity closed = open(2, "UnLock").get();
        guide(closed).findViewById(R.id.iv_dialog_close).performClick();
        run(100);
        assertTrue(closed.isFinishing());
        assertNull(nextGuideSplash());
    }

    @Test
    public void miniQuizAnswerOpensTheQuizTabWithTheResult() {
        FunctionGuiderActivity activity = open(8, "HomeBtn").get();
        VtView view = guide(activity);
        TextView left = view.findViewById(R.id.tv_aq1_left);
        TextView right = view.findViewById(R.id.tv_aq1_right);
        answer.king.dr.base.bean.AnswerGameInfo.ListBean bean =
                (answer.king.dr.base.bean.AnswerGameInfo.ListBean) left.getTag(R.id.bean);
        View chosen = bean.getAnswer().trim().equals(left.getText().toString().trim()) ? left : right;
        chosen.performClick();
        run(100);
        Intent main = nextStarted(MainActivity.class);
        assertNotNull("quiz tab opened", main);
        assertEquals("fg_aqg1", main.getStringExtra("from_source"));
        assertTrue(main.getBooleanExtra("aqg_right", false));
        assertTrue(activity.isFinishing());

        // The quiz tab shows the reward of the answer given outside.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue("reward shown", runUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView coins = dialog.isShowing() ? dialog.findViewById(R.id.tv_coin_desc) : null;
                if (coins != null && coins.getText().toString().startsWith("+ 2")) {
                    return true;
                }
            }
            return false;
        }, 10_000));
    }
}
