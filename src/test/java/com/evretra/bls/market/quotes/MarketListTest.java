package com.evretra.bls.market.quotes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evretra.bls.Screens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 30: a market list (MarketListActivity, route NEWS_LIST_ACTIVITY_KEY) fills from getStocksByType. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
public class MarketListTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void forexListShowsOnlyTheServersForexSymbols() {
        PageJumpUtil.jumpMarketListMainPage("forex");
        String shown = Screens.waitForText(Screens.openStarted(), "USD/JPY");
        assertTrue(shown, shown.contains("EUR/USD") && shown.contains("USD/JPY"));
        assertFalse(shown, shown.contains("Gold"));
    }
}
