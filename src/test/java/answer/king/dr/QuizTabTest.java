package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.activity.WelComeActivity;
import answer.king.dr.common.constants.BaseMMKVConstants;
import answer.king.dr.start.bean.AnsCommitInfo;
import answer.king.dr.start.databinding.FragmentAnswerGameBinding;
import answer.king.dr.start.fragment.AnswerGameFragment;
import answer.king.dr.start.network.AnswerRep;

import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The answer game from MainActivity's quiz tab, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTabTest {
    private MainActivity activity;
    private AnswerGameFragment quiz;

    @BeforeClass
    public static void server() {
        startServer();
    }

    /** A user who agreed and granted starts the app; the main screen opens on the quiz tab. */
    private Intent launchToMain() {
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        SharedPrefsUtil.putBoolean(app(), "key_first", false);
        MMKVUtil.set("key_is_agree_agreement_and_permissions", true);
        shadowOf(app()).grantPermissions(LAUNCH_PERMISSIONS);
        app().onCreate();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), WelComeActivity.class.getName());
        Robolectric.buildActivity(WelComeActivity.class, launcher).setup();
        Intent[] main = new Intent[1];
        assertTrue("main screen started", runUntil(() -> (main[0] = nextStarted(MainActivity.class)) != null, 30_000));
        return main[0];
    }

    private void openQuiz(Intent main) {
        activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnswerGameFragment) {
                quiz = (AnswerGameFragment) fragment;
            }
        }
        assertNotNull("quiz tab", quiz);
        assertTrue("question loaded", runUntil(() -> b().answerOne.getText().length() > 0, 10_000));
        run(1500);
    }

    private FragmentAnswerGameBinding b() {
        return quiz.binding;
    }

    private boolean sees(String text) {
        for (String shown : visibleTexts(activity)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The option button showing the right (or wrong) answer of the question on screen. */
    private TextView option(boolean right) {
        String answer = quiz.getCurrentBean().getAnswer();
        boolean oneIsRight = answer.equals(b().answerOne.getText().toString());
        return oneIsRight == right ? b().answerOne : b().answerTwo;
    }

    private void closeGuide() {
        Dialog guide = latestDialog();
        if (guide != null && guide.findViewById(R.id.tv_to_answer) != null) {
            click(guide, R.id.tv_to_answer);
            run(100);
        }
    }

    @Test
    public void guidedFirstAnswerBlocksTheOtherOptionThenOpensTheNewUserRedPacket() {
        openQuiz(launchToMain());
        closeGuide();
        assertTrue(b().titleIndex.getText().toString().contains("1"));
        assertEquals(getString(R.string.str_answer_game_xbs), option(true).getText().toString());

        // Until the guided option is tapped, the other one only warns.
        option(false).performClick();
        run(300);
        assertEquals(getString(R.string.str_answer_game_warn), ShadowToast.getTextOfLatestToast());
        assertTrue(b().answerOne.isEnabled() && b().answerTwo.isEnabled());
        assertEquals(0, (int) MMKVUtil.get(BaseMMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_ADD_REWARD(), 0));

        TextView right = option(true);
        right.performClick();
        assertTrue("red packet", runUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.iv_open_msg) != null, 5_000));
        assertFalse("answered", right.isEnabled());
        assertEquals(1, (int) MMKVUtil.get(BaseMMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_ADD_REWARD(), 0));

        Dialog packet = latestDialog();
        click(packet, R.id.iv_open_msg);
        assertTrue("reward shown", runUntil(() -> packet.findViewById(R.id.rel_two).isShown(), 5_000));
        String price = ((TextView) packet.findViewById(R.id.tv_price)).getText().toString();
        assertTrue("amount " + price, Float.parseFloat(price) > 0);
        click(packet, R.id.fl_step_change);
        assertTrue("next question", runUntil(() -> b().titleIndex.getText().toString().contains("2")
                && b().answerOne.isEnabled(), 8_000));
    }

    private void answerRight() {
        option(true).performClick();
        runUntil(() -> !b().answerOne.isEnabled() || !b().answerTwo.isEnabled(), 5_000);
    }

    @Test
    public void wrongAnswerBreaksTheStreakWithTheFailDialog() {
        openQuiz(launchToMain());
        closeGuide();
        answerRight();
        Dialog packet = latestDialog();
        click(packet, R.id.iv_open_msg);
        runUntil(() -> packet.findViewById(R.id.rel_two).isShown(), 5_000);
        click(packet, R.id.fl_step_change);
        assertTrue(runUntil(() -> b().answerOne.isEnabled() && b().answerTwo.isEnabled(), 8_000));

        TextView wrong = option(false);
        wrong.performClick();
        assertTrue("fail dialog", runUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_look_video) != null, 5_000));
        assertFalse(wrong.isEnabled());
        assertTrue(sees(getString(R.string.answer_look_video)));

        // "Next question" gives the streak up.
        click(latestDialog(), R.id.next_topic);
        assertTrue(runUntil(() -> b().answerOne.isEnabled() && b().answerTwo.isEnabled(), 5_000));
        assertEquals(0, (int) MMKVUtil.get(BaseMMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_ADD_REWARD(), 0));
        assertTrue(b().titleIndex.getText().toString().contains("3"));

        // With no streak, a wrong answer only tells so.
        option(false).performClick();
        assertTrue(runUntil(() -> sees("很遗憾"), 5_000));
    }

    private static String getString(int id) {
        return app().getString(id);
    }
}
