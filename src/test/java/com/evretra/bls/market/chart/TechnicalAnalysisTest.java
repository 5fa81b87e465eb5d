package com.evretra.bls.market.chart;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Technical analysis of a symbol (TechnicalDetailsActivity, route TECHNICAL_DETAILS_ACTIVITY, as MarketIndicatorFragment opens it; the detail's technicals tab). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TechnicalAnalysisTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void movingAveragesAndRatingsComeFromTheServer() {
        // The forex list first, as a user reaches EUR/USD: the app then knows the symbol's market.
        PageJumpUtil.jumpMarketListMainPage("forex");
        Screens.waitForText(Screens.openStarted(), "EUR/USD");
        Bundle bundle = new Bundle();
        bundle.putString("symbol", "EURUSD");
        bundle.putString("stockId", "EURUSD");
        SimpleRouter.getInstance().startActivity("TECHNICAL_DETAILS_ACTIVITY", bundle);
        android.app.Activity technical = Screens.openStarted();
        String shown = Screens.waitForText(technical, "SMA (200)");
        // Six moving averages, each rated buy or sell against the last close of the server's bars.
        assertTrue(shown, shown.contains("SMA (5)") && shown.contains("SMA (200)"));
        // Each row reads rating|value|name: count the ratings of the six rows, which the summary above them totals.
        java.util.List<String> texts = java.util.Arrays.asList(shown.split("\\|"));
        int buy = 0, sell = 0;
        for (int i = 2; i < texts.size(); i++) if (texts.get(i).startsWith("SMA (")) {
            if (texts.get(i - 2).equals("Buy")) buy++;
            if (texts.get(i - 2).equals("Sell")) sell++;
        }
        assertTrue(shown, buy + sell == 6 && shown.contains("Buy(" + buy + ")") && shown.contains("Sell(" + sell + ")"));
        // The summary's rows name what they rate: each title stands before its rating on its row.
        View page = technical.getWindow().getDecorView();
        Finger.beside(shown(page, R.id.tab3), shown(page, R.id.averageTab1));
        Finger.beside(shown(page, R.id.tab4), shown(page, R.id.technicalTab1));
        // A moving average's row: its name, then its rating, on one line (row 0 is the header).
        View sma = ((RecyclerView) shown(page, R.id.averageIndexRecycler)).getChildAt(1);
        Finger.beside(sma.findViewById(R.id.title), sma.findViewById(R.id.option));
        // The pivot table closes the tab: a finger scrolls down to its last row and sideways to its last method's value.
        RecyclerView pivots = shown(page, R.id.tabRightRecycler);
        Screens.waitFor(() -> pivots.getAdapter().getItemCount() == 40 && pivots.getChildCount() == 40);
        Finger.reach(pivots.getChildAt(39));
        // The candle patterns tab: the patterns the server finds in the bars of every period (asked at once, period 10000).
        ((androidx.viewpager2.widget.ViewPager2) technical.findViewById(com.evretra.bls.market.R.id.viewpager2)).setCurrentItem(1, false);
        // The rows on screen are the newest patterns, of whichever period found them last.
        View window = technical.getWindow().getDecorView();
        String patternRow = "(?s).*(Gap|Three White Soldiers|Three Black Crows)\\|Period: \\w+\\|.*";
        Screens.waitFor(() -> Screens.texts(window).matches(patternRow));
        assertTrue(Screens.texts(window), Screens.texts(window).matches(patternRow));
    }

    /** The view with this id on the page a user sees (the tab keeps its other periods' pages, with the same ids, alive). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void detailsTechnicalsTabShowsVolatilityAndPriceRanges() {
        PageJumpUtil.jumpMarketListMainPage("forex");
        Screens.waitForText(Screens.openStarted(), "EUR/USD");
        PageJumpUtil.startMarketDetail("EURUSD");
        android.app.Activity detail = Screens.openStarted();
        androidx.viewpager2.widget.ViewPager2 pages = detail.findViewById(com.evretra.bls.market.R.id.viewpager2);
        Screens.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 4);
        pages.setCurrentItem(3, false);
        // The realised volatility of the server's daily bars (getQuotesVolatility) and its price ranges (getQuotesPrediction).
        String shown = Screens.waitForText(detail, "Historical volatility (1Y)");
        assertTrue(shown, shown.matches("(?s).*Historical volatility \\(3M\\)\\|\\d+\\.\\d\\d\\|.*") && shown.contains("|6 months|"));
    }
}
