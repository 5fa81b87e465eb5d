package com.evretra.bls.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.Screens;
import com.evretra.bls.news.flashlist.view.FlashPageListAdapter;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 17, the real-time flash feed and its VIP check: FlashListActivity's nav tabs (getAINewsNavList) and flash list (getNewsPageByTagIds) from the server. */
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
        Screens.closeAll();
        assertNotEquals(FlashPageListAdapter.TYPE_FLASH_VIP, firstRowType("ben@example.com", "vip-pass"));
    }

    /** The row type the feed gives the important flash f2001 for this user. */
    private static int firstRowType(String email, String password) {
        Screens.signIn(email, password);
        NewsScreens.openHome();
        NoviceGuideSpUtils.saveMainNewsSet(true);
        PageJumpUtil.startFlashListActivity();
        Activity flashes = Screens.openStarted();
        Screens.waitFor(() -> NewsScreens.adapter(flashes.getWindow().getDecorView(), FlashPageListAdapter.class) != null);
        FlashPageListAdapter rows = NewsScreens.adapter(flashes.getWindow().getDecorView(), FlashPageListAdapter.class);
        assertEquals("f2001", rows.getDatas().get(0).getNewsId());
        return rows.getItemViewType(0);
    }

    @Test
    public void flashListShowsTheServersFlashes() {
        NewsScreens.openHome();
        // A returning user, who has seen the first-visit guide: its layout (uilib_guide_news_set.xml) is mended but only
        // takes effect in the next full build, so the guide is not what this test looks at.
        NoviceGuideSpUtils.saveMainNewsSet(true);
        PageJumpUtil.startFlashListActivity();
        Activity flashes = Screens.openStarted();
        String shown = Screens.waitForText(flashes.getWindow().getDecorView(), "Macro");
        assertTrue(shown, shown.contains("Flash|"));
        Screens.waitFor(() -> NewsScreens.adapter(flashes.getWindow().getDecorView(), FlashPageListAdapter.class) != null);
        StringBuilder rows = new StringBuilder();
        for (FlashBean f : NewsScreens.adapter(flashes.getWindow().getDecorView(), FlashPageListAdapter.class).getDatas()) rows.append(f.getNewsTitle()).append('|');
        // "Important only" is the feed's default: the important flash, not the others.
        assertTrue(rows.toString(), rows.toString().contains("US initial jobless claims 212K") && !rows.toString().contains("Bitcoin"));
    }
}
