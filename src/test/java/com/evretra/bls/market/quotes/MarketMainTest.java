package com.evretra.bls.market.quotes;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.watchlist.view.MarketMyStockListFragment;
import com.evretra.bls.news.NewsScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 31: the watchlist page of the Quotes tab (HomeActivity → MarketMainFragment → MarketMyStockListFragment), live with the server's ticks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MarketMainTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void watchlistShowsTheSignedInUsersSymbolsAndFollowsTheirTicks() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity home = NewsScreens.openHomeTab(5);
        View page = NewsScreens.fragmentView(home, MarketMyStockListFragment.class);
        String shown = Screens.waitForText(page, "EURUSD");
        assertTrue(shown, shown.contains("XAUUSD") && shown.contains("EURUSD"));
        RecyclerView rows = page.findViewById(R.id.data_list_view);
        // The rows lie on the screen: the list has height, lays out more than one row, and the first begins inside the window (the header above scrolls away).
        Screens.idle(500);
        assertTrue("the watchlist's rows are not on the screen", rows.getHeight() > 0 && rows.getChildCount() > 1 && rows.getChildAt(0).getGlobalVisibleRect(new Rect()));
        String before = Screens.rowTexts(rows).toString();
        assertTrue("the rows did not change with the ticks: " + before, Screens.waitFor(() -> !Screens.rowTexts(rows).toString().equals(before), 8));
    }

    @Test
    public void signedOutWatchlistOffersToAddOrOpenATradingAccount() {
        View page = NewsScreens.fragmentView(NewsScreens.openHomeTab(5), MarketMyStockListFragment.class);
        View add = page.findViewById(R.id.stv_add), create = page.findViewById(R.id.stv_create);
        Screens.idle(500);
        // Both buttons stand side by side on the screen.
        assertTrue("the add/open account buttons are not on the screen", onScreen(add) && onScreen(create) && add.getTop() == create.getTop() && add.getRight() <= create.getLeft());
    }

    /** Shown, of some size, and wholly inside the window. */
    static boolean onScreen(View v) {
        Rect shown = new Rect();
        View top = v.getRootView();
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(shown)
                && shown.height() == v.getHeight() && shown.bottom <= top.getHeight() && shown.right <= top.getWidth();
    }
}
