package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.view.TradeOrderFragment;
import com.evretra.bls.chat.personal.tradingaccount.view.TradingAccountFragment;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The orders tab of a trader's account (Ben's, seen by Ana): the server's open tickets, then its closed ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TraderOrdersTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theOrdersTabShowsTheOpenThenTheClosedTickets() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        NewsScreens.openHome();
        PageJumpUtil.openPersonalHomeActivity(new OpenPersonalHomeParamBean(810002L, null, null, null, false, null, null, null, false, null));
        Activity home = Screens.openStarted();
        View account = NewsScreens.fragmentView(home, TradingAccountFragment.class);
        ViewPager2 pages = account.findViewById(R.id.vp_content);
        Screens.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 3);
        // A finger on the "Orders" tab title, below the account's figures, before the page is scrolled.
        tapTab(home, account, R.string.fx_niu_trader_order);
        assertEquals(1, pages.getCurrentItem());
        // Signed in, the tab opens on the open tickets (header, rows, footer): Ben's one open XAUUSD sell.
        RecyclerView open = orders(home, "f0", "-124.50");
        List<List<String>> rows = Screens.rowTexts(open);
        assertEquals(3, rows.size());
        assertTrue(rows.toString(), rows.get(1).containsAll(List.of("XAUUSD", "Sell", "-124.50", "0.3")));
        // On the phone: the ticket's symbol and its profit, whole where a user reads them.
        View ticket = Finger.row(open, "XAUUSD");
        Finger.whole(ticket.findViewById(R.id.tv_order_symbol));
        Finger.whole(ticket.findViewById(R.id.tv_order_profit));
        // Its "Sell" badge: the fall word reads on its ground (a tint over the white row).
        com.evretra.bls.uilib.widget.SuperTextView badge = ticket.findViewById(R.id.tv_order_type);
        int ground = androidx.core.graphics.ColorUtils.compositeColors(badge.getSolidColor(), android.graphics.Color.WHITE);
        assertTrue("the badge's word reads on its ground", androidx.core.graphics.ColorUtils.calculateContrast(badge.getCurrentTextColor(), ground) >= 2.5);
        // The header's history tab: the three closed tickets, newest first; the first one 2 lots of EURUSD (lots as many decimals as they have).
        // A first visit shows the list's guide over the page; the user taps it away, then taps the tab (through the page's tap interceptor).
        assertTrue("no guide over the page", Screens.tapGuidesAway(home, 15) > 0);
        Finger.tap(open.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTabHistory));
        RecyclerView closed = orders(home, "f1", "+1,585.00");
        rows = Screens.rowTexts(closed);
        assertEquals(5, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("+2,235.00") && rows.get(1).containsAll(List.of("EURUSD", "Buy", "+1,020.00")));
        assertTrue(rows.toString(), rows.get(2).contains("-370.00") && rows.get(3).containsAll(List.of("XAUUSD", "+1,585.00")));
        RecyclerView.ViewHolder first = closed.getAdapter().createViewHolder(closed, closed.getAdapter().getItemViewType(1));
        closed.getAdapter().bindViewHolder(first, 1);
        assertEquals("2", ((TextView) first.itemView.findViewById(R.id.tv_order_lots)).getText().toString());
    }


    /** The list of the orders' page with the given tag once it holds the text. */
    /** A finger on the account's tab titled by the string id. */
    static void tapTab(Activity home, View account, int title) {
        // The tab row's scroller settles as frames are drawn (HorizontalScrollView.computeScroll); until then it takes a touch as a drag.
        Screens.drawFrames(home.getWindow().getDecorView(), 30);
        ArrayList<View> tab = new ArrayList<>();
        account.findViewById(R.id.indicator).findViewsWithText(tab, home.getString(title), View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(tab.get(0));
    }

    private static RecyclerView orders(Activity home, String page, String text) {
        Fragment orders = FragmentManager.findFragment(NewsScreens.fragmentView(home, TradeOrderFragment.class));
        FragmentManager pages = orders.getChildFragmentManager();
        Screens.waitFor(() -> pages.findFragmentByTag(page) != null && pages.findFragmentByTag(page).getView() != null);
        RecyclerView list = pages.findFragmentByTag(page).getView().findViewById(R.id.recyclerView);
        Screens.waitFor(() -> Screens.rowTexts(list).toString().contains(text));
        return list;
    }
}
