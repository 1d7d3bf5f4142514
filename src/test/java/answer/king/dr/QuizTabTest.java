package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.activity.WelComeActivity;
import answer.king.dr.base.utils.FastClickUtils;
import answer.king.dr.common.constants.BaseMMKVConstants;
import answer.king.dr.common.utils.UniqueDeviceIDUtils;
import answer.king.dr.start.databinding.FragmentAnswerGameBinding;
import answer.king.dr.start.fragment.AnswerGameFragment;
import answer.king.dr.start.network.AnswerRep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.SharedPrefsUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;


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

    @Before
    public void frames() {
        // Frames run as the clock moves, so the dialogs' endless animations cannot hold the looper.
        ShadowChoreographer.setPaused(true);
        // Tap times of an earlier test (another clock) must not count as fast repeats.
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(FastClickUtils.getInstance(), "lastClicks")).clear();
    }

    /** A user who agreed and granted starts the app; the main screen opens on the quiz tab. */
    private Intent launchToMain() {
        // A device of its own (the ids are kept for the process), so the server sees a new user.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "quiz" + System.nanoTime());
        ReflectionHelpers.setStaticField(UniqueDeviceIDUtils.class, "androidID", null);
        ReflectionHelpers.setStaticField(UniqueDeviceIDUtils.class, "deviceID", null);
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        SharedPrefsUtil.putBoolean(app(), "key_first", false);
        MMKVUtil.set("key_is_agree_agreement_and_permissions", true);
        shadowOf(app()).grantPermissions(LAUNCH_PERMISSIONS);
        app().onCreate();
        notNature();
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
        assertTrue("question loaded", waitFor(() -> b().answerOne.getText().length() > 0, 20_000));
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

    /** The new-user guide card opens with the tab; "go answer" closes it. */
    private void closeGuide() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_to_answer) != null) {
                click(dialog, R.id.tv_to_answer);
                run(100);
            }
        }
    }

    /**
     * Waits (real time) for a server reply to show, running the main looper with the clock moving
     * slowly, so timed steps of the screen do not jump ahead.
     */
    private static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            pause(30);
        }
        return condition.getAsBoolean();
    }

    /** The app drops a repeat of the same request within a second, so answers are a second apart. */
    private static void pause() {
        pause(1100);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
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
        assertTrue("red packet", waitFor(() -> shown(R.id.iv_open_msg) != null, 15_000));
        assertEquals(1, (int) MMKVUtil.get(BaseMMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_ADD_REWARD(), 0));

        Dialog packet = shown(R.id.iv_open_msg);
        run(500);
        click(packet, R.id.iv_open_msg);
        assertTrue("reward shown", waitFor(() -> packet.findViewById(R.id.rel_two).isShown(), 15_000));
        String price = ((TextView) packet.findViewById(R.id.tv_price)).getText().toString();
        assertTrue("amount " + price, Float.parseFloat(price) > 0);
        click(packet, R.id.fl_step_change);
        assertTrue("next question", runUntil(() -> b().titleIndex.getText().toString().contains("2")
                && b().answerOne.isEnabled(), 8_000));
    }

    @Test
    public void wrongAnswerBreaksTheStreakWithTheFailDialog() {
        openQuiz(launchToMain());
        closeGuide();
        option(true).performClick();
        assertTrue("red packet", waitFor(() -> shown(R.id.iv_open_msg) != null, 15_000));
        Dialog packet = shown(R.id.iv_open_msg);
        run(500);
        click(packet, R.id.iv_open_msg);
        waitFor(() -> packet.findViewById(R.id.rel_two).isShown(), 15_000);
        click(packet, R.id.fl_step_change);
        assertTrue(runUntil(() -> b().answerOne.isEnabled() && b().answerTwo.isEnabled(), 8_000));

        TextView wrong = option(false);
        pause();
        wrong.performClick();
        assertTrue("fail dialog", waitFor(() -> shown(R.id.tv_look_video) != null, 15_000));
        assertFalse(wrong.isEnabled());
        assertTrue(sees(getString(R.string.answer_look_video)));

        // "Next question" gives the streak up.
        click(shown(R.id.tv_look_video), R.id.next_topic);
        assertTrue(runUntil(() -> b().answerOne.isEnabled() && b().answerTwo.isEnabled(), 5_000));
        assertEquals(0, (int) MMKVUtil.get(BaseMMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_ADD_REWARD(), 0));
        assertTrue(b().titleIndex.getText().toString().contains("3"));

        // With no streak, a wrong answer only tells so.
        run(1000);
        pause();
        option(false).performClick();
        assertTrue(waitFor(() -> sees("很遗憾"), 15_000));
    }

    /** The user answers the next questions right on another device, through the app's HTTP client. */
    static void answeredElsewhere(int count) throws Exception {
        OkHttpClient client = (OkHttpClient) AnswerRep.Companion.getInstance().getRetrofit().callFactory();
        String base = System.getProperty("api.url");
        MediaType json = MediaType.parse("application/json");
        for (int done = 0; done < count; ) {
            String page = client.newCall(new Request.Builder().url(base + "question/list?offset=0&n=" + done).build())
                    .execute().body().string();
            for (JsonElement item : JsonParser.parseString(page).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
                if (done >= count) {
                    break;
                }
                JsonObject q = item.getAsJsonObject();
                JsonObject body = new JsonObject();
                body.addProperty("question_id", q.get("id").getAsInt());
                body.addProperty("answer", q.get("answer").getAsString());
                String reply = client.newCall(new Request.Builder().url(base + "v1/question/answer?n=" + done)
                        .post(RequestBody.create(json, body.toString())).build()).execute().body().string();
                assertEquals(reply, 200, JsonParser.parseString(reply).getAsJsonObject().get("code").getAsInt());
                done++;
            }
        }
    }

    /** A user past the first-answer guide, whose withdraw privilege was offered already. */
    private static void returningUser() {
        MMKVUtil.set("answer_first_enter_no_click", false);
        MMKVUtil.set("answer_wd_guider_success", true);
    }

    @Test
    public void levelCardShowsWhenTheSixthRightAnswerReachesLevelTwo() throws Exception {
        Intent main = launchToMain();
        answeredElsewhere(5);
        returningUser();
        openQuiz(main);
        assertEquals("LV.1", b().tvLevel.getText().toString());
        assertNull("no card below the threshold", gradeCard());

        pause();
        option(true).performClick();
        // The reward dialog of the right answer; "continue" moves on, and the level card comes.
        assertTrue("reward dialog", waitFor(() -> shown(R.id.tv_resut2_ok) != null, 15_000));
        assertTrue(sees("+ "));
        click(shown(R.id.tv_resut2_ok), R.id.tv_resut2_ok);
        assertTrue("level card", runUntil(() -> gradeCard() != null, 10_000));
        assertEquals("LV.2", ((TextView) gradeCard().findViewById(R.id.tv_level)).getText().toString());
        assertEquals("LV.2", b().tvLevel.getText().toString());
        assertEquals(2, (int) MMKVUtil.get(BaseMMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_USER_LEVEL(), 1));
    }

    @Test
    public void rightAnswerShowsTheCashTheServerPaid() throws Exception {
        Intent main = launchToMain();
        // Today's third rewarded answer pays 26 fen.
        answeredElsewhere(2);
        returningUser();
        openQuiz(main);

        pause();
        option(true).performClick();
        assertTrue("reward dialog", waitFor(() -> shown(R.id.tv_resut2_ok) != null, 15_000));
        assertTrue(visibleTexts(activity).toString(), sees("+ 0.26"));
    }

    private static Dialog gradeCard() {
        return shown(R.id.ll_get_reward);
    }

    /** The showing dialog that holds the view, or null. */
    private static Dialog shown(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void afterTodaysQuotaRightAnswersEarnNoRedPacket() throws Exception {
        Intent main = launchToMain();
        // receive_max 10 allows 100 rewarded answers a day; this user has given them.
        answeredElsewhere(100);
        returningUser();
        openQuiz(main);
        assertEquals("今日红包已领完，明天再来吧~", b().tvSureTopicNum.getText().toString());

        pause();
        option(true).performClick();
        assertTrue(waitFor(() -> sees("今日奖励已领完"), 15_000));
        assertFalse("no reward shown", sees(getString(R.string.answer_result_title)));
    }

    private static String getString(int id) {
        return app().getString(id);
    }
}
