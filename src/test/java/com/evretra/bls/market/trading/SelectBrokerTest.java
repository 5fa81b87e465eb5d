package com.evretra.bls.market.trading;

import static org.junit.Assert.assertTrue;

import com.evretra.bls.Screens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 52: choosing a partner broker (SelectBrokerActivity, route TRADE_SELECT_BROKER_ACTIVITY) lists the server's brokers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
public class SelectBrokerTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void brokerListShowsTheServersBrokers() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startTradeBrokerSelectActivity(0);
        String shown = Screens.waitForText(Screens.openStarted(), "Harbor Markets");
        assertTrue(shown, shown.contains("Demo Broker") && shown.contains("Harbor Markets"));
    }
}
