package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.vipmain_yield_detail.VipYieldDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A strategy's yield detail (VipYieldDetailActivity, from the yield card of its detail) from getYieldDetailList. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class YieldDetailTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json s301, which Ben subscribes to: signal 7003 sold at 2362.0 and bought back at 2344.5, +0.74 %. */
    @Test
    public void subscriberSeesTheClosedTrades() {
        Screens.signIn("ben@example.com", "vip-pass");
        Activity page = open();
        View table = page.findViewById(R.id.ll_right_container);
        assertTrue("no trades from the server", Screens.waitFor(() -> NewsScreens.filledList(table) != null, 10));
        String shown = Screens.rowTexts(NewsScreens.filledList(table)).toString();
        assertTrue(shown, shown.contains("+0.74%") && shown.contains("2344.5") && shown.contains("2362.0"));
        assertEquals(View.GONE, page.findViewById(R.id.lockGroup).getVisibility());
        // The trade's row and its yield column, named by the table's title, are in reach (the columns scroll sideways).
        RecyclerView rows = NewsScreens.filledList(table);
        Finger.reach(Finger.row(rows, "+0.74%").findViewById(R.id.tv_yield));
        Finger.reach(Finger.row(rows, "+0.74%").findViewById(R.id.tv_buy));
        Finger.reach(page.findViewById(R.id.tv_title_yield));
        Finger.reach(page.findViewById(R.id.tv_title_name));
        Finger.reach(NewsScreens.filledList(page.findViewById(R.id.ll_left_container)).getChildAt(0));
        Finger.reach(page.findViewById(R.id.tv_calendar));
    }

    /** Ana does not subscribe: the newest trades stay hidden from her. */
    @Test
    public void nonSubscriberDoesNotSeeTheNewestTrades() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity page = open();
        Screens.waitFor(() -> false, 4);
        assertNull(NewsScreens.filledList(page.findViewById(R.id.ll_right_container)));
    }

    private static Activity open() {
        PageJumpUtil.startPloyDetail("s301");
        VipYieldDetailActivity.Companion.start(Screens.openStarted(), "s301", "Gold trend H4");
        Activity page = Screens.openStarted();
        assertEquals(VipYieldDetailActivity.class, page.getClass());
        return page;
    }
}
