package com.evretra.bls.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import androidx.fragment.app.FragmentManager;
import com.evretra.bls.data.market.pendandposition.pendingdetail.view.PendingDetailFragment;
import com.evretra.bls.uilib.chart.PendingOrderBean;
import com.evretra.bls.data.entity.LineBean;
import com.evretra.bls.data.entity.PairRelativeValueBean;
import com.evretra.bls.data.market.speculative.bar.view.SpeculativeAdapter;
import com.evretra.bls.data.market.relative.bar.view.PairRelativeBarTitleAdapter;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.CalendarAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The data-centre category grid opens CME volumes, CFTC positions (and their line chart), ETF holdings,
 * speculative sentiment (and its history), retail pending orders and pair correlation, each from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class DataCategoryTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void speculationShowsTheFirstBrokersLongShares() {
        View sentiment = openCategory("Speculative positions");
        // The first broker's (Northwind FX) long share of each pair.
        Screens.waitFor(() -> NewsScreens.adapter(sentiment, SpeculativeAdapter.class) != null);
        StringBuilder rows = new StringBuilder();
        for (LineBean b : NewsScreens.adapter(sentiment, SpeculativeAdapter.class).getDatas()) rows.append(b.getDes()).append(' ').append(b.getValue()).append('|');
        assertEquals("EURUSD 62.5|XAUUSD 48.0|USDJPY 35.2|", rows.toString());
        // The title's type switch is in reach.
        Finger.reach(sentiment.findViewById(com.evretra.bls.macrodata.R.id.v_title_type));
        // The line chart: the first pair's long share over time at each broker.
        Finger.reach(sentiment.findViewById(com.evretra.bls.macrodata.R.id.v_chart));
        Screens.tap(sentiment.findViewById(com.evretra.bls.macrodata.R.id.v_chart));
        String lines = Screens.waitForText(sentiment, "Bluefin Markets");
        assertTrue(lines, lines.contains("|Northwind FX||Bluefin Markets|"));
    }

    @Test
    public void pendingOrdersShowTheFirstPairsOrderBook() {
        View pending = openCategory("Pending orders");
        Screens.waitFor(() -> Screens.find(pending, HorizontalBarChart.class) != null && !Screens.find(pending, HorizontalBarChart.class).isEmpty());
        assertTrue("the order book stayed empty", !Screens.find(pending, HorizontalBarChart.class).isEmpty());
        // The order book scrolls into sight inside the page under its Sell and Buy sides.
        HorizontalBarChart book = Screens.find(pending, HorizontalBarChart.class);
        Finger.inside(book, com.evretra.bls.macrodata.R.id.nested_scroll_view);
        Finger.reach(book);
        Finger.reach(shownText(pending, "Sell"));
        Finger.reach(shownText(pending, "Buy"));
        // The tab strip stands under the page's title bar, not over it.
        View bar = pending.findViewById(com.evretra.bls.macrodata.R.id.fl_actionbar), strip = pending.findViewById(com.evretra.bls.macrodata.R.id.magic_indicator);
        Finger.reach(strip);
        int[] barAt = new int[2], stripAt = new int[2];
        bar.getLocationInWindow(barAt);
        strip.getLocationInWindow(stripAt);
        assertTrue("tab strip at y " + stripAt[1] + " over the title bar ending at " + (barAt[1] + bar.getHeight()), stripAt[1] >= barAt[1] + bar.getHeight());
    }

    @Test
    public void pendingOrdersOfAPairWithNoOrderLevelsShowAnEmptyBook() {
        View pending = openCategory("Pending orders");
        Screens.waitFor(() -> Screens.find(pending, HorizontalBarChart.class) != null && !Screens.find(pending, HorizontalBarChart.class).isEmpty());
        HorizontalBarChart book = Screens.find(pending, HorizontalBarChart.class);
        // A pair whose book has no price levels yet: the shown book empties instead of the app crashing.
        PendingOrderBean none = new com.google.gson.Gson().fromJson(
                "{\"currentPrice\":\"1.0845\",\"price\":[],\"priceRange\":[],\"buyOrder\":[],\"sellOrder\":[]}", PendingOrderBean.class);
        ((PendingDetailFragment) FragmentManager.findFragment(book)).p2vRefreshPendingOrder(none, 1);
        Screens.waitFor(book::isEmpty);
        Screens.drawFrames(book.getRootView(), 2);
        assertTrue("the old book stayed", book.isEmpty());
    }

    @Test
    public void pairCorrelationListsTheOtherSymbols() {
        View relative = openCategory("Forex");
        Screens.waitFor(() -> NewsScreens.adapter(relative, PairRelativeBarTitleAdapter.class) != null);
        StringBuilder rows = new StringBuilder();
        for (PairRelativeValueBean b : NewsScreens.adapter(relative, PairRelativeBarTitleAdapter.class).getDatas()) rows.append(b.getSymbolName()).append('|');
        // The first tab is Gold: its correlation with each other symbol.
        assertTrue(rows.toString(), rows.toString().startsWith("EUR/USD|USD/JPY|Brent Oil|Bitcoin|") && !rows.toString().contains("Gold|"));
        // The symbols' column and their correlations stand side by side on the screen.
        Finger.beside(relative.findViewById(com.evretra.bls.macrodata.R.id.rv_table_title), relative.findViewById(com.evretra.bls.macrodata.R.id.rv_content));
    }

    @Test
    public void cftcShowsTheCommercialPositions() {
        View cftc = openCategory("CFTC");
        // Gold's commercial longs this week and last, and the change between the two reports.
        String shown = Screens.waitForText(cftc, "52.31K");
        assertTrue(shown, shown.contains("|Gold (COMEX)|") && shown.contains("|Long|52.31K|50.98K|1.33K|"));
        // The contract's name stands on the row of its figures, which scroll sideways into sight.
        Finger.beside(shownText(cftc, "Gold (COMEX)"), shownText(cftc, "52.31K"));
        Finger.reach(shownText(cftc, "1.33K"));
        // The line chart of the two reports, from the week before to this week.
        Screens.tap(cftc.findViewById(com.evretra.bls.macrodata.R.id.iv_line));
        String chart = "(?s).*\\|\\w{3} \\d\\d, 20\\d\\d\\| to \\|\\w{3} \\d\\d, 20\\d\\d\\|Gold \\(COMEX\\)\\|Long\\|\\|Short\\|.*";
        Screens.waitFor(() -> Screens.texts(cftc).matches(chart));
        String lines = Screens.texts(cftc);
        assertTrue(lines, lines.matches(chart));
        // Back to the table, the title's filter picks Forex: the table reloads with the forex contracts only.
        Screens.tap(cftc.findViewById(com.evretra.bls.macrodata.R.id.iv_list));
        Screens.tap(cftc.findViewById(com.evretra.bls.uilib.R.id.filter_view).findViewById(com.evretra.bls.uilib.R.id.ll_contain));
        RecyclerView menu = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        RecyclerView.ViewHolder forex = menu.getAdapter().createViewHolder(menu, menu.getAdapter().getItemViewType(1));
        menu.getAdapter().bindViewHolder(forex, 1);
        Screens.tap(forex.itemView);
        Screens.waitFor(() -> !Screens.texts(cftc).contains("Gold (COMEX)"));
        shown = Screens.waitForText(cftc, "Euro FX (CME)");
        assertTrue(shown, !shown.contains("Gold (COMEX)") && shown.contains("|Euro FX (CME)|") && shown.contains("|Long|410.22K|405.87K|4.35K|"));
    }

    @Test
    public void cftcShowsThePickedReportAgainstTheWeekBeforeIt() {
        View cftc = openCategory("CFTC");
        Screens.waitForText(cftc, "Gold (COMEX)");
        // The date picker offers the server's two report days: the user picks the earlier one (in the month before, when
        // this month has only the newest).
        Screens.tap(cftc.findViewById(com.evretra.bls.macrodata.R.id.tv_calendar));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.evretra.bls.uilib.R.id.calGv) != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        GridView days = picker.findViewById(com.evretra.bls.uilib.R.id.calGv);
        if (reportDays(days).size() < 2) Screens.tap(picker.findViewById(com.evretra.bls.uilib.R.id.leftIv2));
        int earlier = reportDays(days).get(0);
        days.performItemClick(days.getAdapter().getView(earlier, null, days), earlier, earlier);
        // Gold's commercial longs that week and the week before it (data.json's second and third figures).
        String shown = Screens.waitForText(cftc, "49.64K");
        assertTrue(shown, shown.contains("|Gold (COMEX)|") && shown.contains("|Long|50.98K|49.64K|1.34K|"));
    }

    @Test
    public void cmeShowsTheFirstMetalsVolumes() {
        View cme = openCategory("CME");
        String shown = Screens.waitForText(cme, "781.204K");
        assertTrue(shown, shown.contains("|Gold GC|") && shown.contains("|Futures|212.345K|245.678K|498.765K|Options|40.112K|52.39K|781.204K|"));
        // The metal's name and each row's figures are on the screen; the last column scrolls sideways into sight.
        Finger.reach(shownText(cme, "Gold GC"));
        Finger.beside(shownText(cme, "Futures"), shownText(cme, "212.345K"));
        Finger.reach(shownText(cme, "781.204K"));
    }

    @Test
    public void etfShowsTheServersGoldHoldings() {
        View etf = openCategory("ETF");
        // The newest day's tonnes and change, and the day before's.
        String shown = Screens.waitForText(etf, "854.9|");
        assertTrue(shown, shown.contains("|854.9|-0.5|") && shown.contains("|855.4|2.3|"));
        // A day's figures stand side by side on its row.
        Finger.beside(shownText(etf, "854.9"), shownText(etf, "-0.5"));
        // Each column's name stands over its figures on the gold page.
        View page = shownText(etf, "854.9");
        while (page.findViewById(com.evretra.bls.macrodata.R.id.v_title) == null) page = (View) page.getParent();
        over(shownText(page, "Holdings"), shownText(page, "854.9"));
        over(shownText(page, "Change"), shownText(page, "-0.5"));
    }

    /** Fails unless the column's name is in reach above the figure, across its column. */
    private static void over(View name, View figure) {
        Finger.reach(name);
        Finger.reach(figure);
        int[] n = new int[2], f = new int[2];
        name.getLocationInWindow(n);
        figure.getLocationInWindow(f);
        assertTrue("name at " + n[0] + "," + n[1] + ", figure at " + f[0] + "," + f[1],
                n[1] + name.getHeight() <= f[1] && n[0] < f[0] + figure.getWidth() && f[0] < n[0] + name.getWidth());
    }

    /** The shown TextView whose text is exactly {@code text}. */
    private static View shownText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown() && ((android.widget.TextView) v).getText().toString().equals(text)) return v;
        throw new AssertionError("no " + text + " shown: " + Screens.texts(root));
    }

    /** The positions of the days that a date picker's month offers. */
    private static List<Integer> reportDays(GridView days) {
        CalendarAdapter cells = (CalendarAdapter) days.getAdapter();
        List<Integer> out = new ArrayList<>();
        for (int p = 0; p < cells.getCount(); p++) if (cells.checkEnableSelect(cells.getDatas().get(p))) out.add(p);
        return out;
    }

    /** The data-centre screen (as the shortcut menu opens it), and the screen its category tile opens. */
    private static View openCategory(String name) {
        NewsScreens.openHome();
        PageJumpUtil.startDataActivity();
        View root = Screens.openStarted().getWindow().getDecorView();
        Screens.waitForText(root, name);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v = found.get(0); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) { v.performClick(); break; }
        }
        Activity opened = Screens.openStarted();
        return opened.getWindow().getDecorView();
    }
}
