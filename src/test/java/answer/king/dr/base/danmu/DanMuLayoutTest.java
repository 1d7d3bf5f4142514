package answer.king.dr.base.danmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import answer.king.dr.base.bean.AnswerPersonalInfo;
import answer.king.dr.base.viewmodel.BaseViewModel;

import com.xlhd.basecommon.utils.BaseCommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * The bullet comments of the wallet page: the players come from the app's file, one comment
 * scrolls across every few seconds, and hiding the strip clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DanMuLayoutTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseCommonUtil.init(app, false);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void cashCommentsScrollAcrossAndStopWhenHidden() {
        DanMuLayout layout = new DanMuLayout(activity);
        activity.setContentView(layout);
        DmSurfaceView strip = (DmSurfaceView) layout.getChildAt(0);

        // As the wallet page does: the players of the file, with cash amounts (type 2).
        AnswerPersonalInfo[] read = new AnswerPersonalInfo[1];
        new BaseViewModel().readAnswerGameInfo(activity, info -> {
            info.setType(2);
            layout.setData(info);
            layout.hideAllDanMuView(false);
            read[0] = info;
            return null;
        });
        run(100);
        assertTrue(read[0].getData().size() > 0);
        assertEquals(1, strip.getChildCount());
        String text = ((TextView) strip.getChildAt(0)).getText().toString();
        assertTrue(text, text.matches("恭喜 .\\*\\* (答题|升官)获得金币(300|0\\.3|0\\.5|1|5|10)元"));

        // It has left the strip before the next one comes 4-5 s later.
        run(6500);
        assertTrue(strip.getChildCount() <= 1);
        run(4000);
        assertTrue(strip.getChildCount() >= 1);

        layout.hideAllDanMuView(true);
        assertEquals(0, strip.getChildCount());
        run(10000);
        assertEquals(0, strip.getChildCount());
    }
}
