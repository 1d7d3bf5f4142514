package answer.king.dr.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import answer.king.dr.common.model.StartInfo;

import apiserver.ApiServer;

/**
 * The "after N correct answers" schedule of reward videos and interstitials.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GlobalInfoManagerTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseCommonUtil.init(app, false);
        GlobalInfoManager.Holder.INSTANCE = new GlobalInfoManager();
    }

    @Test
    public void videoScheduleFollowsTheCorrectAnswers() {
        GlobalInfoManager manager = GlobalInfoManager.getInstance();
        // Local schedule: 5#2001;10#2001;15#2001;...
        AsRightGrade grade = manager.getAsRightGrade(3);
        assertEquals(5, grade.total);
        assertEquals(2, grade.getAdPosition());
        // 8 answers are past the first entry, so the stored index moves on to the next one.
        assertEquals(10, manager.getAsRightGrade(8).total);
        assertEquals(1, (int) MMKVUtil.get("key_as_global_info_ad_index", 0));
        // After the video, getLast keeps the entry that was due and the next one comes up.
        manager.doNextIndex();
        assertEquals(10, manager.getLast().total);
        assertEquals(15, manager.getAsRightGrade().total);
        // Far past the end, the last entry is raised to 3 more than the count.
        assertEquals(1003, manager.getAsRightGrade(1000).total);
    }

    @Test
    public void interstitialOnlyAtTheScheduledCounts() {
        GlobalInfoManager manager = GlobalInfoManager.getInstance();
        // Local schedule: 42#3001;47#3001;51#3001;...
        assertFalse(manager.isCanInterstitial(41));
        assertTrue(manager.isCanInterstitial(42));
        assertFalse(manager.isCanInterstitial(45));
        assertTrue(manager.isCanInterstitial(47));
        assertEquals(3, manager.getAsRightGradeInterstitial().getAdPosition());
    }

    @Test
    public void refreshTakesTheServerScheduleAndKeepsIt() throws Exception {
        System.setProperty("api.url", "http://127.0.0.1:" + ApiServer.start() + "/");
        try {
            // Only a user whose start config says "not nature" asks for the schedule.
            StartInfo config = new StartInfo();
            config.key_is_nature = 0;
            StartInfoManager.getInstance().onRemoteStartInfo(config);
            GlobalInfoManager manager = GlobalInfoManager.getInstance();
            manager.refresh();
            long end = System.currentTimeMillis() + 10_000;
            while (MMKVUtil.get("key_as_global_info", "").isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Server schedule: 5#2001;10#2001;20#1001;... and interstitials 3#3001;8#3001;15#3001.
            AsRightGrade grade = manager.getAsRightGrade(15);
            assertEquals(20, grade.total);
            assertEquals(1, grade.getAdPosition());
            assertTrue(manager.isCanInterstitial(3));

            // A new start reads the stored copy.
            GlobalInfoManager.Holder.INSTANCE = new GlobalInfoManager();
            assertEquals("3#3001;8#3001;15#3001",
                    GlobalInfoManager.getInstance().getGlobalInfo().ad_interstitial_show_answer);
        } finally {
            System.clearProperty("api.url");
        }
    }
}
