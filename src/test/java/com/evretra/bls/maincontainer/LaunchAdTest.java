/*
 * Robolectric tests of the launch ad that shows between the splash and home. Each test opens
 * SplashActivity twice from the launcher intent: the first open lets the app fetch the server's
 * ads, and the second shows whether the splash hands over to LaunchAdActivity or straight to
 * HomeActivity. openAd() runs that second launch and builds the ad screen from the intent the
 * splash requested. The tests then tap the ad, tap skip, let the countdown run, or shorten the ad
 * through reflection. Every controller built is kept in screens and torn down after each test.
 */
package com.evretra.bls.maincontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.ad.LaunchAdActivity;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.maincontainer.splash.SplashActivity;
import com.evretra.bls.uilib.ad.bean.OpenAd;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.dialog.advertisementDialog.AdvertisementHelper;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The launch ad (position 300001 from the server's ad list): shown from the second open, tapped or skipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class LaunchAdTest {

    /**
     * Splash and ad controllers of differing activity types, hence the wildcard.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> c : screens) c.pause().stop().destroy();
    }

    /**
     * Opens the app from the launcher a second time: the first open's resume fetched the server's ads (AdManager caches the
     * launch ad), and openedBefore records the home start the first open made. Returns the screen the splash hands over to.
     */
    private Intent launch(boolean openedBefore) throws InterruptedException {
        // The intent the package manager resolves for this app's launcher entry, so both splash
        // starts go the way a tap on the icon would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        screens.add(Robolectric.buildActivity(SplashActivity.class, launcher).setup());
        // Up to 100 rounds, 10 s of looper time and at least 5 s of wall time, until the ad cache
        // holds 300001; the sleep lets the network reply arrive off the main thread.
        for (int i = 0; i < 100 && AdManager.INSTANCE.getAdById("300001") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull("the server's launch ad did not arrive", AdManager.INSTANCE.getAdById("300001"));
        // With openedBefore false this is skipped, and the second launch is treated as a first
        // open.
        if (openedBefore) AdvertisementHelper.INSTANCE.init(); // what HomeActivity records at its start
        // Drains the first splash's starts, so the return value is the second splash's handover.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        screens.add(Robolectric.buildActivity(SplashActivity.class, launcher).setup());
        // Only the first start the second splash queued; null if it started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private LaunchAdActivity openAd() throws InterruptedException {
        Intent next = launch(true);
        assertNotNull(next);
        assertEquals(LaunchAdActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's intent, so any extras it carried reach the ad screen.
        ActivityController<LaunchAdActivity> ad = Robolectric.buildActivity(LaunchAdActivity.class, next).setup();
        screens.add(ad);
        return ad.get();
    }

    @Test
    public void tappingTheAdOpensItsVideo() throws Exception {
        LaunchAdActivity ad = openAd();
        // The skip label ends with the seconds left; " 4" is the server's ad time at its start.
        assertTrue(((TextView) ad.findViewById(R.id.tv_skip)).getText().toString().endsWith(" 4"));
        // The ad fills the screen, the skip button lies in its corner.
        android.view.View screen = ad.findViewById(android.R.id.content), skip = ad.findViewById(R.id.tv_skip);
        assertEquals(screen.getWidth(), ad.findViewById(R.id.iv_ad).getWidth());
        assertEquals(screen.getHeight(), ad.findViewById(R.id.iv_ad).getHeight());
        Finger.whole(skip);
        // performClick calls the image's click listener directly, without a touch.
        ad.findViewById(R.id.iv_ad).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the ad opened nothing", opened);
        assertEquals("com.evretra.bls.video.videodetail.main.view.VideoDetailActivity", opened.getComponent().getClassName());
        // The target arrives as an int extra; the default of 0 would show if it were absent or not
        // an int.
        assertEquals(901, opened.getIntExtra("action_tag", 0));
    }

    @Test
    public void skippingTheAdGoesHome() throws Exception {
        LaunchAdActivity ad = openAd();
        Finger.tap(ad.findViewById(R.id.tv_skip));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Skipping starts home at once, with no looper time passed.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The ad screen also finishes, so it is not left under home.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adCountsDownToHome() throws Exception {
        LaunchAdActivity ad = openAd();
        // Only three seconds of looper time pass although the label started at 4, and home must
        // already be started by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the countdown did not go home", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aOneSecondAdGoesHome() throws Exception {
        Intent next = launch(true);
        // An ad the server shows for 1 second ("dispSec": 1, as in OpenAd's own example); the stub server's ad shows for 4.
        Field dispSec = OpenAd.class.getDeclaredField("dispSec");
        dispSec.setAccessible(true);
        // The field is private, so reflection writes it on the cached ad before the ad screen is
        // built and reads it; the splash had already handed over in launch().
        dispSec.setInt(AdManager.INSTANCE.getAdById("300001").getOpenAd(), 1);
        ActivityController<LaunchAdActivity> ad = Robolectric.buildActivity(LaunchAdActivity.class, next).setup();
        screens.add(ad);
        // The label starts from the shortened time.
        assertTrue(((TextView) ad.get().findViewById(R.id.tv_skip)).getText().toString().endsWith(" 1"));
        // One second of looper time must be enough to reach home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app closed instead of going home", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(ad.get().isFinishing());
    }

    @Test
    public void firstOpenSkipsTheAd() throws Exception {
        // Without AdvertisementHelper.init the second splash goes to home and not to the ad.
        Intent next = launch(false);
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
