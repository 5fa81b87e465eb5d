package com.evretra.bls.market.quotes;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 31: the watchlist tab of the Quotes screen (MarketMainActivity → MarketMainFragment → MarketMyStockListFragment), live with the server's ticks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
public class MarketMainTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void watchlistShowsTheSignedInUsersSymbolsAndFollowsTheirTicks() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketMainActivity();
        Activity quotes = Screens.openStarted();
        String shown = Screens.waitForText(quotes, "EURUSD");
        assertTrue(shown, shown.contains("XAUUSD") && shown.contains("EURUSD"));
        RecyclerView rows = quotes.findViewById(R.id.data_list_view);
        String before = Screens.rowTexts(rows).toString();
        assertTrue("the rows did not change with the ticks: " + before, Screens.waitFor(() -> !Screens.rowTexts(rows).toString().equals(before), 8));
    }
}
