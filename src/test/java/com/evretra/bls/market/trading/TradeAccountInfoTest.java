package com.evretra.bls.market.trading;

import static org.junit.Assert.assertTrue;

import com.evretra.bls.Screens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 54: a trading account's details (TradeAccountInfoActivity, route TRADE_ACCOUNT_INFO_ACTIVITY). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
public class TradeAccountInfoTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void accountDetailsComeFromTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startTradeAccountInfoActivity("501");
        String shown = Screens.waitForText(Screens.openStarted(), "880001");
        assertTrue(shown, shown.contains("880001") && shown.contains("Demo Broker"));
    }
}
