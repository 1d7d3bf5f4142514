package answer.king.dr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.net.CleanRequest;

import apiserver.ApiServer;

import com.xlhd.basecommon.utils.TokenUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Helpers of the start command and the start-chain tests: the server replacement, the main
 * looper, permission answers, and what a screen shows (texts and a PNG).
 */
final class ShellSupport {
    static final String[] LAUNCH_PERMISSIONS = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    private ShellSupport() {
    }

    /**
     * Starts the server replacement (once per JVM), points the app at it, and holds frames to the
     * simulated clock: the screens run endless animations, which a free-running vsync would spin
     * the main looper on forever.
     */
    static void startServer() {
        System.setProperty("api.url", "http://127.0.0.1:" + ApiServer.start() + "/");
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Registers this device with the server replacement through the app's own request; asks again
     * after the interceptor's one-second repeat guard when an earlier test used the same URL.
     */
    static boolean register() {
        for (int i = 0; i < 5 && TokenUtils.getUserID("step_app_ad") <= 0; i++) {
            CleanRequest.getInstance().postRegister();
            runUntil(() -> TokenUtils.getUserID("step_app_ad") > 0, 3_000);
            sleep(1100);
        }
        return TokenUtils.getUserID("step_app_ad") > 0;
    }

    /**
     * A user whose start config from an earlier start says "not nature", its other values at
     * StartInfo's defaults; with no config at all the app takes its user for a nature user.
     */
    static void notNature() {
        StartInfo config = new StartInfo();
        config.key_is_nature = 0;
        StartInfoManager.getInstance().onRemoteStartInfo(config);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for the given simulated time, letting background requests land. */
    static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; false when it still fails after the time. */
    static boolean runUntil(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis; t += 100) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The next started activity of the given class, skipping others; null when none was started. */
    static Intent nextStarted(Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Runs the splash until it starts the main screen, answering "later" when the version check
     * offers an update on the way; null when the main screen was not started in time.
     */
    static Intent awaitMain(long millis) {
        Intent[] main = new Intent[1];
        for (int round = 0; round < 3 && main[0] == null; round++) {
            runUntil(() -> (main[0] = nextStarted(MAIN)) != null || latestDialog() != null, millis);
            Dialog dialog = latestDialog();
            if (main[0] == null && dialog != null) {
                if (!clickText(dialog, "以后再说")) {
                    break;
                }
                run(500);
            }
        }
        return main[0];
    }

    private static final Class<?> MAIN = answer.king.dr.activity.MainActivity.class;

    /** Answers the activity's last permission request, granting or denying every permission. */
    static boolean answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return false;
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static void click(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " in " + dialog);
        }
        view.performClick();
    }

    /** Clicks the view of the dialog that shows the given text; false when there is none. */
    static boolean clickText(Dialog dialog, String text) {
        View view = findText(dialog.getWindow().getDecorView(), text);
        return view != null && view.performClick();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees: the activity's, then those of the dialogs shown over it. */
    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Prints the screen's texts and saves target/screens/NAME.png: the activity's window with the
     * shown dialogs drawn over it on a dimmed background.
     */
    static File screen(String name, Activity activity) throws Exception {
        StringBuilder report = new StringBuilder("=== " + name + " (" + activity.getClass().getSimpleName() + ")\n");
        for (String text : visibleTexts(activity)) {
            report.append("  ").append(text.replace('\n', ' ')).append('\n');
        }
        System.out.print(report);
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || dialog.getWindow() == null) {
                continue;
            }
            View dialogDecor = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            int save = canvas.save();
            canvas.translate((width - dialogDecor.getWidth()) / 2f, (height - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restoreToCount(save);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // The texts also go to a file, for runs whose test output is kept off the console.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screens.txt"), true)) {
            out.write(report.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file.getPath());
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
