/*
 * Drives the reward dialogs on a paused main looper whose clock the run helper moves on, so the
 * timing of their phases is part of what is checked. setUp stores known totals (1000 coins, 0.5
 * balance, 0.3 withdrawal), turns every guide point on and collects the codes sent on the EventBus
 * and on the EventBinder channel. The tests then read the totals back from storage, the header
 * texts, the visibility of buttons and count-down, and which codes were sent. tearDown undoes the
 * global animation and listener settings so later tests see the defaults.
 */
package answer.king.dr.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.base.bean.RewardResult;
import answer.king.dr.base.bean.SendRewardType;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.utils.CommonUtils;

import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.MMKVUtil;

import apiserver.ApiServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The reward dialogs of the shared layer: the result dialog books the reward into the stored
 * totals and counts the header up to them; the guide reward dialog submits itself when its
 * count-down runs out.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RewardDialogTest {
    /**
     * Guide points 1 to 9, each with flag 1, which turns the point on.
     */
    private static final String GUIDE_POINTS_ON = "1#1,2#1,3#1,4#1,5#1,6#1,7#1,8#1,9#1";
    /**
     * Codes posted on the EventBus while this test is registered.
     */
    private final List<Integer> busCodes = new ArrayList<>();
    /**
     * Codes sent through the EventBinder listener, a separate channel from the bus.
     */
    private final List<Integer> navCodes = new ArrayList<>();
    private FragmentActivity activity;

    @BeforeClass
    public static void server() {
        // The app's requests (from its start too) go to the server replacement.
        System.setProperty("api.url", "http://127.0.0.1:" + ApiServer.start() + "/");
    }

    /**
     * Registered on the bus in setUp; it records every EventMessage whatever its payload type.
     */
    @Subscribe
    public void onEvent(EventMessage<?> event) {
        busCodes.add(event.getCode());
    }

    @Before
    public void setUp() {
        // The StartInfoManager singleton outlives a test, so the guide config is reset here;
        // otherwise the "7#0" set in the last test would leak into later ones.
        StartInfoManager.getInstance().getStartInfo().new_guide_count_down_config = GUIDE_POINTS_ON;
        EventBusUtils.register(this);
        EventBinder.getInstance().registerEventBinderListener(message -> navCodes.add(message.getCode()));
        // View animations run from drawing, as on a device (where their listeners are told
        // through the view's handler). Value animators jump to their end (the counters show their
        // final value), so the lights that turn forever don't keep the frames (and the clock)
        // running.
        ShadowView.setUseRealViewAnimations(true);
        ValueAnimator.setDurationScale(0f);
        // Any data source becomes a 500 ms clip, so the sounds the dialogs play can be prepared by
        // the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // These totals are the base of the arithmetic below: 1000 + 120 coins gives 1120, and 0.5
        // + 0.3 balance gives 0.8.
        HomeStepInfo stored = new HomeStepInfo();
        stored.integral = 1000;
        stored.balance = 0.5f;
        stored.withdrawal_amount = 0.3;
        stored.addData();
    }

    @After
    public void tearDown() {
        ShadowView.setUseRealViewAnimations(false);
        ValueAnimator.setDurationScale(1f);
        EventBusUtils.unregister(this);
        // Clears the listener so the EventBinder singleton stops adding to this test's list.
        EventBinder.getInstance().registerEventBinderListener(null);
    }

    /**
     * idleFor moves the looper clock on by millis and runs every task that falls due on the way.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void resultDialogBooksTheRewardAndCountsTheHeaderUp() {
        NewResultSuccessDialog dialog = new NewResultSuccessDialog(activity, "120", 0.3f,
                SendRewardType.sign.getType(), 0, 0, "");
        assertTrue(dialog.show());
        run(100);

        HomeStepInfo stored = new HomeStepInfo().getData();
        assertEquals(1120, stored.integral);
        assertEquals(0.8f, stored.balance, 0.0001f);
        // oldIntegral keeps the total from before the booking; the header counts up from it.
        assertEquals(1000, CommonConfig.oldIntegral);
        assertEquals("签到成功, 恭喜获得", dialog.binding.tvNewRedPacketSuccessMsg.getText().toString());
        assertEquals("120金币", dialog.binding.tvCoinNum.getText().toString());
        assertTrue(busCodes.contains(20021));

        // The header counts from the old totals up to the new ones: 1120 of the 3000 coins a
        // 0.3 yuan withdrawal needs.
        run(2000);
        assertEquals("1120金币", dialog.binding.header.tvCoinDesc.getText().toString());
        // 1120 of 3000 coins is 37.3%, shown as 37%; 3000 - 1120 leaves the 1880 of the next line.
        assertEquals("37%", dialog.binding.header.tvCoinProgress.getText().toString());
        assertEquals("还差1880金币可提现", dialog.binding.header.tvCoinLabel.getText().toString());

        // The close button comes after the count-down; closing tells the pages to refresh.
        run(2000);
        assertEquals(View.VISIBLE, dialog.binding.ivClosePage.getVisibility());
        // Closing is what sends 20005; it is only checked after the click.
        dialog.binding.ivClosePage.performClick();
        run(100);
        assertFalse(dialog.isShowing());
        assertTrue(busCodes.contains(20005));
    }

    @Test
    public void firstCoinsCountTowardsARoundedWithdrawalTarget() {
        HomeStepInfo stored = new HomeStepInfo().getData();
        stored.integral = 0;
        stored.withdrawal_amount = 0.57;
        stored.addData();
        // Type 25 reward of 100 coins with no cash, starting from 0 coins.
        RewardResult result = new RewardResult(25);
        result.setData("100", 0f);
        RewardSuccessDialog dialog = new RewardSuccessDialog(activity, result);
        assertTrue(dialog.show());

        // 0.57 yuan is 5700 coins (0.57 * 10000 is just below 5700 as a double): all of them are
        // missing before the count, 5600 after it.
        run(100);
        // Coins needed are the withdrawal amount times 10000; before the count nothing has been
        // added, so all 5700 are missing.
        assertEquals("还差5700金币可提现", dialog.binding.header.tvCoinLabel.getText().toString());
        run(2500);
        assertEquals("还差5600金币可提现", dialog.binding.header.tvCoinLabel.getText().toString());
    }

    @Test
    public void resultDialogWithoutANumberLeavesTheTotals() {
        NewResultSuccessDialog dialog = new NewResultSuccessDialog(activity, "", 0.3f,
                SendRewardType.home_count_down_red_packet.getType(), 0, 0, "");
        assertTrue(dialog.show());
        // An empty coin string books nothing, and 3 s on the dialog still waits for the user.
        run(3000);
        HomeStepInfo stored = new HomeStepInfo().getData();
        assertEquals(1000, stored.integral);
        assertEquals(0.5f, stored.balance, 0.0001f);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cashBackDialogSubmitsItselfWhenTheCountDownEnds() {
        RewardResult result = new RewardResult(25);
        result.setData("200", 0.5f);
        RewardSuccessDialog dialog = new RewardSuccessDialog(activity, result);
        assertTrue(dialog.show());
        run(100);
        // 300004 is posted as the dialog shows.
        assertTrue(busCodes.contains(300004));
        // The cash-back button offers no skip.
        assertEquals(View.GONE, dialog.binding.tvSkip.getVisibility());

        run(2500);
        assertEquals(View.VISIBLE, dialog.binding.countDownView.getVisibility());
        assertTrue(dialog.isShowing());
        // At 2.6 s the count-down is running and the dialog has not yet submitted.
        assertFalse(busCodes.contains(20051));

        // By 6.6 s the count-down has ended, the dialog has closed itself and 20051 was posted.
        run(4000);
        assertFalse(dialog.isShowing());
        assertTrue(busCodes.contains(20051));
    }

    @Test
    public void loggedInGuideRewardConfirmsOnTheNavigationChannel() {
        // Type 21 with a logged-in user: a skip is offered, the submit button is hidden, and the
        // confirmation goes to navCodes rather than the bus.
        CommonUtils.setLogin(true);
        RewardResult result = new RewardResult(21);
        result.setData("300", 0f);
        RewardSuccessDialog dialog = new RewardSuccessDialog(activity, result);
        assertTrue(dialog.show());
        run(100);
        assertEquals(View.VISIBLE, dialog.binding.tvSkip.getVisibility());
        assertEquals(View.GONE, dialog.binding.ivSubmit.getVisibility());

        // The wait covers the 2 s before the count-down and then the count-down itself.
        run(2000 + 6000);
        assertFalse(dialog.isShowing());
        assertTrue(navCodes.contains(20049));
    }

    @Test
    public void noCountDownWhenTheGuidePointIsOffOrTheGuideIsOver() {
        // Only point 7 is listed, and it is off; points left out are off too, so no guide point is
        // on.
        StartInfoManager.getInstance().getStartInfo().new_guide_count_down_config = "7#0";
        RewardResult result = new RewardResult(25);
        result.setData("200", 0.5f);
        RewardSuccessDialog dialog = new RewardSuccessDialog(activity, result);
        dialog.show();
        run(8000);
        assertTrue(dialog.isShowing());
        assertFalse(busCodes.contains(20051));
        dialog.dismiss();

        StartInfoManager.getInstance().getStartInfo().new_guide_count_down_config = GUIDE_POINTS_ON;
        // Guide points are on again, but a stored home guide of type -1 still leaves the dialog
        // without a count-down.
        MMKVUtil.set("local_home_guide_info", "{\"type\":-1}");
        RewardSuccessDialog after = new RewardSuccessDialog(activity, result);
        after.show();
        run(8000);
        assertTrue(after.isShowing());
        // INVISIBLE rather than GONE: the count-down view is hidden but keeps its layout space.
        assertEquals(View.INVISIBLE, after.binding.countDownView.getVisibility());
    }
}
