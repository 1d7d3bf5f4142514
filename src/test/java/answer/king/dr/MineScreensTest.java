/*
 * Robolectric tests of the "mine" tab and the settings screen, each run against a freshly started
 * server replacement. Most tests first store the agreement flag, then register or launch, open
 * MainActivity through mineTab and read text from its views. launch seeds the stored flags of a
 * returning user who agreed, grants the launch permissions, re-runs the application's onCreate and
 * starts WelComeActivity as the launcher would; startFromLauncher then waits for the main screen's
 * intent. State passes between steps through SharedPrefsUtil, MMKV and the user id held by
 * TokenUtils.
 */
package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import a.quick.answer.ad.model.FeedInfo;
import a.quick.answer.ad.topon.ToponAdManagerHolder;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.activity.SpaActivity;
import answer.king.dr.activity.WelComeActivity;
import answer.king.dr.activity.message.NDetailAct;
import answer.king.dr.activity.message.NListActivity;
import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.base.bean.StepUserInfo;
import answer.king.dr.base.databinding.FeedNative5Binding;
import answer.king.dr.homepage.AnsMineFragment;
import answer.king.dr.homepage.AnswerSettingActivity;
import answer.king.dr.homepage.viewmodel.HomeViewModel;

import apiserver.ApiServer;

import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.basecommon.utils.TokenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The "mine" tab and the settings screen against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Before
    public void server() {
        // Runs before every test, so each test starts with its own server replacement.
        startServer();
    }

    /**
     * Casts to TextView, so the id must name a TextView in root; a missing id throws a
     * NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheServersUserAndCoins() {
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        assertTrue("registered", register());

        View root = mineTab(null);
        // Waits up to 15 s for both the name and the coin description to be non-empty, meaning
        // both server replies arrived; the extra 500 ms lets later updates of the tab settle.
        assertTrue("user info shown", runUntil(() -> text(root, R.id.tv_user_name).length() > 0
                && text(root, R.id.tv_money_desc).length() > 0, 15_000));
        run(500);

        assertEquals("用户ID: " + TokenUtils.getUserID(), text(root, R.id.tv_user_id));
        // Expected values come from default-constructed beans, so the server replacement's reply
        // is compared with their data.
        assertEquals(new StepUserInfo().getData().userName, text(root, R.id.tv_user_name));
        int coins = new HomeStepInfo().getData().integral;
        // The trailing space keeps a longer number from passing: with integral 120, "120 金币"
        // passes while "1200 金币" fails.
        assertTrue(text(root, R.id.tv_money_num), text(root, R.id.tv_money_num).startsWith(coins + " "));
    }

    @Test
    public void accountCancelLetsTheNextStartRegisterANewUser() {
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        assertTrue("registered", register());
        // Kept so the end of the test can prove that a different user was registered.
        int cancelled = TokenUtils.getUserID("step_app_ad");
        AnswerSettingActivity settings = Robolectric.buildActivity(AnswerSettingActivity.class).setup().get();
        // The confirm dialog needs a moment to show before its tv_cancel_sure button is tapped;
        // success is seen as a recorded start of SpaActivity within 10 s.
        settings.findViewById(R.id.rl_cancel).performClick();
        run(300);
        click(latestDialog(), R.id.tv_cancel_sure);
        assertTrue("restarted", runUntil(() -> nextStarted(SpaActivity.class) != null, 10_000));

        // Started again, the main screen's requests are refused (401), which signs the user out.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, startFromLauncher()).setup();
        // A user id of 0 under "step_app_ad" marks the signed-out state.
        assertTrue("signed out", runUntil(() -> TokenUtils.getUserID("step_app_ad") == 0, 10_000));

        // The user leaves the app and starts it again: the next start registers a new user.
        mainScreen.pause().stop();
        // launch re-seeds the flags and re-runs onCreate, so this is a fresh launcher start
        // without the cancelled token.
        launch();
        assertTrue("a new user registered", runUntil(() -> TokenUtils.getUserID("step_app_ad") > 0, 15_000));
        assertNotEquals(cancelled, TokenUtils.getUserID("step_app_ad"));
    }

    /** A standard-build user whose user-info request is refused (not registered) still sees the withdraw entry. */
    @Test
    public void withdrawEntryShowsWhenUserInfoFails() {
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        // No register call comes first, so the user-info request has no registered user behind it.
        notNature();
        View root = mineTab(null);
        // A fixed wait is used because the visibility checked below could already hold before the
        // reply, so polling for it would prove nothing.
        run(2000); // the user-info request comes back refused (401)

        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_with_draw).getVisibility());
    }

    /** A user who agreed and granted before starts the app from the launcher; returns the main screen's intent. */
    private static Intent startFromLauncher() {
        launch();
        // Waits up to 30 s for MainActivity's intent and fails the test if none was recorded.
        Intent main = awaitMain(30_000);
        assertNotNull("main screen started", main);
        return main;
    }

    private static void launch() {
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        SharedPrefsUtil.putBoolean(app(), "key_first", false);
        MMKVUtil.set("key_is_agree_agreement_and_permissions", true);
        // Granting the permissions up front keeps the welcome screen from asking for them.
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(LAUNCH_PERMISSIONS);
        // Re-run after the flags are stored, so the application's start code sees a user who
        // already agreed.
        app().onCreate();
        Robolectric.buildActivity(WelComeActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app(), WelComeActivity.class.getName())).setup();
    }

    /** Opens the main screen (from the intent, if any) and its "mine" tab; returns the tab's view. */
    private static View mineTab(Intent intent) {
        // A null intent leaves Robolectric to build a default one; the 500 ms run lets setup work
        // finish before the tab is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        run(500);
        main.findViewById(R.id.rb_tab2).performClick();
        run(300);
        AnsMineFragment mine = null;
        // Keeps the last AnsMineFragment found; the assertions below then require that one exists
        // and is not hidden, proving the tab switch took effect.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnsMineFragment) {
                mine = (AnsMineFragment) fragment;
            }
        }
        assertNotNull(mine);
        assertFalse(mine.isHidden());
        return mine.getView();
    }

    @Test
    public void messagesLoadTheSecondPageAndOpenAsRead() throws InterruptedException {
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        assertTrue("registered", register());
        app().onCreate(); // the start code of a user who agreed sets the router up
        // Eleven notices plus the welcome message make twelve, two more than the ten rows of the
        // first page.
        for (int i = 1; i <= 11; i++) { // with the welcome message, more than a page
            ApiServer.notice(TokenUtils.getUserID(), "活动通知", "第" + i + "期活动开始了");
        }
        View root = mineTab(null);
        View badge = root.findViewById(R.id.tv_red_poinit);
        assertTrue("unread badge", runUntil(() -> badge.getVisibility() == View.VISIBLE, 15_000));

        root.findViewById(R.id.ll_news).performClick();
        run(100);
        // Robolectric only records started activities, so the list screen is built here from the
        // recorded intent.
        Intent listIntent = nextStarted(NListActivity.class);
        assertNotNull("message list opened", listIntent);
        NListActivity list = Robolectric.buildActivity(NListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue("first page", runUntil(() -> rows.getAdapter().getItemCount() == 10, 10_000));
        // Opening the list clears the badge on the mine tab.
        assertEquals("badge cleared", View.GONE, badge.getVisibility());
        // Scrolling far past the end triggers the load of the next page; more than 10 rows means
        // it was appended.
        rows.scrollBy(0, 100_000); // pulled up at the end of the list
        assertTrue("second page", runUntil(() -> rows.getAdapter().getItemCount() > 10, 10_000));

        rows.scrollToPosition(0);
        run(100);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // The first row holds the eleventh notice, the last one posted, and its red point marks it
        // unread until tapped.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_red_point).getVisibility());
        first.findViewById(R.id.ll_detail).performClick();
        run(100);
        assertEquals(View.GONE, first.findViewById(R.id.iv_red_point).getVisibility());
        Intent detailIntent = nextStarted(NDetailAct.class);
        assertNotNull("detail opened", detailIntent);
        NDetailAct detail = Robolectric.buildActivity(NDetailAct.class, detailIntent).setup().get();
        assertEquals("第11期活动开始了", text(detail.getWindow().getDecorView(), R.id.tv_content));
        run(500);

        // The server now counts nothing unread (asked after the interceptor's one-second repeat guard).
        Thread.sleep(1100);
        // A one-element array lets the callback write the result: -1 means no reply yet, -2 means
        // a null info, so a failed request does not pass as zero unread.
        int[] unread = {-1};
        new HomeViewModel().getUserInfo(app(), info -> {
            unread[0] = info == null ? -2 : info.message_unread_count;
            // The callback is a Kotlin function type and must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(runUntil(() -> unread[0] != -1, 10_000));
        assertEquals(0, unread[0]);
    }

    /** The mine tab's feed is drawn through the project's TopOn adapter after its init succeeded. */
    @Test
    public void mineTabFeedRendersThroughTheToponAdapter() {
        // Starting from the launcher runs the app's start path before the tab opens; the feed
        // container must hold exactly one child within 5 s.
        ViewGroup feed = mineTab(startFromLauncher()).findViewById(R.id.fl_flow_ad);
        assertTrue("feed shown", runUntil(() -> feed.getChildCount() == 1, 5_000));
        View ad = feed.getChildAt(0);
        // The child must be bound as FeedNative5Binding, and its button shows FeedInfo's default
        // btnText.
        assertTrue(DataBindingUtil.getBinding(ad) instanceof FeedNative5Binding);
        assertEquals(new FeedInfo().btnText, text(ad, R.id.btn_download));
        assertTrue("TopOn init reported success", ToponAdManagerHolder.getInstance().isInitSuccess);
    }

    @Test
    public void soundSwitchInSettingsIsKept() {
        AnswerSettingActivity settings = Robolectric.buildActivity(AnswerSettingActivity.class).setup().get();
        CompoundButton sound = settings.findViewById(R.id.switch_real_time);
        // The switch starts checked; a click turns it off and stores false.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(sound.isChecked());
        // The default of true makes a missing key fail this assertion.
        assertFalse(MMKVUtil.get("key_on_ff_sound_effects", true));

        // A new settings screen must read the stored state back and show the switch off.
        AnswerSettingActivity again = Robolectric.buildActivity(AnswerSettingActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_real_time)).isChecked());
    }

    /** A drag flips the switch without a click; the next tap then saves what the switch shows. */
    @Test
    public void soundSwitchTapAfterADragSavesTheShownState() {
        AnswerSettingActivity settings = Robolectric.buildActivity(AnswerSettingActivity.class).setup().get();
        CompoundButton sound = settings.findViewById(R.id.switch_real_time);
        boolean before = sound.isChecked();
        // setChecked changes the switch without a click, as a drag does.
        sound.setChecked(!before); // dragged
        sound.performClick();
        // The tap toggles it back to its first state; the stored value must match what is shown,
        // and the default of !before makes a missing key fail.
        assertEquals(before, sound.isChecked());
        assertEquals(sound.isChecked(), (boolean) MMKVUtil.get("key_on_ff_sound_effects", !before));
    }
}
