package answer.king.dr.base.danmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import answer.king.dr.base.bean.AnswerPersonalInfo;
import answer.king.dr.base.viewmodel.BaseViewModel;


import apiserver.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;

/**
 * The bullet comments of the wallet page: the players come from the app's file, a comment
 * scrolls across the strip every few seconds, and hiding the strip clears it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DanMuLayoutTest {
    private FragmentActivity activity;

    @BeforeClass
    public static void server() {
        // The app's requests (from its start too) go to the server replacement.
        System.setProperty("api.url", "http://127.0.0.1:" + ApiServer.start() + "/");
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Runs the main thread's tasks one by one for about millis; each animation frame moves the
     * clock on by itself, so the strip that never stops scrolling can't hold the looper.
     */
    private static void run(long millis) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        while (true) {
            Duration next = looper.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() > end) {
                return;
            }
            looper.runOneTask();
        }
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
        run(50);
        assertTrue(read[0].getData().size() > 0);
        assertEquals(1, strip.getChildCount());
        TextView first = (TextView) strip.getChildAt(0);
        String text = first.getText().toString();
        assertTrue(text, text.matches("恭喜 .\\*\\* (答题|升官)获得金币(300|0\\.3|0\\.5|1|5|10)元"));

        // It moves to the left, a second one follows 4-5 s later, and the first has left by 6 s.
        float start = first.getTranslationX();
        run(1000);
        assertTrue(first.getTranslationX() < start);
        run(5500);
        assertFalse(first.getParent() == strip);
        assertTrue(strip.getChildCount() >= 1);

        layout.hideAllDanMuView(true);
        assertEquals(0, strip.getChildCount());
        run(10000);
        assertEquals(0, strip.getChildCount());
    }

    /** Data set again while the next comment is pending (a refresh) keeps one comment every 4-5 s. */
    @Test
    public void dataSetAgainKeepsOneLoop() {
        DanMuLayout layout = new DanMuLayout(activity);
        activity.setContentView(layout);
        DmSurfaceView strip = (DmSurfaceView) layout.getChildAt(0);
        new BaseViewModel().readAnswerGameInfo(activity, info -> {
            layout.setData(info);
            layout.hideAllDanMuView(false);
            return null;
        });
        run(1000);
        new BaseViewModel().readAnswerGameInfo(activity, info -> {
            layout.setData(info);
            return null;
        });
        run(50);

        int[] added = {0};
        strip.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { added[0]++; }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        run(7900); // one loop shows the next after 4-5 s, the one after that not before 8 s
        assertEquals(1, added[0]);
    }
}
