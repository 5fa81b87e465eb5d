package com.evretra.bls.market.f10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.entity.BaseStockBean;
import com.evretra.bls.uilib.indicatoradapter.ClipPagerTitleView;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.galvenia.common.utils.BLResUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The F10 page (MarketDetailF10Activity, route MARKET_DETAIL_F10_ACTIVITY) builds the sections getF10Route gives for the symbol; a stock's company and finance tabs on the quote page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MarketDetailF10Test {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void f10PageHasOnePageForEachOfTheServersSections() {
        // A stock market code (105) is what sends startMarketDetail to the F10 page rather than the quote page.
        PageJumpUtil.startMarketDetail(new BaseStockBean("XAUUSD", "XAUUSD", "105"));
        Activity f10 = Screens.openStarted();
        String shown = Screens.waitForText(f10, "Gold");
        assertTrue(shown, shown.contains("XAUUSD"));
        // data.json's f10Labels for a metal: Chart, Technicals, News.
        assertEquals(3, ((ViewPager2) f10.findViewById(R.id.viewpager2)).getAdapter().getItemCount());
    }

    @Test
    public void stockDetailShowsTheCompanysProfileAndHolders() {
        // A US stock (106) opens the quote page with its finance, analysis and company tabs: any stock the server lists.
        PageJumpUtil.startMarketDetail(new BaseStockBean("QBIT", "QBIT", "106"));
        Activity detail = Screens.openStarted();
        ViewPager2 pages = detail.findViewById(R.id.viewpager2);
        Screens.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 6);
        // The user taps the company tab of the tab strip.
        String company = BLResUtils.getString(R.string.fb_foot_company);
        Screens.waitFor(() -> tab(detail.findViewById(R.id.tabIndicator), company) != null);
        // (The strip's scroller takes a dispatched touch for itself under Robolectric, so the title, in reach, is clicked.)
        View tab = tab(detail.findViewById(R.id.tabIndicator), company);
        Finger.reach(tab);
        Screens.tap(tab);
        // data.json "stockProfiles" QBIT: its industry beside its name, its chief executive, and its top holder at the page's end, scrolled to.
        String shown = Screens.waitForText(detail, "Granite Index Funds");
        assertTrue(shown, shown.contains("Priya Nair") && shown.contains("Computer hardware"));
        Finger.beside(text(pages, BLResUtils.getString(R.string.market_company_industry)), text(pages, "Computer hardware"));
        // The anchor "shareholder equity" above the page is in reach (it scrolls to the holders), and so, scrolled to, are the holders.
        View fragment = detail.findViewById(R.id.institutional_table);
        while (fragment.findViewById(R.id.indicator) == null) fragment = (View) fragment.getParent();
        View equity = (View) text(fragment.findViewById(R.id.indicator), BLResUtils.getString(R.string.market_company_shareholder_equity)).getParent();
        Finger.reach(equity);
        Screens.tap(equity);
        Finger.reach(text(pages, "Granite Index Funds"));
        Finger.reach(text(pages, "Priya Nair"));
        // The holders table: the holder's figures stand on the holder's row, under the columns the header names.
        View table = detail.findViewById(R.id.institutional_table);
        TextView holder = text(table, "Granite Index Funds");
        View figure = ((RecyclerView) ((View) holder.getParent()).findViewById(R.id.right_rv)).getChildAt(0);
        Finger.beside(holder, figure);
        View column = ((RecyclerView) table.findViewById(R.id.header_title).findViewById(R.id.right_rv)).getChildAt(0);
        Finger.reach(column);
        int[] c = new int[2], f = new int[2];
        column.getLocationInWindow(c);
        figure.getLocationInWindow(f);
        assertTrue("the first figure does not stand under its column's name", c[1] + column.getHeight() <= f[1]
                && c[0] < f[0] + figure.getWidth() && f[0] < c[0] + column.getWidth());
        // The columns stand side by side, as wide as their figures: the second column's name is on the screen beside the first.
        View second = ((RecyclerView) table.findViewById(R.id.header_title).findViewById(R.id.right_rv)).getChildAt(1);
        assertTrue("only one column of the table shows", second != null);
        Finger.reach(second);
    }

    @Test
    public void stocksFinanceTabHasItsSectionsInReach() {
        PageJumpUtil.startMarketDetail("NOVA", "NOVA", "106", "106");
        Activity detail = Screens.openStarted();
        String finance = BLResUtils.getString(R.string.market_finance);
        Screens.waitFor(() -> tab(detail.findViewById(R.id.tabIndicator), finance) != null);
        View tab = tab(detail.findViewById(R.id.tabIndicator), finance);
        Finger.reach(tab);
        Screens.tap(tab);
        // data.json's revenue breakdown of NOVA heads the tab; its anchors are in reach, and so, scrolled to, are the sections.
        Screens.waitForText(detail, "Processors");
        View anchor = detail.findViewById(R.id.anchor_key_indicator);
        Finger.reach(anchor);
        Screens.tap(anchor);
        Finger.reach(text(detail.findViewById(R.id.key_indicator), BLResUtils.getString(R.string.market_finance_key_indicators)));
        Finger.reach(text(detail.findViewById(R.id.profitReport), BLResUtils.getString(R.string.market_finance_income_statement)));
        // "See more" of the income statement opens the statement's detail page, with a statement row in reach.
        Finger.tap(detail.findViewById(R.id.profitReport).findViewById(R.id.iv_see_more));
        Activity statement = Screens.openStarted();
        Screens.waitForText(statement, "Revenue");
        TextView revenue = text(statement.findViewById(R.id.table), "Revenue");
        Finger.beside(revenue, ((RecyclerView) ((View) revenue.getParent()).findViewById(R.id.right_rv)).getChildAt(0));
    }

    /** Short interest that the server refuses (NRVA, a stock of the calendar, has no F10 data there) shows the error state with its retry, not a blank page. */
    @Test
    public void refusedShortInterestShowsTheErrorState() {
        PageJumpUtil.startShortInterestDetail("NRVA");
        Activity detail = Screens.openStarted();
        String error = detail.getString(com.evretra.bls.uilib.R.string.uilib_state_no_network);
        String shown = Screens.waitForText(detail, error);
        assertTrue(shown, shown.contains(error));
    }

    /** The title of the tab strip that reads the title (the strip draws its titles). */
    private static View tab(View root, String title) {
        if (root instanceof ClipPagerTitleView && title.equals(((ClipPagerTitleView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = tab(((ViewGroup) root).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown text view under the root that reads the text. */
    private static TextView text(View root, String text) {
        TextView found = find(root, text);
        if (found == null) throw new AssertionError("no text " + text + " on the page: " + Screens.texts(root));
        return found;
    }

    private static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
