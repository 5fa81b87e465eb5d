package com.evretra.bls.market.quotes;

import static org.junit.Assert.assertTrue;

import com.evretra.bls.Screens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 31: the watchlist tab of the Quotes screen (MarketMainActivity → MarketMainFragment → MarketMyStockListFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
public class MarketMainTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void watchlistShowsTheSignedInUsersSymbols() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketMainActivity();
        String shown = Screens.waitForText(Screens.openStarted(), "EURUSD");
        assertTrue(shown, shown.contains("XAUUSD") && shown.contains("EURUSD"));
    }
}
