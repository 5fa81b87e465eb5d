package com.evretra.bls.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.news.flashlist.view.FlashListFragment;
import com.evretra.bls.news.flashlist.view.FlashPageListAdapter;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils;
import com.evretra.bls.uilib.utils.JumpUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The real-time flash feed and its VIP check: FlashListActivity's nav tabs (getAINewsNavList) and flash list (getNewsPageByTagIds) from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class FlashTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void memberFlashIsAVipTipForAUserWithoutVipAndContentForAVip() {
        assertEquals(FlashPageListAdapter.TYPE_FLASH_VIP, firstRowType("ana@example.com", "demo1234"));
        // The member notice under the flash, which applies for membership, lies where a finger reaches it, with its word.
        Finger.reach(flashes.findViewById(R.id.tv_selection_notice));
        Screens.closeAll();
        assertNotEquals(FlashPageListAdapter.TYPE_FLASH_VIP, firstRowType("ben@example.com", "vip-pass"));
    }

    /** A selected flash's official long text (link 32, ChoiceNewsDetailActivity, getOfficialNewsDetailByNewsId) is whole for a VIP. */
    @Test
    public void officialDetailOfASelectedFlashIsTheWholeTextForAVip() {
        Screens.signIn("ben@example.com", "vip-pass");
        JumpUtils.jump(32, Map.of("newsId", "f2001"));
        WebView web = Screens.find(Screens.openStarted().getWindow().getDecorView(), WebView.class);
        assertTrue("no detail from the server", Screens.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10));
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("US initial jobless claims 212K") && html.contains("initial claims were 212,000"));
    }

    /** The flash screen firstRowType opened last. */
    private static Activity flashes;

    /** The row type the feed gives the important flash f2001 for this user. */
    private static int firstRowType(String email, String password) {
        Screens.signIn(email, password);
        NewsScreens.openHome();
        NoviceGuideSpUtils.saveMainNewsSet(true);
        PageJumpUtil.startFlashListActivity();
        flashes = Screens.openStarted();
        Screens.waitFor(() -> NewsScreens.adapter(flashes.getWindow().getDecorView(), FlashPageListAdapter.class) != null);
        FlashPageListAdapter rows = NewsScreens.adapter(flashes.getWindow().getDecorView(), FlashPageListAdapter.class);
        assertEquals("f2001", rows.getDatas().get(0).getNewsId());
        return rows.getItemViewType(0);
    }

    @Test
    public void flashListShowsTheServersFlashesReplacesThemOnAFilterChangeAndTakesALiveFlash() {
        long opened = System.currentTimeMillis();
        NewsScreens.openHome();
        PageJumpUtil.startFlashListActivity();
        Activity flashes = Screens.openStarted();
        // A new user first taps away the guides (the filter's, then reading aloud's) where their notices show.
        assertEquals(2, CalendarTest.tapGuidesAway(flashes.getWindow().getDecorView()));
        String shown = Screens.waitForText(flashes.getWindow().getDecorView(), "Macro");
        assertTrue(shown, shown.contains("Flash|"));
        Screens.waitFor(() -> NewsScreens.adapter(flashes.getWindow().getDecorView(), FlashPageListAdapter.class) != null);
        String rows = titles(flashes);
        // "Important only" is the feed's default: the important flash, not the others.
        assertTrue(rows, rows.contains("US initial jobless claims 212K") && !rows.contains("Bitcoin"));
        // Turning it off in the feed's settings brings a first page, which replaces the list (the tag Macro has this flash only).
        // A finger taps the filter icon the list draws in its date header, at the top of the page.
        Finger.tap(NewsScreens.fragmentView(flashes, FlashListFragment.class).findViewById(R.id.iv_clicking));
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue("no settings", settings != null && settings.isShowing());
        // The sheet covers the dimmed page under it, and a finger turns the switch off.
        assertNotNull("the sheet lies open on the dimmed page", ((android.view.ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0).getBackground());
        Finger.tap(settings.findViewById(R.id.sb_push_important));
        settings.dismiss();
        Screens.idle(3000);
        assertEquals("US initial jobless claims 212K, expected 215K|", titles(flashes));
        // The news publisher sends the next flash every 20 s on the English topic (N_0) too; this tag's one comes stamped with its push time.
        Screens.waitFor(() -> rows(flashes).get(0).getReleasedDate() > opened, 70);
        assertTrue(titles(flashes), rows(flashes).get(0).getReleasedDate() > opened);
    }

    private static List<FlashBean> rows(Activity flashes) {
        return NewsScreens.adapter(flashes.getWindow().getDecorView(), FlashPageListAdapter.class).getDatas();
    }

    private static String titles(Activity flashes) {
        StringBuilder b = new StringBuilder();
        for (FlashBean f : rows(flashes)) b.append(f.getNewsTitle()).append('|');
        return b.toString();
    }
}
