/*
 * Shows the withdrawal dialogs over an AppCompatActivity and checks how their BaseDialog closes
 * them. back and tapOutside send the events straight to the underlying android Dialog and then
 * drain the main looper, so any dismiss posted there has run before isShowing is read. The rule
 * dialog closes on both; the bind-card dialog closes only through its close button.
 */
package answer.king.dr.wd.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import answer.king.dr.wd.R;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.utils.BaseCommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * How the withdrawal dialogs close, as their base (com.xlhd.basecommon BaseDialog) handles the
 * back key, a tap outside and the close button for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WdDialogCloseTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        BaseCommonUtil.init(RuntimeEnvironment.getApplication(), false);
        // A resumed activity that the dialogs attach to; with no context, a dialog uses it as the
        // top activity.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void back(BaseDialog<?> dialog) {
        // Both down and up are sent, since a dialog acts on back when the key is released.
        dialog.mDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.mDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapOutside(BaseDialog<?> dialog) {
        long now = SystemClock.uptimeMillis();
        // A down at (-40, -40) lies outside the dialog's window, which is what triggers cancel on
        // an outside touch.
        dialog.mDialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, -40f, -40f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ruleDialogClosesOnBackAndOutsideTap() {
        // Shown twice to check that a dialog closed by back can be shown again.
        WdRuleDetailDialog dialog = new WdRuleDetailDialog(activity, "");
        assertTrue(dialog.show());
        assertTrue(dialog.isShowing());
        back(dialog);
        assertFalse(dialog.isShowing());

        assertTrue(dialog.show());
        tapOutside(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bindCardDialogStaysUntilCloseButton() {
        BindCardDialog dialog = new BindCardDialog(activity);
        List<Integer> clicks = new ArrayList<>();
        dialog.setOnClickListener(v -> clicks.add(v.getId()));
        assertTrue(dialog.show());

        // Neither back nor an outside tap closes this dialog.
        back(dialog);
        tapOutside(dialog);
        assertTrue(dialog.isShowing());

        View close = dialog.mDialog.findViewById(R.id.iv_close);
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The listener got exactly one click, from the close button.
        assertEquals(List.of(R.id.iv_close), clicks);
    }

    @Test
    public void dialogWithoutContextShowsOverTopActivity() {
        // With a null context, the dialog takes the activity created in setUp as its context.
        WdRuleDetailDialog dialog = new WdRuleDetailDialog(null, "");
        assertEquals(activity, dialog.mContext);
        assertTrue(dialog.show());
    }
}
