package com.evretra.bls.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A macro indicator's chart: tapping one of my indicators opens its chart from the server, with the VIP banner for a user without VIP only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class EconomicChartTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void chartShowsTheIndicatorAndTheVipBannerToAUserWithoutVip() {
        View chart = openPayrolls("ana@example.com", "demo1234");
        View banner = chart.findViewById(com.evretra.bls.macrodata.R.id.cl_vip);
        assertTrue("no VIP banner", banner != null && banner.getVisibility() == View.VISIBLE);
        Finger.reach(banner);
        // Each figure stands beside its title.
        Finger.beside(chart.findViewById(com.evretra.bls.macrodata.R.id.tv_actual), chart.findViewById(com.evretra.bls.macrodata.R.id.tv_actual_value));
        Finger.beside(chart.findViewById(com.evretra.bls.macrodata.R.id.tv_previous), chart.findViewById(com.evretra.bls.macrodata.R.id.tv_previous_value));
        // The related indicator under the chart: its name above its latest and previous values, which share a row.
        View related = Finger.row(Screens.find(chart.findViewById(com.evretra.bls.macrodata.R.id.recycle_linkData), RecyclerView.class), "CPI YoY");
        View name = related.findViewById(com.evretra.bls.macrodata.R.id.tv_title), latest = related.findViewById(com.evretra.bls.macrodata.R.id.economics_tv_latestVaue);
        Finger.beside(latest, related.findViewById(com.evretra.bls.macrodata.R.id.economics_tv_previousValue));
        Finger.reach(name);
        int[] n = new int[2], l = new int[2];
        name.getLocationInWindow(n);
        latest.getLocationInWindow(l);
        assertTrue("the name is not above the values", n[1] + name.getHeight() <= l[1]);
    }

    @Test
    public void aVipSeesNoBanner() {
        View chart = openPayrolls("ben@example.com", "vip-pass");
        assertEquals(null, chart.findViewById(com.evretra.bls.macrodata.R.id.cl_vip));
    }

    /** My indicators (EconomicsMainActivity) and the chart its Nonfarm Payrolls row opens. */
    private static View openPayrolls(String email, String password) {
        Screens.signIn(email, password);
        Screens.idle(3000);
        PageJumpUtil.jumpMacroeconomicsMainPage();
        View list = Screens.openStarted().getWindow().getDecorView();
        Screens.waitForText(list, "Nonfarm Payrolls");
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "Nonfarm Payrolls", View.FIND_VIEWS_WITH_TEXT);
        for (View v = found.get(0); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) { v.performClick(); break; }
        }
        Activity chart = Screens.openStarted();
        String shown = Screens.waitForText(chart.getWindow().getDecorView(), "Change in the number of employed people outside farming.");
        assertTrue(shown, shown.contains("Change in the number of employed people outside farming."));
        // The chart scrolls into sight inside the page's pull-to-refresh layout; the add-or-remove button is in reach.
        View bars = chart.findViewById(com.evretra.bls.macrodata.R.id.bar_chart_new_calendar_detail);
        Finger.inside(bars, com.evretra.bls.macrodata.R.id.srl_contain);
        Finger.reach(bars);
        Finger.reach(chart.findViewById(com.evretra.bls.macrodata.R.id.tv_collect));
        return chart.getWindow().getDecorView();
    }
}
