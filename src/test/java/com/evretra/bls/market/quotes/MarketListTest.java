/*
 * Robolectric tests of market lists against the test server. The first opens the forex list and
 * checks both its content and that its text changes as ticks arrive. The second picks the Forex
 * title on the Quotes screen and reads the current pager page's list through rows and page. The
 * third taps the US stocks title on the home tab and checks the layout, the pixels of the overview
 * bar and the last block's stocks. title, row and rows walk the view tree: title finds a
 * ClipPagerTitleView by exact text, row finds a RecyclerView child holding a text, and rows finds
 * the list inside the page holder at the pager's current item.
 */
package com.evretra.bls.market.quotes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.stock.StockHomePageFragment;
import com.evretra.bls.market.marketmain.stock.view.MarketOverviewView;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.indicatoradapter.ClipPagerTitleView;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.market.MarketUiKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A market list (MarketListActivity, route NEWS_LIST_ACTIVITY_KEY) fills from getStocksByType and follows the server's ticks; the Quotes screen's market pages list their own symbols;
 * its stocks tab is the stocks home page of its market.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MarketListTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void forexListShowsOnlyTheServersForexSymbolsAndFollowsTheirTicks() {
        // The "forex" argument selects which market's list opens.
        PageJumpUtil.jumpMarketListMainPage("forex");
        Activity list = Screens.openStarted();
        // Waits on USD/JPY so both forex symbols are checked after the load; Gold must be absent
        // because it is not among them.
        String shown = Screens.waitForText(list, "USD/JPY");
        assertTrue(shown, shown.contains("EUR/USD") && shown.contains("USD/JPY"));
        assertFalse(shown, shown.contains("Gold"));
        // The snapshot is taken once the rows show; the check passes as soon as the window's text
        // differs from it, polling for up to 8.
        assertTrue("the rows did not change with the ticks", Screens.waitFor(() -> !Screens.texts(list.getWindow().getDecorView()).equals(shown), 8));
    }

    @Test
    public void quotesScreensForexPageListsTheForexSymbols() {
        PageJumpUtil.startMarketMainActivity();
        Activity quotes = Screens.openStarted();
        // The titles arrive after the markets load, so the test waits for the Forex title before
        // tapping it.
        Screens.waitFor(() -> title(quotes.getWindow().getDecorView(), "Forex") != null);
        Screens.tap(title(quotes.getWindow().getDecorView(), "Forex"));
        // page returns an empty string until the pager's current holder and its adapter exist, so
        // this polls until forex rows show.
        assertTrue(Screens.waitFor(() -> page(quotes).contains("USD/JPY")));
        assertFalse(page(quotes), page(quotes).contains("Gold") || page(quotes).contains("Bitcoin"));
        // The page shows its list, more than one row of it at once, inside the window.
        Screens.idle(500);
        RecyclerView rows = rows(quotes);
        assertTrue("the forex page lays out no second row", rows.getChildCount() > 1);
        Finger.whole(rows.getChildAt(0));
        // onScreen demands that the second row lie wholly inside the window, not merely be laid
        // out.
        assertTrue("the forex page's second row is not on the screen with the first", MarketMainTest.onScreen(rows.getChildAt(1)));
    }

    /**
     * Native graphics mode makes bar.draw put real pixels into the bitmap that the colour check
     * reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stocksTabListsTheStocksOfTheMarketsFirstBourseAndOpensTheirQuote() {
        Activity home = NewsScreens.openHomeTab(5);
        Screens.waitFor(() -> title(home.getWindow().getDecorView(), "US stocks") != null);
        Screens.tap(title(home.getWindow().getDecorView(), "US stocks"));
        // The stocks home page's list is the RecyclerView that Screens.find returns from the
        // fragment's view.
        RecyclerView page = Screens.find(NewsScreens.fragmentView(home, StockHomePageFragment.class), RecyclerView.class);
        Screens.waitFor(() -> page.getAdapter() != null);
        // The index cards stand right over the market overview, with no blank band between them.
        Screens.waitFor(() -> home.findViewById(R.id.stock_list_view) != null && ((ViewGroup) home.findViewById(R.id.stock_list_view)).getChildCount() > 0
                && Screens.find(page, MarketOverviewView.class) != null);
        View cards = home.findViewById(R.id.stock_list_view);
        Finger.whole(((ViewGroup) cards).getChildAt(0));
        // c and o take the window positions of the first card and of the overview, and gap is the
        // overview's top less the card's bottom. For example, a card at y 400 with height 300 and
        // an overview at y 720 give a gap of 20 px, under the 60 px limit.
        int[] c = new int[2], o = new int[2];
        ((ViewGroup) cards).getChildAt(0).getLocationInWindow(c);
        Screens.find(page, MarketOverviewView.class).getLocationInWindow(o);
        int gap = o[1] - c[1] - ((ViewGroup) cards).getChildAt(0).getHeight();
        assertTrue("a blank band of " + gap + " px lies between the index cards and the market overview", gap < 60);
        // Each count of the overview stands under its own part of the bar: "Rise" under the rise colour, "Fall" under the fall's.
        MarketOverviewView overview = Screens.find(page, MarketOverviewView.class);
        View bar = overview.findViewById(R.id.progress_chart);
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        for (int id : new int[]{R.id.tv_up_count, R.id.tv_down_count}) {
            TextView count = overview.findViewById(id);
            // A label counts as the rise count when its text starts with the rise string;
            // otherwise it must sit over the fall colour.
            boolean rise = count.getText().toString().startsWith(home.getString(R.string.vip_table_rise));
            // Samples the bitmap under the label's horizontal middle, shifted into the bar's
            // coordinates by subtracting bar.getLeft(), at half the bar's height. For example, a
            // label at left 100 with width 80, over a bar at left 20, reads bitmap x 120.
            int under = drawn.getPixel(count.getLeft() + count.getWidth() / 2 - bar.getLeft(), bar.getHeight() / 2);
            assertTrue("\"" + count.getText() + "\" stands under the other part of the bar", under == (rise ? MarketUiKt.getUpColor() : MarketUiKt.getDownColor()));
        }
        // A user scrolls down to the last block, all stocks of the market by bourse (data.json "stockMarkets": NASDAQ first).
        int all = page.getAdapter().getItemCount() - 1;
        // The last adapter position is the all-stocks block; it is scrolled to and awaited until
        // its text includes WNDX, which shows its rows are bound.
        page.scrollToPosition(all);
        Screens.waitFor(() -> page.getLayoutManager().findViewByPosition(all) != null && Screens.texts(page.getLayoutManager().findViewByPosition(all)).contains("WNDX"));
        View stocks = page.getLayoutManager().findViewByPosition(all);
        // NOVA and QBIT must be listed and MEDI must not, which shows the block holds only the
        // first bourse's stocks.
        assertTrue(Screens.texts(stocks), Screens.texts(stocks).contains("NOVA") && Screens.texts(stocks).contains("QBIT") && !Screens.texts(stocks).contains("MEDI"));
        Screens.tap(row(stocks, "NOVA"));
        // The tap opens the stock's quote; the company name marks that it has loaded, and the
        // symbol must appear too.
        String quote = Screens.waitForText(Screens.openStarted(), "Novatech Systems");
        assertTrue(quote, quote.contains("NOVA"));
    }

    /** The row of a list that shows the text. */
    private static View row(View v, String text) {
        // Children are searched first, so with nested lists the innermost row holding the text
        // wins over an outer row that contains it.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        // A view counts only if its parent is a RecyclerView; the bar after the text keeps a
        // longer entry that starts with the same letters from matching.
        return v.getParent() instanceof RecyclerView && Screens.texts(v).contains(text + "|") ? v : null;
    }

    /** The rows of the page the Quotes screen shows. */
    static String page(Activity quotes) {
        RecyclerView rows = rows(quotes);
        // Returns an empty string while the page or its adapter is not ready, so callers can poll
        // without checking for null.
        return rows == null || rows.getAdapter() == null ? "" : Screens.rowTexts(rows).toString();
    }

    /** The list of the page the Quotes screen shows. */
    private static RecyclerView rows(Activity quotes) {
        ViewPager2 pages = quotes.findViewById(R.id.vp);
        // ViewPager2's first child is its inner RecyclerView; the holder at the current item is
        // the page on screen, and it is null until bound.
        RecyclerView.ViewHolder shown = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(pages.getCurrentItem());
        return shown == null ? null : shown.itemView.findViewById(R.id.recyclerView);
    }

    private static View title(View v, String text) {
        // The view itself is matched on its exact text before its children are searched.
        if (v instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = title(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
