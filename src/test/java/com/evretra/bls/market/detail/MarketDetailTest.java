package com.evretra.bls.market.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.chart_h5.MarketDetailV3Activity;
import com.evretra.bls.market.detail.main.v2.MarketDetailV2Activity;
import com.evretra.bls.market.detail.main.v2.view.MarketBaseInfoView;
import com.evretra.bls.market.detail.main.v2.view.MarketToolbar;
import com.evretra.bls.market.detail.main.v2.view.QuoteInfoListView;
import com.evretra.bls.uilib.entity.BaseStockBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A symbol's quote page (MarketDetailV2Activity, route MARKET_DETAIL_ACTIVITY_V2), live with the server's ticks, and the H5-chart quote page (MarketDetailV3Activity, route MARKET_DETAIL_ACTIVITY_V3); its star asks a signed-out user to sign in; a coin's overview tab; a metal's and an oil's basics tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MarketDetailTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void detailShowsTheSymbolsQuoteFromTheServer() {
        PageJumpUtil.startMarketDetail("XAUUSD");
        Activity detail = Screens.openStarted();
        String shown = Screens.waitForText(detail, "Gold");
        assertTrue(shown, shown.contains("Gold") && shown.contains("XAUUSD"));
        View quote = Screens.find(detail.getWindow().getDecorView(), MarketBaseInfoView.class);
        String before = Screens.texts(quote);
        assertTrue("the quote did not follow the ticks: " + before, Screens.waitFor(() -> !Screens.texts(quote).equals(before), 8));
    }

    @Test
    public void announcementsReloadedWhileFoldedUnfoldToTheirRows() {
        PageJumpUtil.startMarketDetail("XAUUSD");
        Activity detail = Screens.openStarted();
        Screens.waitForText(detail, "Gold");
        // Gold's two announcements (data.json "news" with showSymbol XAUUSD) above the chart: folded, the page pulled to refresh, unfolded.
        View strip = Screens.find(detail.getWindow().getDecorView(), com.evretra.bls.market.detail.main.v2.view.AnnouncementsView.class);
        RecyclerView rows = strip.findViewById(R.id.rv_announce);
        assertTrue("no announcements", Screens.waitFor(() -> rows.getChildCount() == 2));
        Screens.tap(strip.findViewById(R.id.iv_ann_exp_coll));
        View page = strip;
        while (!(page instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) page = (View) page.getParent();
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) page;
        refresh.autoRefresh();
        Screens.waitFor(() -> refresh.getState() != com.scwang.smartrefresh.layout.constant.RefreshState.None, 5);
        Screens.waitFor(() -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        Screens.idle(1000);
        Screens.tap(strip.findViewById(R.id.iv_ann_exp_coll));
        Screens.idle(1000);
        assertEquals("the unfolded strip's height is not its rows'", rows.getHeight(), strip.getHeight());
    }

    @Test
    public void starWithoutSignInOpensTheLoginScreen() {
        PageJumpUtil.startMarketDetail("XAUUSD");
        Activity detail = Screens.openStarted();
        Screens.waitForText(detail, "Gold");
        star(detail).performClick();
        Screens.idle(1000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));
    }

    @Test
    public void h5ChartScreenOpenedByItsKeyShowsTheSymbol() {
        BaseStockBean gold = new BaseStockBean();
        gold.stockId = "XAUUSD";
        gold.mainType = "102";
        Bundle symbol = new Bundle();
        symbol.putSerializable("action_tag", gold);
        // The server names each request it has no answer for on System.err.
        java.io.ByteArrayOutputStream unanswered = new java.io.ByteArrayOutputStream();
        java.io.PrintStream err = System.err;
        System.setErr(new java.io.PrintStream(unanswered, true));
        SimpleRouter.getInstance().startActivity("MARKET_DETAIL_ACTIVITY_V3", symbol);
        Activity v3 = Screens.openStarted();
        // Its pages for a commodity: the H5 chart (the app's chart page on the server's APIs), news, (a metal's basics,) and last the symbol's technical summary.
        Screens.waitFor(() -> Screens.find(v3.getWindow().getDecorView(), WebView.class) != null);
        Screens.idle(3000);
        System.setErr(err);
        assertTrue(unanswered.toString(), !unanswered.toString().contains("[stubserver-404]"));
        String chart = shadowOf(Screens.find(v3.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(chart, v3 instanceof MarketDetailV3Activity && chart.contains("traderApi=http%3A%2F%2F127.0.0.1%3A"));
        androidx.viewpager2.widget.ViewPager2 pages = v3.findViewById(R.id.viewpager2);
        pages.setCurrentItem(pages.getAdapter().getItemCount() - 1, false);
        String shown = Screens.waitForText(v3, "Buy");
        assertTrue(shown, shown.contains("Candlestick patterns"));
    }

    @Test
    public void coinsOverviewTabShowsItsProfile() {
        // The crypto list first, as a user reaches Bitcoin: the app then knows the symbol's market.
        PageJumpUtil.jumpMarketListMainPage("crypto");
        Screens.waitForText(Screens.openStarted(), "Bitcoin");
        PageJumpUtil.startMarketDetail("BTCUSDT");
        Activity detail = Screens.openStarted();
        // The quote page, also after the app's first screen was a quote page (the ticks' untyped beans would open the F10 screen).
        assertTrue(detail.getClass().getName(), detail instanceof MarketDetailV2Activity);
        Screens.waitForText(detail, "Bitcoin");
        // A coin's tabs: chart, news, overview, technicals; the overview has data.json "cryptoCoins"' BTC, valued at the live price.
        ((androidx.viewpager2.widget.ViewPager2) detail.findViewById(R.id.viewpager2)).setCurrentItem(2, false);
        Screens.waitForText(detail, "peer-to-peer");
        Screens.idle(500);
        String rows = Screens.rowTexts(detail.findViewById(R.id.overview_recycler)).toString();
        assertTrue(rows, rows.contains("[Issue time, Jan 03, 2009]") && rows.contains("[Float shares, 19.7MBTC]") && rows.contains("bitcoin.example.org/whitepaper.pdf"));
    }

    @Test
    public void goldsBasicsTabShowsTheMetalsData() {
        PageJumpUtil.jumpMarketListMainPage("metal");
        Screens.waitForText(Screens.openStarted(), "Gold");
        PageJumpUtil.startMarketDetail("XAUUSD");
        Activity detail = Screens.openStarted();
        Screens.waitForText(detail, "Gold");
        // A metal's tabs: chart, news, basics, technicals; the basics are gold's of data.json "metalFundamentals" and "metalProduction".
        assertTrue(detail.getClass().getName(), detail instanceof MarketDetailV2Activity);
        ((androidx.viewpager2.widget.ViewPager2) detail.findViewById(R.id.viewpager2)).setCurrentItem(2, false);
        String shown = Screens.waitForText(detail, "Poland");
        assertTrue(shown, shown.contains("|3M|2400|") && shown.contains("|2025|381|") && shown.contains("Mine production") && shown.contains("|OTC|Exchanges|") && !shown.contains("29.50"));
        // The last part, the global output, lies below the fold: a user scrolls the tab to its table and opens its detail.
        Finger.whole(detail.findViewById(R.id.production_table));
        Finger.tap(detail.findViewById(R.id.iv_more_output));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the output's detail did not open", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("MetalBasicDetailActivity"));
    }

    @Test
    public void brentsBasicsTabShowsTheOilDataToAMember() {
        Screens.signIn("ben@example.com", "vip-pass");
        PageJumpUtil.jumpMarketListMainPage("energy");
        Activity energy = Screens.openStarted();
        Screens.waitForText(energy, "Brent Oil");
        RecyclerView rows = Screens.find(energy.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < rows.getChildCount(); i++) if (Screens.texts(rows.getChildAt(i)).contains("Brent Oil")) Screens.tap(rows.getChildAt(i));
        Activity detail = Screens.openStarted();
        Screens.waitForText(detail, "Brent Oil");
        // An oil's tabs: chart, news, basics, technicals; the basics are data.json "oilFundamentals" (OPEC output, rigs, ranks), member data.
        ((androidx.viewpager2.widget.ViewPager2) detail.findViewById(R.id.viewpager2)).setCurrentItem(2, false);
        String shown = Screens.waitForText(detail, "Saudi Arabia");
        assertTrue(shown, shown.contains("Crude oil output") && shown.contains("Saudi Arabia"));
    }

    @Test
    public void euroDollarsBasicsTabShowsTheBaseCurrencysData() {
        Screens.signIn("ben@example.com", "vip-pass");
        PageJumpUtil.jumpMarketListMainPage("forex");
        Activity forex = Screens.openStarted();
        Screens.waitForText(forex, "EURUSD");
        RecyclerView rows = Screens.find(forex.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < rows.getChildCount(); i++) if (Screens.texts(rows.getChildAt(i)).contains("EURUSD")) Screens.tap(rows.getChildAt(i));
        Activity detail = Screens.openStarted();
        Screens.waitForText(detail, "EURUSD");
        // Under the default setting (green up) EUR/USD's change on the day is drawn green when it rises, red when it falls
        // (the server's seeded walk crosses the previous close within minutes, so either may stand when the page opens).
        TextView change = Screens.find(detail.getWindow().getDecorView(), MarketBaseInfoView.class).findViewById(R.id.tv_change);
        assertTrue("no change shown", Screens.waitFor(() -> change.getText().toString().matches("[+-].*"), 8));
        int color = change.getCurrentTextColor();
        boolean rise = change.getText().toString().startsWith("+"), green = android.graphics.Color.green(color) > android.graphics.Color.red(color);
        assertEquals(change.getText() + " drawn in #" + Integer.toHexString(color), rise, green);
        // A pair's tabs: chart, news, basics, technicals; the basics are the euro's of data.json "forexFundamentals" (member data).
        ((androidx.viewpager2.widget.ViewPager2) detail.findViewById(R.id.viewpager2)).setCurrentItem(2, false);
        String shown = Screens.waitForText(detail, "Unemployment Rate");
        assertTrue(shown, shown.contains("|Exchange rate regime|Free floating|")
                && shown.matches("(?s).*\\|Unemployment Rate\\|(\\D*\\|)?6\\.5%\\|(\\D*\\|)?6\\.5%\\|.*"));
        // Each part has its title above its table, the last one (the pair's prices) a scroll below the fold.
        Finger.reach(detail.findViewById(R.id.forex_basic_pair_price_title));
        Finger.whole(detail.findViewById(R.id.forex_basic_pair_price));
        Finger.reach(detail.findViewById(R.id.forex_basic_issuer_rating_title));
    }

    @Test
    public void stocksHeaderShowsItsSharesAndMarketValue() {
        // As a link to a quote (JumpUtils type 4) opens it: with the stock's market.
        PageJumpUtil.startMarketDetail("NOVA", "NOVA", "106", "106");
        Activity detail = Screens.openStarted();
        // data.json's share counts of NOVA, and its market value at the live price (about 182 x 500M: 91B).
        String shown = Screens.waitForText(detail, "500.00M");
        assertTrue(shown, shown.contains("|Total shares|500.00M|") && shown.matches("(?s).*\\|Market value\\|\\d+\\.\\d\\dB\\|.*"));
        // The chart opens on 15m candles (15 of period 0, minutes), a quarter hour apart; its Day tab shows daily ones (period 2).
        assertTrue("15m candles " + barGap(detail) + " ms apart", Screens.waitFor(() -> barGap(detail) == 15 * 60_000L));
        Finger.tap(detail.findViewById(R.id.type_d_tv));
        assertTrue("Day candles " + barGap(detail) + " ms apart", Screens.waitFor(() -> barGap(detail) == 86_400_000L));
        // The price header has height on the screen, and a user scrolls the page to both figures, above the bottom bar.
        View header = Screens.find(detail.getWindow().getDecorView(), MarketBaseInfoView.class);
        assertTrue("the price header is not on the screen", header.isShown() && header.getHeight() > 0 && header.getGlobalVisibleRect(new Rect()));
        // The figure grid shows two rows until the user opens it.
        Screens.tap(Screens.find(detail.getWindow().getDecorView(), QuoteInfoListView.class));
        Screens.idle(500);
        assertTrue("total shares can't be scrolled into view", scrolledIntoView(detail, "Total shares"));
        assertTrue("the market value can't be scrolled into view", scrolledIntoView(detail, "Market value"));
        // Below the chart, the analysts' dial names its ends inside the screen.
        View dial = Screens.find(detail.getWindow().getDecorView(), com.evretra.bls.market.widget.AnalystRatingInnerView.class);
        Finger.whole(dial.findViewById(R.id.sellStrong));
        Finger.whole(dial.findViewById(R.id.buyStrong));
        // data.json rates NOVA 5 (buy) and 2 (underweight): on the whole a buy.
        assertEquals("Buy", ((TextView) dial.findViewById(R.id.status)).getText().toString());
        // Their mean target (187.50) stands a few percent above the live price (about 182.40), not at their ratio.
        View analysts = Screens.find(detail.getWindow().getDecorView(), com.evretra.bls.market.detail.main.v2.view.AnalystRatingsView.class);
        String target = Screens.texts(analysts);
        assertTrue(target, target.matches("(?s).*\\|187\\.50\\|\\(\\+\\d\\.\\d\\d%\\)\\|.*"));
        // With SAR chosen, a finger held on the candles shows the crosshair's readout of a candle and SAR's value.
        ViewGroup mains = detail.findViewById(R.id.ll_main_target);
        for (int i = 0; i < mains.getChildCount(); i++) if ("SAR".contentEquals(((TextView) mains.getChildAt(i)).getText())) Finger.tap(mains.getChildAt(i));
        Finger.press(detail.findViewById(R.id.chart));
        String held = Screens.texts(detail.findViewById(R.id.chart));
        assertTrue(held, held.matches("(?s).*\\|Open\\|[\\d.]+\\|High\\|.*") && held.matches("(?s).*\\|SAR: +[\\d.]+ .*"));
        // The analysts' arrow opens their tab, where each of the two ratings is half of them.
        Finger.tap(analysts.findViewById(R.id.iv_next));
        java.util.function.Supplier<String> shares = () -> {
            View v = Screens.find(detail.getWindow().getDecorView(), com.evretra.bls.market.detail.main.v2.view.rating.RatingInfoView.class);
            return v == null ? "" : Screens.texts(v);
        };
        assertTrue(shares.get(), Screens.waitFor(() -> shares.get().matches("(?s).*\\|Strong buy\\|50\\.00%\\|.*\\|Sell\\|50\\.00%\\|.*")));
        // Its institutional ratings show each agency's prior and current rating over their targets (data.json r4005, r4006).
        java.util.function.Supplier<String> agencies = () -> Screens.texts(Screens.find(detail.getWindow().getDecorView(), com.evretra.bls.market.detail.main.v2.view.company.CompanyRatingAgencyView.class));
        assertTrue(agencies.get(), Screens.waitFor(() -> agencies.get().contains("|Harbor Research|Hold|170.00|Buy|215.00|") && agencies.get().contains("|Lakeside Capital|Hold|185.00|Underweight|160.00|")));
    }

    /** data.json has no analyst rating of QBIT: the analysts' part shows its empty state, with no dial. */
    @Test
    public void stockWithoutRatingsShowsNoDial() {
        PageJumpUtil.startMarketDetail("QBIT", "QBIT", "106", "106");
        View root = Screens.openStarted().getWindow().getDecorView();
        assertTrue("no analysts' part", Screens.waitFor(() -> Screens.find(root, com.evretra.bls.market.detail.main.v2.view.AnalystRatingsView.class) != null));
        assertFalse("a dial without ratings", Screens.find(root, com.evretra.bls.market.widget.AnalystRatingInnerView.class).isShown());
    }

    /** Milliseconds between the chart's first two candles (0 while it has fewer). */
    private static long barGap(Activity detail) {
        java.util.List<java.util.Date> bars = com.evretra.bls.news.CalendarTest.barTimes(detail.findViewById(R.id.chart));
        return bars.size() < 2 ? 0 : bars.get(1).getTime() - bars.get(0).getTime();
    }

    /** Whether a finger can scroll the label whole into the window, above the bottom bar. */
    private static boolean scrolledIntoView(Activity detail, String label) {
        TextView v = label(detail.getWindow().getDecorView(), label);
        if (v == null) return false;
        Finger.whole(v);
        Rect shown = new Rect();
        int[] bar = new int[2];
        detail.findViewById(R.id.cl_bottom).getLocationInWindow(bar);
        return v.getGlobalVisibleRect(shown) && shown.bottom <= bar[1];
    }

    private static TextView label(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = label(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void stocksHeaderNamesItsCurrency() {
        PageJumpUtil.startMarketDetail("NOVA", "NOVA", "106", "106");
        android.widget.TextView currency = Screens.openStarted().findViewById(R.id.tv_currencyUnit);
        // data.json's currency of NOVA, sent with its quote.
        Screens.waitFor(() -> currency.isShown() && currency.getText().toString().endsWith("USD"));
        assertTrue(currency.getText().toString(), currency.isShown() && currency.getHeight() > 0 && currency.getText().toString().equals("Currency: USD"));
    }

    @Test
    public void stocksStatisticsShowTheThreeMonthAverageVolumeBesideTodays() {
        PageJumpUtil.startMarketDetail("NOVA", "NOVA", "106", "106");
        Screens.waitForText(Screens.openStarted(), "500.00M");
        PageJumpUtil.startStatisticalDataActivity("NOVA");
        String shown = Screens.waitForText(Screens.openStarted(), "Avg. volume (3 months)");
        java.util.regex.Matcher volumes = java.util.regex.Pattern.compile("\\|Volume\\|([^|]*)\\|Avg\\. volume \\(3 months\\)\\|([^|]*)\\|").matcher(shown);
        assertTrue(shown, volumes.find());
        // The server's mean of NOVA's last 63 daily volumes, not the live day's volume.
        assertTrue(shown, volumes.group(2).matches("\\d+\\.\\d\\d\\D*") && !volumes.group(2).equals(volumes.group(1)));
    }

    /** The star of the quote page's toolbar (rows of the page carry views with the same id). */
    private static ImageView star(Activity detail) {
        return Screens.find(detail.getWindow().getDecorView(), MarketToolbar.class).findViewById(R.id.iv_select);
    }
}
