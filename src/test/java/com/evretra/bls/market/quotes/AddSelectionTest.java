/*
 * Robolectric tests that drive the watchlist's add-symbol search against the app's test server.
 * Each test signs in and reaches the search screen through the watchlist's add row (openSearch).
 * It then types a symbol and reads the status label beside the result. tapAdd types the symbol,
 * waits for the unselected label, pauses, taps the label and lets the screen settle. The
 * free-account test keeps adding symbols until a shown dialog carries the VIP tips text, then
 * checks that the label stayed unselected.
 */
package com.evretra.bls.market.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.addselection.view.AddSelectionActivity;
import com.evretra.bls.market.marketmain.watchlist.view.MarketMyStockListFragment;
import com.evretra.bls.news.NewsScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Add a symbol from the watchlist's search (AddSelectionActivity, from the watchlist's add row); a free user past the limit is offered VIP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AddSelectionTest {

    @After
    public void close() {
        // Runs after every test, pass or fail, so each test's navigation begins with no screens
        // left open.
        Screens.closeAll();
    }

    @Test
    public void foundSymbolIsAddedToTheWatchlist() {
        Screens.signIn("ben@example.com", "vip-pass");
        Activity search = openSearch();
        // tapAdd first waits for the unselected label, so this tap acts on a symbol the account
        // does not hold yet; afterwards the same label must read as selected.
        tapAdd(search, "EURUSD");
        assertEquals(search.getString(R.string.market_add_selection_selected),
                ((TextView) search.findViewById(R.id.tv_add_status)).getText().toString());
    }

    @Test
    public void freeUserPastTheLimitIsOfferedVipInsteadOfAnAdd() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity search = openSearch();
        // tips is the text that marks the VIP offer, and dialogs gathers the text of the dialogs
        // showing after the latest tap.
        String tips = search.getString(R.string.market_my_stock_dialog_vip_tips), dialogs = "";
        // Up to three symbols are tried because the tap that meets the limit depends on how many
        // symbols the account already holds; the loop stops at the first tap that brings up the
        // offer.
        for (String symbol : new String[]{"USDJPY", "BRENT", "BTCUSDT"}) {
            tapAdd(search, symbol);
            // Reset on each tap so the failure message reports only the dialogs open after the
            // last add.
            dialogs = "";
            // ShadowDialog lists the dialogs shown during the test, dismissed ones included, so
            // only those still showing are read.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) dialogs += Screens.texts(d.getWindow().getDecorView());
            if (dialogs.contains(tips)) break;
        }
        assertTrue("no VIP offer at the free limit: " + dialogs, dialogs.contains(tips));
        assertEquals(search.getString(R.string.market_add_selection_un_selected),
                ((TextView) search.findViewById(R.id.tv_add_status)).getText().toString());
    }

    /** Gold, already on data.json's Ana's watchlist, is found marked as added. */
    @Test
    public void symbolOnTheWatchlistIsFoundAdded() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.searchEt)).setText("XAUUSD");
        // Waits on the result's name rather than on the label, since here the label should read
        // selected, not the unselected text tapAdd waits for.
        Screens.waitForText(search, "Gold|");
        assertEquals(search.getString(R.string.market_add_selection_selected),
                ((TextView) search.findViewById(R.id.tv_add_status)).getText().toString());
    }

    /** From the watchlist's row after the user's last page of symbols ("Add to watchlist"), there without pulling up. */
    private static Activity openSearch() {
        // Opens the home activity on tab index 5 past its guide and takes the watchlist fragment's
        // view from it.
        View page = NewsScreens.fragmentView(NewsScreens.openHomeTabPastGuide(5), MarketMyStockListFragment.class);
        RecyclerView rows = page.findViewById(R.id.data_list_view);
        String add = page.getContext().getString(R.string.market_add_mystock);
        // The add row appears only once the list has loaded, so this polls for it and prints the
        // rows seen if it never shows.
        assertTrue("no row to add a symbol: " + Screens.rowTexts(rows), Screens.waitFor(() -> Screens.rowTexts(rows).toString().contains(add), 10));
        Screens.leaveFirstRunScreens();
        Finger.tap(Finger.row(rows, add).findViewById(R.id.tv_add));
        Activity search = Screens.openStarted();
        // The message names whichever activity did start if it is not the search screen.
        assertTrue(search.toString(), search instanceof AddSelectionActivity);
        return search;
    }

    private static void tapAdd(Activity search, String symbol) {
        ((EditText) search.findViewById(R.id.searchEt)).setText(symbol);
        // The unselected label shows once the search has returned a result not yet added; a tap
        // before that would not act on this symbol's result.
        Screens.waitForText(search, search.getString(R.string.market_add_selection_un_selected));
        // The click limit reads the wall clock: a user's taps are more than half a second apart.
        try { Thread.sleep(600); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        Finger.tap(search.findViewById(R.id.tv_add_status));
        // Gives the add request and any dialog it raises time to finish before the caller reads
        // the screen.
        Screens.idle(1500);
    }
}
