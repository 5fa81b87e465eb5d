package com.evretra.bls.market.chart;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.scichart.charting.visuals.annotations.CustomAnnotation;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The landscape chart (the chart's enlarge button → MarketDetailLandActivity), live with the server's ticks, and its indicator settings (MarketTargetActivity). The screen is landscape only (the manifest's screenOrientation): the 411x891dp phone turned on its side. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w891dp-h411dp-land")
public class LandChartTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The quote page of XAUUSD, then the enlarge button the chart panel puts on the chart. */
    private static Activity openLand() {
        PageJumpUtil.startMarketDetail("XAUUSD");
        Activity detail = Screens.openStarted();
        Screens.waitForText(detail, "2341.10");
        Screens.idle(1000);
        enlarge(detail.getWindow().getDecorView()).performClick();
        return Screens.openStarted();
    }

    private static View enlarge(View v) {
        if (v instanceof ImageView && v.getParent() instanceof CustomAnnotation) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = enlarge(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void landscapeChartShowsTheSymbolsQuote() {
        Activity land = openLand();
        String shown = Screens.waitForText(land, "2341.10");
        assertTrue(land.getClass().getName(), land.getClass().getName().endsWith("MarketDetailLandActivity"));
        assertTrue(shown, shown.contains("XAUUSD") && shown.contains("2341.10"));
        // The title row names each figure beside its value, all of them on the screen.
        Finger.reach(land.findViewById(R.id.tv_title));
        Finger.beside(land.findViewById(R.id.tv_high_title), land.findViewById(R.id.tv_high));
        Finger.beside(land.findViewById(R.id.tv_close_title), land.findViewById(R.id.tv_close));
        Finger.beside(land.findViewById(R.id.tv_turnover_title), land.findViewById(R.id.tv_turnover));
        // The server's ticks (their time in seconds) go on into the chart without stopping it.
        assertTrue("the chart did not follow the ticks", Screens.waitFor(() -> !Screens.texts(land.getWindow().getDecorView()).equals(shown), 8));
    }

    @Test
    public void indicatorSettingsListTheIndicatorsAndOpenOne() {
        Activity land = openLand();
        Screens.idle(1000);
        Finger.tap(land.findViewById(R.id.iv_help));
        Activity targets = Screens.openStarted();
        String shown = Screens.waitForText(targets, "Bollinger bands");
        assertTrue(shown, shown.contains("Moving average") && shown.contains("Bollinger bands"));
        Screens.idle(500);
        ((RecyclerView) targets.findViewById(R.id.rv_content)).getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no indicator's settings opened", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("SettingActivity"));
    }
}
