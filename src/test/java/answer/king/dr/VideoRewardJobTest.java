package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static answer.king.dr.WdLoginSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import answer.king.dr.base.bean.CsjVideoLocalInfo;
import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.base.bean.SendRewardType;
import answer.king.dr.rg.sign.viewmodel.SignVm;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

/**
 * A reward video for coins against the server replacement: the video is played through the
 * reward ads, the claim goes to the server, and the result dialog books the coins and cash into
 * the wallet kept on the device and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRewardJobTest {

    @BeforeClass
    public static void server() {
        startServer();
    }

    @Before
    public void setUp() {
        ShadowView.setUseRealViewAnimations(true);
    }

    @After
    public void tearDown() {
        ShadowView.setUseRealViewAnimations(false);
    }

    private static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void watchedVideoPaysCoinsThatTheWalletShows() throws InterruptedException {
        // More than a second after the app's own start requests, so its guard against repeated
        // requests lets the register of the test's user through.
        run(1100);
        Thread.sleep(1100);
        freshUser();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new SignVm().toCsjVideoPlayAdVideo(activity, SendRewardType.CSJ_VIDEO_LOOK_AD.getType(), 0, null, null, null);
        assertTrue(runUntil(() -> dialogWith(answer.king.dr.base.R.id.tv_coin_num) != null, 10_000));
        Dialog dialog = dialogWith(answer.king.dr.base.R.id.tv_coin_num);

        // The server paid 200 coins and 0.05 yuan; the device's wallet has them, as the server's.
        assertEquals("200金币", ((TextView) dialog.findViewById(answer.king.dr.base.R.id.tv_coin_num)).getText().toString());
        HomeStepInfo wallet = new HomeStepInfo().getData();
        assertEquals(200, wallet.integral);
        assertEquals(coins(), wallet.integral);
        assertEquals(0.05f, wallet.balance, 0.0001f);
        assertEquals(1, new CsjVideoLocalInfo().getData().status);

        // The header counts up to the new total; the close button comes after the count-down.
        run(4000);
        assertEquals("200金币", ((TextView) dialog.findViewById(answer.king.dr.base.R.id.tv_coin_desc)).getText().toString());
        dialog.findViewById(answer.king.dr.base.R.id.iv_close_page).performClick();
        run(200);
        assertFalse(dialog.isShowing());
        assertEquals(0, new CsjVideoLocalInfo().getData().status);
    }
}
