/*
 * Drives the app's start from the launcher entry against the local server replacement: the
 * agreement dialog, its refusal path, the launch permission request, registration and the
 * hand-over to the main screen. Most tests build the welcome activity through launch, answer the
 * dialogs and permission request the way a user would, then read the started intents to see where
 * the start went. The permission tests call the grant manager directly on a created welcome
 * activity and record what its callback receives.
 */
package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import a.quick.answer.ad.common.LubanCommonLbAdConfig;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.activity.WelComeActivity;
import answer.king.dr.app.App;
import answer.king.dr.common.manager.PermissionsManager;
import answer.king.dr.manager.GrantManger;
import answer.king.dr.start.fragment.AnswerGameFragment;

import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.basecommon.utils.TokenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The start job from the launcher entry, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void server() {
        startServer();
    }

    private static ActivityController<WelComeActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), WelComeActivity.class.getName());
        // setup takes the activity through create, start and resume, as a tap on the launcher icon
        // would.
        ActivityController<WelComeActivity> controller = Robolectric.buildActivity(WelComeActivity.class, launcher).setup();
        // Gives the first dialogs 300 ms of looper time to show before the caller looks for them.
        run(300);
        return controller;
    }

    @Test
    public void firstLaunchAgreeRegistersAndOpensTheQuizTab() {
        ActivityController<WelComeActivity> welcome = launch();
        // latestDialog returns null unless the newest dialog is still showing.
        Dialog agreement = latestDialog();
        assertNotNull("agreement dialog on first launch", agreement);
        click(agreement, R.id.tv_sure_agreement);
        run(300);
        assertTrue("permissions asked", answerPermissions(welcome.get(), true));

        // awaitMain also answers "later" to an update offer shown on the way, up to three rounds.
        Intent main = awaitMain(30_000);
        assertNotNull("main screen started", main);
        assertTrue(SharedPrefsUtil.getBoolean(app(), "key_is_agree_agreement", false));
        assertTrue("registered with the server", TokenUtils.getUserID("step_app_ad") > 0);
        assertFalse(TokenUtils.get().isEmpty());
        assertTrue(welcome.get().isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        run(1000);
        Fragment shown = null;
        // The loop keeps the last visible fragment it meets, so with several visible the later one
        // in the manager's list is the one checked.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null) {
                shown = fragment;
            }
        }
        assertTrue("quiz tab shown first: " + shown, shown instanceof AnswerGameFragment);
    }

    @Test
    public void decliningTwiceLeavesWithoutAgreeing() {
        ActivityController<WelComeActivity> welcome = launch();
        // Refusing once does not leave; the retention dialog asks again.
        click(latestDialog(), R.id.tv_disagree);
        run(100);
        Dialog retention = latestDialog();
        assertNotNull("retention dialog", retention);
        assertNotNull(retention.findViewById(R.id.btn_not_agree));
        click(retention, R.id.btn_not_agree);
        run(100);

        Intent home = shadowNextStarted();
        assertNotNull(home);
        // Refusing twice sends the user to the home screen, read here as an intent with the home
        // category.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(welcome.get().isFinishing());
        assertFalse(SharedPrefsUtil.getBoolean(app(), "key_is_agree_agreement", false));
        assertNull(nextStarted(MainActivity.class));
    }

    @Test
    public void secondLaunchSkipsTheAgreement() {
        // A user who agreed, granted and registered before starts the app again.
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        SharedPrefsUtil.putBoolean(app(), "key_first", false);
        MMKVUtil.set("key_is_agree_agreement_and_permissions", true);
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(LAUNCH_PERMISSIONS);
        // onCreate runs again so the start code reads the stored values and granted permissions as
        // a returning user's.
        app().onCreate();

        launch();
        assertNull("no agreement dialog", latestDialog());
        assertNotNull("main screen started", awaitMain(30_000));
        assertTrue("registered on the way", TokenUtils.getUserID("step_app_ad") > 0);
    }

    @Test
    public void launchPermissionsFinishOnlyAfterEveryAnswer() {
        // Only created, not resumed: the grant manager needs an activity to ask from, not a
        // visible start flow.
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).create().get();
        // The shared list of allowed permissions is cleared, so the count taken in the callback
        // starts from zero in this test.
        LubanCommonLbAdConfig.allow_permissions.clear();
        List<Boolean> ends = new ArrayList<>();
        List<Integer> countedAtEnd = new ArrayList<>();
        GrantManger.getInstance().grantLaucher(activity, isGrant -> {
            ends.add(isGrant);
            // Records how many answers were counted at the moment the callback runs, not after it.
            countedAtEnd.add(LubanCommonLbAdConfig.allow_permissions.size());
        });
        run(100);
        // The request stays running until its permissions are answered.
        assertTrue(GrantManger.getInstance().isGrantRunning());
        assertTrue(answerPermissions(activity, true));
        run(100);

        // One callback only, with true: three granted answers end the request once, not once per
        // permission.
        assertEquals(1, ends.size());
        assertTrue(ends.get(0));
        // All three answers were counted before the launch flow was told to go on.
        assertEquals(3, (int) countedAtEnd.get(0));
        assertFalse(GrantManger.getInstance().isGrantRunning());
    }

    @Test
    public void deniedPhoneStateEndsTheLaunchRequestUngranted() {
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).create().get();
        List<Boolean> ends = new ArrayList<>();
        GrantManger.getInstance().grantLaucher(activity, ends::add);
        run(100);

        // Storage is granted, the phone state (the first permission asked) is denied.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The first permission asked must be the phone state, the one this test denies.
        assertEquals(PermissionsManager.permissions[0], request.requestedPermissions[0]);
        int[] results = new int[request.requestedPermissions.length];
        // Every other slot keeps the int default 0, which equals PERMISSION_GRANTED, so only the
        // phone state is reported denied.
        results[0] = PackageManager.PERMISSION_DENIED;
        for (int i = 1; i < results.length; i++) {
            shadowOf(app()).grantPermissions(request.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        run(100);

        // A single callback with false: one denied permission ends the whole request ungranted.
        assertEquals(Collections.singletonList(false), ends);
        assertFalse(GrantManger.getInstance().isGrantRunning());
    }

    private static Intent shadowNextStarted() {
        // Reads the next started intent whatever its class, unlike nextStarted, which skips
        // others.
        return org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
    }
}
