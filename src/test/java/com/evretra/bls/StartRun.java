/*
 * Builds the launcher's screen and each screen it starts in turn, checks that the chain ends in
 * HomeActivity with tabs, and may then pass a deep link to that running screen. The last screen
 * shown, either home or the one the link opened, is drawn into a bitmap, saved as a PNG and its
 * visible texts printed. Only the main looper's clock moves here, in whole seconds, so work the
 * screens post runs while the test waits.
 */
package com.evretra.bls;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start the app"): the app from the manifest's launcher to HomeActivity, in Robolectric,
 * against the replacement server that {@link StartWithServer} starts. Writes the last screen to target/start/<Activity>.png
 * and prints the texts on the screen. -Dstart.deeplink=URI hands a deep link to the app as the system would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher's activity and each one it starts (launch ad, guide) in turn, up to HomeActivity.
        ActivityController<? extends Activity> controller = null;
        // At most four screens are built; a screen that starts nothing makes the intent null and
        // ends the walk, and the assertion below then fails unless that screen was home.
        for (int hop = 0; hop < 4 && intent != null; hop++) {
            controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            System.out.println("Started " + controller.get().getClass().getName());
            // Six seconds of the main looper's clock let the screen run its posted and delayed
            // work, such as starting the next screen, before that intent is read.
            idle(6);
            if (controller.get() instanceof HomeActivity) break;
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("the start did not reach HomeActivity", controller != null && controller.get() instanceof HomeActivity);
        Activity shown = controller.get();
        com.google.android.material.tabs.TabLayout tabs = shown.findViewById(R.id.mainTabBar);
        assertTrue("HomeActivity has no tabs", tabs.getTabCount() > 0);
        // The default empty string means no link, so home stays the screen shown.
        String link = System.getProperty("start.deeplink", "");
        if (!link.isEmpty()) {
            // As the system hands a VIEW link to the running singleTask HomeActivity, whose JumpUtils opens the screen.
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            idle(3);
            // Only the first screen the link starts is built; if it starts none, home is drawn
            // instead.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (opened != null) {
                shown = Robolectric.buildActivity(
                        Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
                idle(3);
            }
        }
        show(shown);
    }

    /**
     * This moves only the looper's clock, with no real time for background threads.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of zero, so a screen not yet laid out
        // still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        // The directory is relative to the working directory; if it already exists, mkdirs does
        // nothing.
        dir.mkdirs();
        // The file is named by the screen's simple class name, so a later run overwrites that
        // screen's earlier picture.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        printTexts(root, "");
    }

    private static void printTexts(View view, String indent) {
        // A hidden or gone view is skipped along with everything under it.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces: a TextView inside a child of the root prints after
                // four spaces.
                printTexts(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
