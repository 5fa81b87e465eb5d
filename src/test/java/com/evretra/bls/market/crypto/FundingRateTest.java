package com.evretra.bls.market.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.maincurrency.view.MainCurrencyAdapter;
import com.evretra.bls.uilib.entity.market.MarketStockValueBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Crypto market data, the funding rates of the exchanges (FundingRateActivity, route MARKET_FUNDING_RATE_ACTIVITY), the liquidations (LiquidationDataActivity), position data, the main coins and the hot sectors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class FundingRateTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void latestRatesOfTheUsdContractsComeFromTheServer() {
        PageJumpUtil.startCurrencyFundingRateActivity();
        String shown = Screens.waitForText(Screens.openStarted(), "OKX");
        // data.json "fundingRates": the latest 8-hour rate of each exchange's USD-margined (contract 1) BTC perpetual.
        assertTrue(shown, shown.contains("Binance|0.0100%") && shown.contains("OKX|0.0080%"));
        assertFalse(shown, shown.contains("Bybit"));
    }

    @Test
    public void historyAxisLabelsStayOnTheirPointsWhenTheFirstHasNoPrice() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        com.github.mikephil.charting.charts.CombinedChart chart = new com.github.mikephil.charting.charts.CombinedChart(context);
        new com.evretra.bls.market.cryptocurrency.rate.view.FundingRateHistoryChartPanel(chart, new com.github.mikephil.charting.charts.LineChart(context),
                new com.evretra.bls.uilib.chart.BidirectionalSeekBar(context)).setData("BTC", com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod.H1, 2,
                java.util.List.of(point(null, 0), point(60000.0, 1), point(60100.0, 2)));
        // The hourly points stand at x 0, 1 and 2; the first, with no price, is not drawn, but x 1 still shows its own hour.
        assertEquals(com.evretra.bls.uilib.utils.time.BLDateFormat.INSTANCE.formatTimeOf(3_600_000L, "HH:mm"),
                chart.getXAxis().getValueFormatter().getFormattedValue(1f));
    }

    private static com.evretra.bls.market.cryptocurrency.rate.model.FundingRateHistoryBean point(Double price, int hour) {
        return new com.evretra.bls.market.cryptocurrency.rate.model.FundingRateHistoryBean(price, hour * 3_600_000L,
                java.util.List.of(new com.evretra.bls.market.cryptocurrency.rate.model.FundingRateHistoryRateBean("Binance", 0.01)));
    }

    @Test
    public void liquidationsOfTheLastDayAddUp() {
        PageJumpUtil.startCurrencyLiquidationActivity();
        // data.json "liquidations" of the last 24 hours: $6.395M, $2.9M of it longs.
        String shown = Screens.waitForText(Screens.openStarted(), "$6.40M");
        assertTrue(shown, shown.contains("45.35%"));
    }

    @Test
    public void realTimeLiquidationsStandUnderTheirColumnsAndTheBasisBesideItsPrices() {
        PageJumpUtil.startCurrencyLiquidationActivity();
        android.app.Activity liquidations = Screens.openStarted();
        Screens.waitForText(liquidations, "$6.40M");
        // The live list, below the charts: its rows lie in the pull-up container that loads more, under the columns' titles.
        android.view.View live = liquidations.findViewById(R.id.v_real_time);
        androidx.recyclerview.widget.RecyclerView rows = live.findViewById(R.id.rv_list);
        assertTrue("no live liquidations", Screens.waitFor(() -> rows.getChildCount() > 0));
        Finger.inside(rows, R.id.smartRefresh);
        android.view.View header = live.findViewById(R.id.ll_header), row = rows.getChildAt(0);
        Finger.beside(header.findViewById(R.id.tv_name), header.findViewById(R.id.tv_price));
        Finger.beside(row.findViewById(R.id.tv_name), row.findViewById(R.id.tv_price));
        Finger.beside(row.findViewById(R.id.tv_price), row.findViewById(R.id.tv_amount));
        Finger.tap(live.findViewById(R.id.ll_exchange));
        // The overview's, the distribution's and the history's pickers, each beside its card's title.
        android.view.View overview = liquidations.findViewById(R.id.v_overview), distribution = liquidations.findViewById(R.id.v_distribution),
                history = liquidations.findViewById(R.id.v_history);
        Finger.beside(overview.findViewById(R.id.tv_tips), overview.findViewById(R.id.tv_total));
        Finger.tap(overview.findViewById(R.id.ll_period));
        Finger.reach(distribution.findViewById(R.id.title));
        Finger.tap(distribution.findViewById(R.id.ll_period));
        Finger.reach(history.findViewById(R.id.title));
        Finger.tap(history.findViewById(R.id.ll_period));
        Finger.tap(history.findViewById(R.id.ll_currency));
        assertTrue("no coin list", org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        Screens.closeAll();
        // The contract basis: each price stands beside its name, and the chart below the selectors is in reach.
        PageJumpUtil.startCurrencyContractBasisRiskActivity();
        android.app.Activity basis = Screens.openStarted();
        assertTrue("no basis chart", Screens.waitFor(() -> basis.findViewById(R.id.chart).isShown()));
        Finger.beside(basis.findViewById(R.id.tv_pow_2), basis.findViewById(R.id.tv_pow_price));
        Finger.beside(basis.findViewById(R.id.tv_forever_2), basis.findViewById(R.id.tv_forever_price));
        Finger.tap(basis.findViewById(R.id.ll_select_time));
        Finger.reach(basis.findViewById(R.id.chart));
        // The coin in the bar opens the coin list.
        Finger.tap(basis.findViewById(R.id.ll_data_title));
        assertTrue("no coin list", org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void positionDataAndMainCoinsComeFromTheCoinsData() {
        PageJumpUtil.startCurrencyPositionDataActivity();
        // data.json "spotTrades" and "openInterest" of BTC, the first coin: both tabs, and each exchange's share of the open interest.
        android.app.Activity positions = Screens.openStarted();
        String shown = Screens.waitForText(positions, "OKX");
        assertTrue(shown, shown.contains("|Spot|") && shown.contains("Binance|48.76%"));
        // The spot tab's exchange picker, under its card's title, and the coin in the bar, which opens the coin list.
        Finger.reach(positions.findViewById(R.id.tv_title));
        Finger.tap(positions.findViewById(R.id.ll_select_btc_top));
        Finger.tap(positions.findViewById(R.id.ll_data_title));
        Screens.closeAll();
        // The whales: the coin opens the coin list; the position card's period picker, under its title.
        PageJumpUtil.startCurrencyMajorInvestorActivity();
        android.app.Activity whales = Screens.openStarted();
        android.view.View position = whales.findViewById(R.id.v_position);
        assertTrue("no whale positions", Screens.waitFor(() -> position.findViewById(R.id.chart).isShown()));
        Finger.tap(whales.findViewById(R.id.ll_symbol));
        Finger.reach(position.findViewById(R.id.tv_title));
        Finger.tap(position.findViewById(R.id.ll_period));
        PageJumpUtil.startCurrencyMainCurrencyActivity();
        // A main coin's market value: its live price times its supply ("cryptoCoins"), 19.7M bitcoins.
        android.app.Activity coins = Screens.openStarted();
        shown = Screens.waitForText(coins, "Ethereum");
        // Each coin's last price stands on its row, beside its symbol.
        android.view.View bitcoin = Finger.row(coins.findViewById(R.id.rv), "Bitcoin");
        Finger.beside(bitcoin.findViewById(R.id.tv_currency_name), bitcoin.findViewById(R.id.tv_currency_total));
        java.util.regex.Matcher btc = java.util.regex.Pattern.compile("Bitcoin\\|Value ([\\d.]+)B USDT\\|[^|]*\\|([\\d.]+)").matcher(shown);
        assertTrue(shown, btc.find());
        assertEquals(shown, Double.parseDouble(btc.group(2)) * 19.7e6 / 1e9, Double.parseDouble(btc.group(1)), 15);
    }

    @Test
    public void spotBuyVolumesKeepTheirExchangeWhenTheLeverageCardPicksAnotherAndTheDataIsRefreshed() {
        PageJumpUtil.startCurrencyPositionDataActivity();
        android.app.Activity positions = Screens.openStarted();
        Screens.waitForText(positions, "OKX");
        com.github.mikephil.charting.charts.BarChart buys = positions.findViewById(R.id.v_buy).findViewById(R.id.bar_chart);
        assertTrue("no buy volumes", Screens.waitFor(() -> buys.getData() != null));
        // The leverage card's exchange picker: OKX.
        Finger.tap(positions.findViewById(R.id.ll_select_btc_top));
        android.view.View menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.AT_MOST), android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        Finger.row(Screens.find(menu, androidx.recyclerview.widget.RecyclerView.class), "OKX").performClick();
        Object before = buys.getData();
        Finger.tap(positions.findViewById(R.id.iv_refresh));
        assertTrue("the buy volumes were not asked again", Screens.waitFor(() -> buys.getData() != null && buys.getData() != before));
        // data.json "spotTrades": the buy card still shows Binance, the first exchange, whose volumes top at 1020 (OKX's at 480).
        assertEquals(1020f, buys.getData().getYMax(), 0f);
    }

    @Test
    public void hotSectorsLoadedAfterTheListIsShownFollowPlateChanges() {
        PageJumpUtil.startCurrencyHotSectorsActivity();
        android.app.Activity sectors = Screens.openStarted();
        Screens.waitForText(sectors, "Layer 1");
        // A plate change as the crypto home screen reposts it from the push.
        com.evretra.commonlib.utils.EventBusUtil.post(new com.evretra.bls.market.cryptocurrency.common.PlateChangeEvent("1", "BTC",
                new java.math.BigDecimal("0.1234"), new java.math.BigDecimal("0.0567")));
        String shown = Screens.waitForText(sectors, "12.34%");
        assertTrue(shown, shown.contains("12.34%") && shown.contains("5.67%"));
    }

    /** A further page of main coins reports all its rows as inserted after the ones shown. */
    @Test
    public void aFurtherPageOfMainCoinsIsInsertedWhole() {
        MainCurrencyAdapter coins = new MainCurrencyAdapter();
        coins.setData(java.util.Collections.singletonList(new MarketStockValueBean()));
        int[] inserted = new int[2];
        coins.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] += itemCount;
            }
        });
        coins.setMoreData(java.util.Arrays.asList(new MarketStockValueBean(), new MarketStockValueBean()));
        assertEquals(1, inserted[0]);
        assertEquals(2, inserted[1]);
    }
}
