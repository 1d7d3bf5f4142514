package answer.king.dr;

import static answer.king.dr.ShellSupport.run;
import static answer.king.dr.ShellSupport.runUntil;
import static answer.king.dr.ShellSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import answer.king.dr.base.bean.SendRewardType;
import answer.king.dr.rg.countdownred.viewmodel.CountDownRedPacketViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Rewarded videos, with the ad SDK's stand-in playing every video to its end: the reward is
 * claimed from the server once the video is over.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdRewardJobsTest {

    @Before
    public void setUp() {
        ShellSupport.startServer();
    }

    @Test
    public void countDownRedPacketVideoPaysOncePerCountDown() throws InterruptedException {
        WdLoginSupport.freshUser();
        int before = WdLoginSupport.coins();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountDownRedPacketViewModel vm = new CountDownRedPacketViewModel();
        int type = SendRewardType.home_count_down_red_packet.getType();
        boolean[] shown = {false};
        boolean[] paid = {false};
        boolean[] failed = {false};

        vm.toCountDownDialogPlayVideo(activity, type, 0, () -> paid[0] = true, () -> failed[0] = true,
                () -> shown[0] = true);

        assertTrue(runUntil(() -> paid[0], 5000));
        assertTrue(shown[0]);
        assertFalse(failed[0]);
        assertEquals(before + 200, WdLoginSupport.coins());
        // The result dialog tells the coins won.
        assertTrue(visibleTexts(activity).toString(), visibleTexts(activity).stream().anyMatch(t -> t.contains("200")));

        // The box opens again only when its count-down is over: a second video right away pays nothing.
        paid[0] = false;
        vm.toCountDownDialogPlayVideo(activity, type, 0, () -> paid[0] = true, () -> failed[0] = true, null);
        run(2000);
        assertFalse(paid[0]);
        Thread.sleep(1000); // the app's client answers a second call of a URL within a second with 429
        assertEquals(before + 200, WdLoginSupport.coins());
    }
}
