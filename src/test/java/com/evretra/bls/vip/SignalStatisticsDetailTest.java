package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.JumpUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.ai.signalStatistics.SignalStatisticsActivity;
import com.evretra.bls.vip.ai.signalStatistics.detail.SignalStatisticsDetailActivity;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The signal statistics detail (deep link 50, SignalStatisticsDetailActivity) from getStrategyPerformance, and the ended signals (SignalStatisticsActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class SignalStatisticsDetailTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json: three strategies and seventeen signals; the figures and the charts below them are in reach inside the pull-to-refresh page. */
    @Test
    public void headerCountsComeFromTheServer() {
        JumpUtils.jump(50, Map.of());
        Activity page = Screens.openStarted();
        assertEquals(SignalStatisticsDetailActivity.class, page.getClass());
        TextView strategies = page.findViewById(R.id.strategyCount);
        assertTrue("no statistics from the server", Screens.waitFor(() -> "3".contentEquals(strategies.getText()), 10));
        assertEquals("17", ((TextView) page.findViewById(R.id.signalCount)).getText().toString());
        Finger.inside(strategies, R.id.refresh);
        Finger.reach(strategies);
        Finger.reach(page.findViewById(R.id.strategyCountTitle));
        Finger.reach(page.findViewById(R.id.varietyPerformanceTitle));
        Finger.reach(page.findViewById(R.id.varietyChart));
        Finger.reach(page.findViewById(R.id.iv_back));
        // The month's figures: their month picker stands on the title's row, in reach.
        Finger.beside(page.findViewById(R.id.tvMonthlyTitle), page.findViewById(R.id.ll_selected_time));
        Finger.reach(page.findViewById(R.id.tvMonthly));
    }

    /** The ended signals of last week (data.json signal 7003, Gold trend H4) are rows of the pull-to-refresh list, under the symbol filter. */
    @Test
    public void endedSignalsAreInReach() {
        PageJumpUtil.toSignalStatistics("2");
        Activity page = Screens.openStarted();
        assertEquals(SignalStatisticsActivity.class, page.getClass());
        RecyclerView list = page.findViewById(R.id.rv_data);
        assertTrue("no ended signals from the server", Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Gold trend H4"), 10));
        Finger.inside(list, R.id.smartRefresh);
        Finger.reach(Finger.row(list, "Gold trend H4"));
        Finger.reach(page.findViewById(R.id.tv_signal_filter));
        Finger.reach(page.findViewById(R.id.tv_date_start));
        // The start date's calendar lies on its own ground, not on the signals.
        Finger.tap(page.findViewById(R.id.tv_date_start));
        assertNotNull("the calendar lies open on the signals", ShadowDialog.getLatestDialog().findViewById(R.id.cl_root).getBackground());
        // Its days are cells a finger can tap, not slivers as wide as their number.
        View day = ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.calGv)).getChildAt(10).findViewById(R.id.dayTv);
        float dp = day.getResources().getDisplayMetrics().density;
        assertTrue("the days are slivers", day.getWidth() >= 32 * dp && day.getHeight() >= 32 * dp);
        // The 1st of the shown month, picked where the device zone's short name ("UTC") has no offset, is the start date.
        GridView days = ShadowDialog.getLatestDialog().findViewById(R.id.calGv);
        for (int i = 0; i < days.getChildCount(); i++) {
            if ("1".contentEquals(((TextView) days.getChildAt(i).findViewById(R.id.dayTv)).getText())) { Finger.tap(days.getChildAt(i)); break; }
        }
        String start = ((TextView) page.findViewById(R.id.tv_date_start)).getText().toString();
        assertTrue(start, start.matches("\\w+ 01, \\d{4}"));
    }
}
