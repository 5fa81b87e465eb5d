package com.evretra.bls.maincontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.maincontainer.nav.NavSettingActivity;
import com.evretra.bls.uilib.helper.TabConfigManager;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.google.android.material.tabs.TabLayout;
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

/** Customising the bottom bar with the navigation wizard (NAV_SETTING_ACTIVITY): the home bar is rebuilt with the chosen layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NavSettingTest {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> c : screens) c.pause().stop().destroy();
        Screens.closeAll();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A user's tap: the control bears a word and a finger reaches it (Finger.tap). */
    private static void tap(android.view.View v) {
        org.junit.Assert.assertTrue(v.getResources().getResourceEntryName(v.getId()) + " has no word",
                Screens.texts(v).replace("|", "").trim().length() > 0);
        Finger.tap(v);
    }

    @Test
    public void toolsAndCustomLayoutsRebuildTheHomeBar() {
        // Home as the app opens it, on a device that is online.
        HomeActivity home = Screens.open(HomeActivity.class, null);
        idle(2);
        // A new user first taps away the guide laid over home.
        Screens.homeGuideAway(home);
        TabLayout bar = home.findViewById(R.id.mainTabBar);
        assertEquals(3, bar.getTabCount());

        PageJumpUtil.startNavSettingActivity();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        ActivityController<NavSettingActivity> wizard = Robolectric.buildActivity(NavSettingActivity.class, intent).setup();
        screens.add(wizard);
        idle(1);
        tap(wizard.get().findViewById(R.id.ll_tool));
        tap(wizard.get().findViewById(R.id.btn_next));
        idle(1);
        // The bar's preview: a finger on the Calendar tab makes it the one the app opens on.
        androidx.recyclerview.widget.RecyclerView preview = wizard.get().findViewById(R.id.rvTab);
        tap(preview.getChildAt(2).findViewById(R.id.ll_content));
        tap(wizard.get().findViewById(R.id.btn_finish));
        idle(2);

        List<Integer> ids = new ArrayList<>();
        TabConfigManager.getTabConfig().forEach(t -> ids.add(t.getId()));
        assertEquals(List.of(21, 15, 4, 7), ids);
        assertEquals(4, TabConfigManager.getClickTabId());
        assertEquals(4, bar.getTabCount());

        // Home now opens on the calendar, whose first-visit guides a new user taps away.
        Screens.tapGuidesAway(home, 3);
        // Custom, with Video added: Home's Video tab shows the server's categories over their videos.
        PageJumpUtil.startNavSettingActivity();
        wizard = Robolectric.buildActivity(NavSettingActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        screens.add(wizard);
        idle(1);
        tap(wizard.get().findViewById(R.id.ll_custom));
        tap(wizard.get().findViewById(R.id.btn_next));
        idle(1);
        tap(Finger.row(wizard.get().findViewById(R.id.rvSelectable), "Video").findViewById(R.id.ll_content));
        tap(wizard.get().findViewById(R.id.btn_next));
        idle(1);
        tap(wizard.get().findViewById(R.id.btn_finish));
        idle(2);
        // The finger comes a wall-clock second after the bar was rebuilt, past Home's 100 ms tab-switch limit.
        Screens.waitFor(() -> false, 1);
        for (int i = 0; i < bar.getTabCount(); i++) if (Screens.texts(bar.getTabAt(i).view).contains("Video")) Finger.tap(bar.getTabAt(i).view);
        android.view.View window = home.getWindow().getDecorView();
        Screens.waitForText(window, "Technical analysis");
        String shown = Screens.waitForText(window, "What moves gold");
        assertTrue(shown, shown.contains("Basics") && shown.contains("What moves gold"));
    }

    @Test
    public void removingEveryTabFromTheCustomBarKeepsTheScreen() {
        PageJumpUtil.startNavSettingActivity();
        ActivityController<NavSettingActivity> wizard = Robolectric.buildActivity(NavSettingActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        screens.add(wizard);
        idle(1);
        tap(wizard.get().findViewById(R.id.ll_custom));
        tap(wizard.get().findViewById(R.id.btn_next));
        idle(1);
        // The user takes every tab of the bar's preview away: in the list of tabs, a tap on each row marked for removal.
        androidx.recyclerview.widget.RecyclerView preview = wizard.get().findViewById(R.id.rvTab), tabs = wizard.get().findViewById(R.id.rvSelectable);
        assertTrue(preview.getChildCount() > 0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            android.widget.ImageView mark = tabs.getChildAt(i).findViewById(R.id.iv_operate);
            if (shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ic_nav_del) tap(tabs.getChildAt(i).findViewById(R.id.ll_content));
        }
        idle(1);
        assertEquals(0, preview.getChildCount());
        // The screen stays: Reset brings the standard bar back, and Next goes on to the last step.
        tap(wizard.get().findViewById(R.id.btn_reset));
        idle(1);
        assertEquals(3, preview.getChildCount());
        tap(wizard.get().findViewById(R.id.btn_next));
        idle(1);
        assertTrue(wizard.get().findViewById(R.id.btn_finish).isShown());
    }
}
