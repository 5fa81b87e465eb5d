/*
 * Robolectric tests that drive HomeActivity against the server the test application starts. They
 * cover switching tabs, the drawer opened from the avatar and its rows, the version-check dialog,
 * a push tapped while the app is closed, and deep links. Every test builds its screen through
 * home(), which records the controller so closeScreens can tear it down. Time passes by idling the
 * main looper: idle() jumps a fixed span, while waitFor() polls a condition in 100 ms looper steps
 * with short real sleeps, so replies produced off the main thread can post back. nextStarted() and
 * texts() read the results: the next activity the application was asked to start, and the text
 * under a view.
 */
package com.evretra.bls.maincontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.mine.minemain.view.MineMainFragment;
import com.evretra.bls.uilib.helper.TabConfigManager;
import com.evretra.bls.uilib.utils.push.business.MessageDisposeHelper;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home shell: bottom tabs, the Mine drawer, the update prompt, a tapped push and a deep link, against the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class HomeShellTest {

    /**
     * Every controller built by home() in this test, in build order; closeScreens walks it
     * afterwards.
     */
    private final List<ActivityController<HomeActivity>> started = new ArrayList<>();

    /** The app keeps its activity list in statics across tests; each test's screens leave it. */
    @After
    public void closeScreens() {
        // Runs the remaining lifecycle in Android's order, so each screen's onPause, onStop and
        // onDestroy run in turn.
        for (ActivityController<HomeActivity> c : started) c.pause().stop().destroy();
    }

    /**
     * A null intent gives a plain start; setup() takes the activity through create, start, resume
     * and visible before returning.
     */
    private ActivityController<HomeActivity> home(Intent intent) {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        started.add(c);
        return c;
    }

    @Test
    public void tappingATabShowsItsPage() {
        HomeActivity home = home(null).get();
        // Two seconds of looper time let home's startup posts run before the guide is dismissed.
        idle(2);
        Screens.homeGuideAway(home);
        TabLayout bar = home.findViewById(R.id.mainTabBar);
        ViewPager2 pager = home.findViewById(R.id.viewpager2);
        // The bar holds one tab per entry of the tab configuration.
        assertEquals(TabConfigManager.getTabConfig().size(), bar.getTabCount());
        // The tab after the shown page, wrapping around: with three tabs and page 2 shown, target
        // is (2 + 1) % 3 = 0, so the tap always asks for a different page.
        int target = (pager.getCurrentItem() + 1) % bar.getTabCount();
        // A finger on the tab where it lies in the bar.
        Finger.tap(bar.getTabAt(target).view);
        idle(1);
        assertEquals(target, pager.getCurrentItem());
    }

    @Test
    public void avatarOpensTheMineDrawer() {
        HomeActivity home = drawerOpened();
        // The drawer hosts the Mine page as a fragment under this tag.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("MINE_MAIN_FRAGMENT_KEY") instanceof MineMainFragment);
        // The drawer asks for the share-for-VIP campaign; on a first start it shows after the server's firstTime (30 s).
        idle(31);
        // The campaign card is shown in a PopupWindow, so it is found through the application
        // shadow's latest popup and not in the activity's view tree.
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(card).contains("Share BLS, get VIP"));
        // Its invite and close buttons carry words a finger can find beside the title.
        for (int button : new int[] {com.evretra.bls.uilib.R.id.invite, com.evretra.bls.uilib.R.id.close}) {
            View b = card.findViewById(button);
            // A button passes only when laid out with a non-zero size and showing some text; the
            // failure message is the button's own text.
            assertTrue(texts(b), b.getWidth() > 0 && b.getHeight() > 0 && !texts(b).isEmpty());
        }
    }

    /** Signed in, the drawer's rows scroll with it; a finger reaches each, down to its last, and opens its page. */
    @Test
    public void signedInDrawerRowsOpenTheirPages() throws Exception {
        Screens.signIn("ana@example.com", "demo1234");
        RecyclerView rows = drawerOpened().findViewById(com.evretra.bls.mine.R.id.recycle_mine_list);
        // Each pair is a row's label and the simple class name of the activity it must start;
        // endsWith ignores the package.
        String[][] opens = {{"Following", "ColumnFollowActivity"}, {"Favorites", "MineCollectListActivity"},
                {"Price alerts", "MarketRemindListActivity"}, {"Settings", "MineSetActivity"}};
        for (String[] row : opens) {
            View shown = Finger.row(rows, row[0]);
            Finger.beside(shown.findViewById(com.evretra.bls.mine.R.id.iv_item_image), shown.findViewById(com.evretra.bls.mine.R.id.tv_item_name));
            Finger.tap(shown);
            // Waits up to 3 s; a null result means the tap started nothing, and the assertion
            // message names the row.
            Intent opened = nextStarted(3);
            assertTrue(row[0] + " opened " + opened, opened != null && opened.getComponent().getClassName().endsWith(row[1]));
        }
    }

    /** Home after its first-run guide, with the Mine drawer opened by a finger on the avatar. */
    private HomeActivity drawerOpened() {
        HomeActivity home = home(null).get();
        // Startup posts must run before the guide can be dismissed and the header found.
        idle(2);
        Screens.homeGuideAway(home);
        // The first tab's header holds the user's avatar.
        View avatar = com.evretra.bls.news.NewsScreens.fragmentView(home, com.evretra.bls.market.home.MarketHomeFragment.class)
                .findViewById(com.evretra.bls.market.R.id.iv_avatar);
        Finger.tap(avatar);
        // The drawer slides in as frames are drawn (DrawerLayout.computeScroll); draw a second of frames.
        Screens.drawFrames(home.getWindow().getDecorView(), 60);
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        return home;
    }

    @Test
    public void olderInstallGetsTheServersReleaseInTheUpdateDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is the package manager's own record, so changing it changes the version the app
        // reads as installed.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Both the int and the long version code are zeroed, so either form the app reads is older
        // than any release.
        installed.versionCode = 0;
        installed.setLongVersionCode(0);
        home(null);
        // The dialog follows the server's version reply, so it is polled for up to 15 s.
        assertTrue("no update dialog", waitFor(() -> ShadowDialog.getLatestDialog() != null, 15));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> release = new ArrayList<>();
        // Collects every view whose text contains the release notes, ignoring case; exactly one
        // must hold them.
        dialog.findViewsWithText(release, "First release.", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(texts(dialog), texts(dialog).contains("1.0.0") && release.size() == 1);
        // Below the lowest supported release the update is forced: its button opens the release's download.
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(dialog.findViewById(com.evretra.bls.uilib.R.id.bt_sure));
        Intent download = nextStarted(5);
        // String.valueOf keeps a null intent printable in the message instead of throwing.
        assertTrue(String.valueOf(download), download != null && download.getDataString().endsWith("/files/app-release.apk"));
    }

    @Test
    public void currentInstallGetsNoUpdateDialog() throws Exception {
        home(null);
        // The condition never holds, so this runs all 60 rounds: 6 s of looper time and about 3 s
        // of real sleep, giving the version check time to answer.
        waitFor(() -> false, 6);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Some other dialog may be showing; only the update dialog is ruled out.
        assertTrue(latest == null || !texts(latest.getWindow().getDecorView()).contains("First release."));
    }

    @Test
    public void tappedPushWithTheAppClosedOpensHomeThenTheNews() throws Exception {
        // A type 3 payload whose data is itself a JSON string holding the id, so the inner quotes
        // are escaped twice: once for Java and once inside the outer JSON.
        MessageDisposeHelper.messageOpen("{\"type\":3,\"data\":\"{\\\"id\\\":\\\"n1001\\\"}\"}");
        // With no screen running, the helper starts HomeActivity; the test reads that intent
        // instead of letting it be started.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the push did not start home", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is built from the very intent the helper made, so whatever it carries reaches
        // home's startup.
        home(home);
        Intent opened = nextStarted(5);
        assertNotNull("home did not open the push's page", opened);
        assertEquals("com.evretra.bls.news.flashshare.view.FlashShareActivity", opened.getComponent().getClassName());
        // The push's id reaches the news page as the "id" extra.
        assertEquals("n1001", opened.getStringExtra("id"));
    }

    @Test
    public void deepLinkToRunningHomeOpensTheNewsDetail() throws Exception {
        ActivityController<HomeActivity> home = home(null);
        idle(2);
        // Drains every start queued during startup, so nextStarted returns only what the link
        // opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // newIntent hands the link to the running activity as onNewIntent would.
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.tulong.bailunclub://h5?type=32&newsId=n1001")));
        Intent opened = nextStarted(5);
        assertNotNull("the link opened nothing", opened);
        assertEquals("com.evretra.bls.market.choicenewsdetail.view.ChoiceNewsDetailActivity", opened.getComponent().getClassName());
        assertEquals("n1001", opened.getStringExtra("action_tag"));
    }

    @Test
    public void deepLinkWithAnotherSchemeOpensNothing() throws Exception {
        ActivityController<HomeActivity> home = home(null);
        idle(2);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // Same host and query as the previous test; only the scheme differs.
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.brokersview.fastbull://h5?type=32&newsId=n1001")));
        // Three seconds pass with nothing started.
        assertNull(nextStarted(3));
    }

    private static Intent nextStarted(int seconds) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled, since a local captured by
        // a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one must be
        // kept here.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, seconds);
        return next[0];
    }

    private static boolean waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        // seconds * 10 rounds, each 100 ms of looper time then 50 ms of real sleep: for 5 s that
        // is 50 rounds, 5 s of looper time and at least 2.5 s of wall time. The condition is
        // checked after each idle, so it can succeed on the first round.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        // Timing out is not an error here; callers decide whether false fails.
        return false;
    }

    private static void idle(int seconds) {
        // Runs every task due within the span and moves the looper clock forward by it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String texts(View v) {
        // A TextView, or a subclass such as a Button, yields its text and a newline; hidden views
        // are read too.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        // Children are read depth first, in child order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
