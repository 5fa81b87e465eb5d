package com.evretra.bls.market.quotes;

import static com.evretra.bls.Screens.place;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.home.MarketHomeFragment;
import com.evretra.bls.market.marketmain.watchlist.view.MarketMyStockListFragment;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.market.MarketUiKt;
import com.evretra.bls.uilib.widget.CommonPageHeader;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The watchlist page of the Quotes tab (HomeActivity → MarketMainFragment → MarketMyStockListFragment), live with the server's ticks. */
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
        // Each row's change column stands on a shape tinted by the change's sign (MarketUiKt.bgWithUpDownColor).
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView change = rows.getChildAt(i).findViewById(R.id.tv_off_percent);
            String rate = change == null ? "0" : change.getText().toString();
            if (!rate.matches(".*[1-9].*")) continue;
            int colour = rate.startsWith("-") ? MarketUiKt.getDownColor() : MarketUiKt.getUpColor();
            assertTrue("the change " + rate + " shows no ground of its colour", change.getBackground() != null && change.getBackgroundTintList().getDefaultColor() == colour);
        }
        String before = Screens.rowTexts(rows).toString();
        assertTrue("the rows did not change with the ticks: " + before, Screens.waitFor(() -> !Screens.rowTexts(rows).toString().equals(before), 8));
    }

    @Test
    public void signedOutWatchlistOffersToAddOrOpenATradingAccount() {
        Activity home = NewsScreens.openHomeTab(5);
        View page = NewsScreens.fragmentView(home, MarketMyStockListFragment.class);
        View add = page.findViewById(R.id.stv_add), create = page.findViewById(R.id.stv_create);
        Screens.idle(500);
        // Both buttons stand whole in the window, side by side.
        Finger.whole(add);
        Finger.whole(create);
        assertTrue("the add/open account buttons are not side by side", add.getTop() == create.getTop() && add.getRight() <= create.getLeft());
        // Above the prompt the Quotes tab shows only its header row (the logo and its controls, each with a word) and
        // the pages' titles: the market page's own toolbar stays hidden under the tab's header, and no image stands apart.
        View quotes = NewsScreens.fragmentView(home, MarketHomeFragment.class), market = page;
        while (!(market.findViewById(R.id.toolbar) instanceof CommonPageHeader)) market = (View) market.getParent();
        assertFalse("the market page's own toolbar shows under the tab's header", market.findViewById(R.id.toolbar).isShown());
        View header = quotes.findViewById(R.id.toolbar);
        Finger.whole(quotes.findViewById(R.id.iv_search));
        Finger.whole(quotes.findViewById(R.id.ivNotice));
        List<String> stray = new ArrayList<>();
        strayImages(quotes, header, place(page.findViewById(R.id.cl_add_account)).top, stray);
        assertTrue("images with no purpose above the prompt: " + stray, stray.isEmpty());
    }

    /** Images seen above {@code bottom} that are neither the header's logo nor a control with a word on the header row or the titles' row. */
    private static void strayImages(View v, View header, int bottom, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null && place(v).top < bottom && v.getGlobalVisibleRect(new Rect())) {
            int middle = place(v).top + v.getHeight() / 2;
            boolean onHeader = middle > place(header).top && middle < place(header).top + header.getHeight();
            boolean control = v.hasOnClickListeners() && v.getContentDescription() != null;
            if (!(onHeader && (v.getId() == R.id.logo || control) || control && v.getId() == R.id.iv_menu)) out.add((v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId())) + "@" + place(v).top);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) strayImages(((ViewGroup) v).getChildAt(i), header, bottom, out);
    }

    /** Shown, of some size, and wholly inside the window. */
    static boolean onScreen(View v) {
        Rect shown = new Rect();
        View top = v.getRootView();
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(shown)
                && shown.height() == v.getHeight() && shown.bottom <= top.getHeight() && shown.right <= top.getWidth();
    }
}
