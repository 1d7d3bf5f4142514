/*
 * Robolectric tests that drive WeChat login and logout through the real screens against the test
 * server. Each test resets the user, opens the main screen on its mine tab and taps login. It then
 * either ticks the consent box and logs in, or refuses the terms prompt and later accepts it. The
 * checks read the login state, the toasts, the views and the server's stored wx_bind flag. The
 * server starts once per class, and every screen is closed after each test.
 */
package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static answer.king.dr.WdLoginSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.homepage.AnsMineFragment;
import answer.king.dr.homepage.AnswerSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat login from the mine tab (the consent dialog, the terms prompt, the bind with the server
 * replacement) and logout from the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @BeforeClass
    public static void server() {
        startServer();
    }

    /** Frames run as the clock moves, so the screens' endless animations don't hold up the looper. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void closeScreens() {
        // Closing every screen keeps a later test's latestDialog and fragments from coming from
        // this one.
        closeAll();
    }

    private static String text(View root, int id) {
        // The cast expects a TextView, and a view of another type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int wxBind() {
        // Reads wx_bind from the server's user record, 0 before a bind and 1 after, and the Number
        // cast accepts whichever numeric type the map holds.
        return ((Number) userInfo().get("wx_bind")).intValue();
    }

    /** The main screen on its mine tab; returns the tab's view. */
    private static View openMineTab() {
        MainActivity main = open(MainActivity.class, null);
        // The waits let the main screen and then the mine fragment finish loading before the tab
        // is clicked and its fragment searched.
        run(500);
        main.findViewById(R.id.rb_tab2).performClick();
        run(500);
        // The tab's view is reached only through its fragment, so the attached fragments are
        // searched for the AnsMineFragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnsMineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Taps the mine tab's login button; returns the consent dialog it opens. */
    private static Dialog tapLogin(View mine) {
        View login = mine.findViewById(R.id.tv_we_chat_login);
        // Checking that the button is visible first makes the test fail early if a login survived
        // freshUser.
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        // latestDialog returns whichever dialog opened last, so the short run gives the click time
        // to show the consent dialog.
        run(300);
        Dialog dialog = latestDialog();
        assertNotNull("consent dialog", dialog);
        return dialog;
    }

    @Test
    public void loginFromTheMineTabBindsWeChat() {
        freshUser();
        View mine = openMineTab();
        Dialog consent = tapLogin(mine);
        assertEquals(app().getString(R.string.login_wx_desc2), text(consent.getWindow().getDecorView(), R.id.tv_desc2));

        // Ticking the box before tapping login sends the login straight to the bind, with no terms
        // prompt.
        consent.findViewById(R.id.cb_agreement).performClick();
        userPause();
        click(consent, R.id.tv_btn_login);

        // The bind goes through the server, so the test polls for up to 15 s instead of waiting a
        // fixed time.
        assertTrue("logged in", runUntil(CommonUtils::isLogin, 15_000));
        run(1000);
        assertFalse(CommonUtils.isLogout());
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertFalse(consent.isShowing());
        // A wx_bind of 1 shows that the server recorded the bind, not only the app.
        assertEquals(1, wxBind());
        String nick = (String) userInfo().get("nick_name");
        assertTrue(nick.startsWith("用户"));
        // The mine tab updates later, so the test polls until the login button is gone and the
        // name equals the server's nickname.
        assertTrue("mine tab shows the WeChat user", runUntil(() ->
                mine.findViewById(R.id.tv_we_chat_login).getVisibility() == View.GONE
                        && nick.equals(text(mine, R.id.tv_user_name)), 10_000));
    }

    @Test
    public void logoutInTheSettingsClearsTheLogin() {
        freshUser();
        View mine = openMineTab();
        Dialog consent = tapLogin(mine);
        consent.findViewById(R.id.cb_agreement).performClick();
        userPause();
        click(consent, R.id.tv_btn_login);
        assertTrue(runUntil(CommonUtils::isLogin, 15_000));
        run(1000);

        // The settings screen is opened after the login, so it starts with the logout button
        // showing.
        AnswerSettingActivity settings = open(AnswerSettingActivity.class, null);
        run(1500);
        View logout = settings.findViewById(R.id.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        run(300);
        Dialog confirm = latestDialog();
        assertNotNull(confirm);
        click(confirm, R.id.tv_logout_sure);
        run(500);

        assertFalse(confirm.isShowing());
        assertTrue(CommonUtils.isLogout());
        assertTrue(ShadowToast.showedToast("退出登录成功"));
        // The open settings screen updates in place, hiding the logout button and showing 未登录 as
        // the name.
        assertEquals(View.GONE, logout.getVisibility());
        assertEquals("未登录", text(settings.getWindow().getDecorView(), R.id.tv_user_name));
        // The mine tab, still open from before the logout, must bring its login button back.
        assertTrue("mine tab offers the login again", runUntil(() ->
                mine.findViewById(R.id.tv_we_chat_login).getVisibility() == View.VISIBLE, 10_000));
    }

    @Test
    public void decliningTheTermsLeavesTheUserLoggedOut() {
        freshUser();
        View mine = openMineTab();
        Dialog consent = tapLogin(mine);
        CheckBox agreement = consent.findViewById(R.id.cb_agreement);

        // Login without the box ticked: the terms prompt comes first, and refusing only closes it.
        userPause();
        click(consent, R.id.tv_btn_login);
        run(300);
        Dialog terms = latestDialog();
        // A different dialog proves the terms prompt opened, not the consent dialog again.
        assertNotSame(consent, terms);
        click(terms, R.id.tv_refuse);
        // The long run leaves time for any login to finish before the checks that none did.
        run(2000);
        assertFalse(terms.isShowing());
        assertTrue(consent.isShowing());
        assertFalse(agreement.isChecked());
        assertFalse(CommonUtils.isLogin());
        assertEquals(0, wxBind());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_we_chat_login).getVisibility());

        // Accepting the terms ticks the box and logs in.
        userPause();
        click(consent, R.id.tv_btn_login);
        run(300);
        userPause();
        // Agreeing on the terms prompt ticks the consent box and starts the login, with no second
        // tap on the login button.
        click(latestDialog(), R.id.tv_agree);
        assertTrue(runUntil(CommonUtils::isLogin, 15_000));
        assertTrue(agreement.isChecked());
        assertEquals(1, wxBind());
    }
}
