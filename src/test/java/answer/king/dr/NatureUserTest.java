/*
 * Drives one nature user from the first launcher start through the agreement dialog and
 * permissions to the main screen, then answers one question to reach level 2 and checks the ladder
 * tab against the server's level table. The server is told to report key_is_nature = 1 before the
 * welcome screen starts, so the start config carries it. levelCard finds the shown level dialog.
 * The tall screen qualifier gives the ladder room to lay out its rows, which the test reads by
 * child index.
 */
package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.activity.WelComeActivity;
import answer.king.dr.base.bean.AnswerGameInfo;
import answer.king.dr.homepage.AnsMineFragment;
import answer.king.dr.start.fragment.AsMainFragment;
import answer.king.dr.start.fragment.GradeDetailFragment;

import apiserver.ApiServer;

import com.xlhd.basecommon.utils.MMKVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A nature user (the server's start config says key_is_nature = 1) from the launcher entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NatureUserTest {

    @Test
    public void natureUserAnswersOnTheLevelTabs() throws Exception {
        startServer();
        // Set before the welcome screen requests its start config.
        ApiServer.setConfig("key_is_nature", 1);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), WelComeActivity.class.getName());
        ActivityController<WelComeActivity> welcome = Robolectric.buildActivity(WelComeActivity.class, launcher).setup();
        run(300);
        // Accepts the agreement dialog, then grants the permission request, as a first-time user
        // would.
        click(latestDialog(), R.id.tv_sure_agreement);
        run(300);
        answerPermissions(welcome.get(), true);
        Intent main = awaitMain(30_000);
        assertNotNull("main screen started", main);
        // One right answer short of level 2, past the first-answer guide.
        QuizTabTest.answeredElsewhere(5);
        // Clears the first-answer guide, so tapping an option goes straight to answering.
        MMKVUtil.set("answer_first_enter_no_click", false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments in rel_container count as tabs; for this user they must be quiz,
            // ladder and mine, in that order.
            if (fragment.getId() == R.id.rel_container) {
                tabs.add(fragment);
            }
        }
        assertEquals(Arrays.asList(AsMainFragment.class, GradeDetailFragment.class, AnsMineFragment.class),
                tabs.stream().map(Object::getClass).collect(Collectors.toList()));
        View quiz = tabs.get(0).getView();
        TextView one = quiz.findViewById(R.id.answer_one);
        TextView level = quiz.findViewById(R.id.tv_level);
        assertTrue("question loaded", runUntil(() -> one.getText().length() > 0, 20_000));
        assertEquals("LV.1", level.getText().toString());

        // The app drops a repeat of the same request within a second.
        Thread.sleep(1100);
        // Reads the current question from the quiz fragment's private field to learn the right
        // answer, then taps whichever of the two options shows it.
        AnswerGameInfo.ListBean question = ReflectionHelpers.getField(tabs.get(0), "mCurrentBean");
        (question.getAnswer().equals(one.getText().toString()) ? one : quiz.findViewById(R.id.answer_two)).performClick();
        assertTrue("level card", runUntil(() -> levelCard() != null, 15_000));
        // Five answers given elsewhere plus this one make six right answers, raising LV.1 to LV.2
        // on both the tab and the card, with the reward block not shown.
        assertEquals("LV.2", level.getText().toString());
        assertEquals("LV.2", ((TextView) levelCard().findViewById(R.id.tv_level)).getText().toString());
        assertFalse("no upgrade reward", levelCard().findViewById(R.id.ll_get_reward).isShown());
        click(levelCard(), R.id.next_topic);

        // The ladder tab: the user's level over the levels the server counts (2 to 14).
        activity.findViewById(R.id.rb_tab1).performClick();
        run(500);
        View ladderTab = tabs.get(1).getView();
        assertEquals("LV.2", ((TextView) ladderTab.findViewById(R.id.tv_level)).getText().toString());
        RecyclerView ladder = ladderTab.findViewById(R.id.recycler_view);
        assertEquals(15, ladder.getAdapter().getItemCount());
        // Expected counts come from the server's own LEVELS table, read by reflection.
        int[] levels = ReflectionHelpers.getStaticField(Class.forName("apiserver.Backend"), "LEVELS");
        for (int i = 0; i < levels.length; i++) {
            // Child 0 is skipped; child i + 1 must show level i + 2 and levels[i] questions, so
            // levels[0] belongs to the "LV.2" row.
            View row = ladder.getChildAt(i + 1);
            assertEquals("LV." + (i + 2), ((TextView) row.findViewById(R.id.tv_level)).getText().toString());
            assertEquals(levels[i] + "题", ((TextView) row.findViewById(R.id.tv_level_answer)).getText().toString());
        }
    }

    /**
     * Re-scans the shown dialogs on each call and returns the first showing one that holds
     * ll_get_reward, or null.
     */
    private static Dialog levelCard() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.ll_get_reward) != null) {
                return dialog;
            }
        }
        return null;
    }
}
