/*
 * Robolectric tests of the IPO centre. Each test opens the market main screen, starts
 * NewSharesActivity from it with the argument "106", and waits until the server's NRGX listing
 * shows. One test checks that two new stocks are listed. The other reads the name and symbol
 * fields of NRGX's pending-listing row.
 */
package com.evretra.bls.market.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.newshares.view.NewSharesActivity;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The IPO centre (NewSharesActivity, from the market shortcut row) lists the server's new stocks of a market. */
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
        // openSelf starts from an existing activity, so the market screen is opened first and
        // passed in.
        NewSharesActivity.Companion.openSelf(Screens.openStarted(), "106");
        String shown = Screens.waitForText(Screens.openStarted(), "NRGX");
        // NRGX is awaited; CLDW must appear alongside it.
        assertTrue(shown, shown.contains("NRGX") && shown.contains("CLDW"));
    }

    /** The pending-listing tab, where the centre opens: a row names the company (data.json "newStocks" NRGX), its symbol under it. */
    @Test
    public void pendingListingRowNamesTheCompanyAboveItsSymbol() {
        PageJumpUtil.startMarketMainActivity();
        NewSharesActivity.Companion.openSelf(Screens.openStarted(), "106");
        Activity centre = Screens.openStarted();
        Screens.waitForText(centre, "NRGX");
        // Finger.row finds the list row that shows NRGX; the pending-listing block inside it holds
        // the two fields that are checked.
        View row = Finger.row(centre.findViewById(R.id.rv_list), "NRGX").findViewById(R.id.ll_pending_listing);
        assertEquals("Northridge Energy Holdings Inc.", ((TextView) row.findViewById(R.id.tv_variety_name)).getText().toString());
        assertEquals("NRGX", ((TextView) row.findViewById(R.id.tv_variety_symbol)).getText().toString());
    }
}
