package com.evretra.bls.market.sector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.market.R;
import com.evretra.bls.Screens;
import com.evretra.bls.market.stocksector.heatmap.view.HeatmapItemView;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.google.android.material.tabs.TabLayout;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sector heat map of a stock market (StockSectorActivity, route MARKET_HEATMAP_HOME_ACTIVITY, as MarketHeatMapView opens it) and a sector's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class SectorHeatMapTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void sectorsShowTheirWeightedChangeAndOpenTheirDetail() {
        PageJumpUtil.startHeatmapHomeActivity("106", "US");
        Activity heat = Screens.openStarted();
        String shown = Screens.waitForText(heat, "Energy");
        // data.json "stockSectors" of market 106: its stocks' changes today, by their live quotes, weighted by market value.
        assertTrue(shown, shown.contains("Technology|") && shown.contains("Healthcare|") && shown.contains("Energy|"));
        HeatmapItemView biggest = Screens.find(heat.getWindow().getDecorView(), HeatmapItemView.class);
        assertTrue(Screens.texts(biggest), Screens.texts(biggest).contains("Technology"));
        Screens.idle(1000);
        biggest.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no sector opened", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("StockSectorDetailActivity"));
        assertTrue(String.valueOf(next.getExtras().get("action_data")), String.valueOf(next.getExtras().get("action_data")).contains("us-tech"));
        // The sector's detail: its stocks with their live quotes, and how many rose and fell today.
        Activity sector = Screens.open(com.evretra.bls.market.stocksector.detail.view.StockSectorDetailActivity.class, next);
        String detail = Screens.waitForText(sector, "QBIT");
        // The bar draws the fall part at the start and the rise part at the end: each count stands under its own part.
        assertTrue(sector.findViewById(R.id.tv_up_count).getLeft() > sector.findViewById(R.id.tv_down_count).getLeft());
        assertTrue(detail, detail.contains("NOVA") && !detail.contains("MEDI"));
        // The heat map's figure is its stocks' (NOVA 2800, QBIT 900) as their rows show them, a few ticks later.
        double weighted = (2800 * percent(detail, "NOVA\\|[\\d.]+\\|") + 900 * percent(detail, "QBIT\\|[\\d.]+\\|")) / 3700;
        assertEquals(shown + detail, weighted, percent(shown, "Technology\\|"), 0.3);
    }

    @Test
    public void listTabsSortControlTurnsTheSectorsOrder() {
        PageJumpUtil.startHeatmapHomeActivity("106", "US");
        Activity heat = Screens.openStarted();
        Screens.waitForText(heat, "Energy");
        // The second tab opens the list, highest change first; once the pager settles, the change column's title turns the order.
        Finger.tap(((TabLayout) heat.findViewById(R.id.tab_layout)).getTabAt(1).view);
        ViewPager2 pages = heat.findViewById(R.id.vp_heatmap);
        assertTrue(Screens.waitFor(() -> pages.getScrollState() == ViewPager2.SCROLL_STATE_IDLE && pages.getCurrentItem() == 1
                && order(heat).matches("(?s).*Technology.*Healthcare.*Energy.*")));
        Finger.tap(heat.findViewById(R.id.upDownSortGroup));
        assertTrue(order(heat), Screens.waitFor(() -> order(heat).matches("(?s).*Energy.*Healthcare.*Technology.*")));
    }

    /** A stock in its pre-market session (data.json WNDX: marketStatusMore 1, pre-market price 24.10) shows its pre-market price in its row. */
    @Test
    public void preMarketPriceStandsInTheStocksRow() {
        PageJumpUtil.startStockSectorDetailActivity(new com.evretra.bls.market.stocksector.detail.bean.SectorBean("106", "us-energy", "Energy", 0.0, 0));
        Activity sector = Screens.openStarted();
        String detail = Screens.waitForText(sector, "WNDX");
        assertTrue(detail, Screens.waitFor(() -> Screens.texts(sector.getWindow().getDecorView()).contains("24.10")));
    }

    /** The list tab's sectors, in the order of its rows (the map tab has a list of the same id). */
    private static String order(Activity heat) {
        android.view.View sort = heat.findViewById(R.id.upDownSortGroup);
        RecyclerView rows = sort == null ? null : ((android.view.View) sort.getParent()).findViewById(R.id.rv_heatmap);
        return rows == null || rows.getAdapter() == null ? "" : Screens.rowTexts(rows).toString();
    }

    /** The percentage shown right after the text matching {@code before}. */
    private static double percent(String shown, String before) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(before + "([+-][\\d.]+)%").matcher(shown);
        assertTrue(shown, m.find());
        return Double.parseDouble(m.group(1));
    }
}
