package com.evretra.bls.market.trading;

import static org.junit.Assert.assertTrue;

import com.evretra.bls.Screens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 55: a trading account's settings (TradeAccountSettingActivity, route TRADE_ACCOUNT_SETTING_ACTIVITY). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
public class TradeAccountSettingTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void settingsShowTheAccountFromTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startTradeAccountSettingActivity(501L);
        String shown = Screens.waitForText(Screens.openStarted(), "Demo-CT4");
        assertTrue(shown, shown.contains("880001") && shown.contains("Demo-CT4"));
    }
}
