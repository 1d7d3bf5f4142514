package answer.king.dr;

import static answer.king.dr.ShellSupport.*;

import android.app.Dialog;
import android.content.Intent;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.activity.WelComeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -q test -Dtest=AppLauncher): starts the server replacement, lets
 * Robolectric create App from the manifest, launches WelComeActivity as the launcher does and
 * walks a first launch: agreement, permissions, then the main screen. Each screen's texts are
 * printed and its picture saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppLauncher {

    @Before
    public void server() {
        startServer();
    }

    @Test
    public void launch() throws Exception {
        new java.io.File("target/screens/screens.txt").delete();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), WelComeActivity.class.getName());
        ActivityController<WelComeActivity> welcome = Robolectric.buildActivity(WelComeActivity.class, launcher).setup();
        run(500);
        screen("01_welcome_agreement", welcome.get());

        Dialog agreement = latestDialog();
        if (agreement != null) {
            click(agreement, R.id.tv_sure_agreement);
            run(300);
            screen("02_welcome_permissions", welcome.get());
            answerPermissions(welcome.get(), true);
        }
        boolean reached = runUntil(() -> nextStartedMain() != null || latestDialog() != null, 30_000);
        if (!reached || latestDialog() != null) {
            // The version check may offer an update first: the user picks "later".
            screen("03_welcome_update", welcome.get());
        }
        if (mainIntent == null) {
            mainIntent = awaitMain(30_000);
        }
        if (mainIntent == null) {
            System.out.println("MainActivity was not started");
            return;
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        run(3000);
        screen("04_main", main.get());

        main.get().findViewById(R.id.rb_tab2).performClick();
        run(3000);
        screen("05_main_mine", main.get());
    }

    private Intent mainIntent;

    private Intent nextStartedMain() {
        if (mainIntent == null) {
            mainIntent = nextStarted(MainActivity.class);
        }
        return mainIntent;
    }
}
