package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.base.bean.StepUserInfo;
import answer.king.dr.homepage.AnsMineFragment;
import answer.king.dr.homepage.AnswerSettingActivity;
import answer.king.dr.net.CleanRequest;

import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.basecommon.utils.TokenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "mine" tab and the settings screen against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Before
    public void server() {
        startServer();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheServersUserAndCoins() {
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        CleanRequest.getInstance().postRegister();
        assertTrue("registered", runUntil(() -> TokenUtils.getUserID() > 0, 15_000));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(500);
        main.findViewById(R.id.rb_tab2).performClick();
        run(300);
        AnsMineFragment mine = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnsMineFragment) {
                mine = (AnsMineFragment) fragment;
            }
        }
        assertNotNull(mine);
        assertFalse(mine.isHidden());
        View root = mine.getView();
        assertTrue("user info shown", runUntil(() -> text(root, R.id.tv_user_name).length() > 0
                && text(root, R.id.tv_money_desc).length() > 0, 15_000));
        run(500);

        assertEquals("用户ID: " + TokenUtils.getUserID(), text(root, R.id.tv_user_id));
        assertEquals(new StepUserInfo().getData().userName, text(root, R.id.tv_user_name));
        int coins = new HomeStepInfo().getData().integral;
        assertTrue(text(root, R.id.tv_money_num), text(root, R.id.tv_money_num).startsWith(coins + " "));
    }

    @Test
    public void soundSwitchInSettingsIsKept() {
        AnswerSettingActivity settings = Robolectric.buildActivity(AnswerSettingActivity.class).setup().get();
        CompoundButton sound = settings.findViewById(R.id.switch_real_time);
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(sound.isChecked());
        assertFalse(MMKVUtil.get("key_on_ff_sound_effects", true));

        AnswerSettingActivity again = Robolectric.buildActivity(AnswerSettingActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_real_time)).isChecked());
    }
}
