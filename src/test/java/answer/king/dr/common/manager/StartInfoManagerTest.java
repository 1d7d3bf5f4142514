/*
 * Checks two stored controls of the start flow. StartInfoManager takes the guide count-down points
 * from a remote start config, tells its load listeners, and a new instance reads the same config
 * back. RewardVideoManager keeps an MMKV count of reward videos closed in a row without a reward
 * click. setUp replaces the StartInfoManager singleton through its Holder so each test starts from
 * the local defaults.
 */
package answer.king.dr.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import answer.king.dr.common.model.RewardCtrInfo;
import answer.king.dr.common.model.StartInfo;

import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import a.quick.answer.ad.model.Parameters;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartInfoManagerTest {

    @Before
    public void setUp() {
        BaseCommonUtil.init(RuntimeEnvironment.getApplication(), false);
        StartInfoManager.Holder.INSTANCE = new StartInfoManager();
    }

    @Test
    public void guidePointsFollowTheStartConfigAndSurviveARestart() {
        // Local defaults: every point 1..9 is on.
        assertTrue(StartInfoManager.getInstance().getGuidePoIsStart(4));
        final int[] loaded = {0};
        // The listener only counts calls, so the assertion after the update shows how often it
        // fired.
        StartInfoManager.getInstance().registerRemoteStartInfoLoadListener(() -> loaded[0]++);

        StartInfo remote = new StartInfo();
        remote.new_guide_count_down_config = "1#1, 4#0,7#1";
        StartInfoManager.getInstance().onRemoteStartInfo(remote);
        // One remote config fires the listener exactly once.
        assertEquals(1, loaded[0]);
        assertTrue(StartInfoManager.getInstance().getGuidePoIsStart(7));
        assertFalse(StartInfoManager.getInstance().getGuidePoIsStart(4));
        // A point the server leaves out is off.
        assertFalse(StartInfoManager.getInstance().getGuidePoIsStart(9));

        // The new instance has no in-memory state, so what it reports came from the stored copy.
        StartInfoManager.Holder.INSTANCE = new StartInfoManager();
        assertFalse(StartInfoManager.getInstance().getGuidePoIsStart(4));
        // The config string is kept as received, space included.
        assertEquals("1#1, 4#0,7#1", StartInfoManager.getInstance().getStartInfo().new_guide_count_down_config);
    }

    @Test
    public void rewardVideosClosedWithoutAClickAreCountedInARow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoManager manager = RewardVideoManager.getInstance();
        for (int i = 0; i < 2; i++) {
            // A rendered video records the activity as the second activity until close.
            manager.onRenderingSuccess(activity, new Parameters(activity, 1), null);
            assertEquals(activity, manager.getSecondActivity());
            manager.close();
        }
        // Each of the two closes without a click added one to the stored count.
        assertEquals(2, (int) MMKVUtil.get(RewardCtrInfo.CLICK_DONE_COUNT, 0));
        // close also clears the recorded activity.
        assertEquals(null, manager.getSecondActivity());
        // A video whose reward was taken by a click ends the row.
        manager.onRenderingSuccess(activity, new Parameters(activity, 1), null);
        manager.doRewardClick();
        manager.close();
        // A click before close resets the stored count to 0 instead of adding one.
        assertEquals(0, (int) MMKVUtil.get(RewardCtrInfo.CLICK_DONE_COUNT, 0));
    }
}
