package com.evretra.bls.market.quotes;

import static org.junit.Assert.assertTrue;

import com.evretra.bls.Screens;
import com.evretra.bls.market.marketmain.newshares.view.NewSharesActivity;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 44: the IPO centre (NewSharesActivity, from the market shortcut row) lists the server's new stocks of a market. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NewSharesTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void ipoCentreListsTheMarketsNewStocks() {
        PageJumpUtil.startMarketMainActivity();
        NewSharesActivity.Companion.openSelf(Screens.openStarted(), "106");
        String shown = Screens.waitForText(Screens.openStarted(), "NRGX");
        assertTrue(shown, shown.contains("NRGX") && shown.contains("CLDW"));
    }
}
