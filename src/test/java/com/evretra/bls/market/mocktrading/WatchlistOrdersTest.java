package com.evretra.bls.market.mocktrading;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.chat.ChatSignIn;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The linked account's positions under the watchlist, modifying one and closing it from its row, in part then whole (the list waits for the IM sign-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class WatchlistOrdersTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void watchlistListsThePositionsAndOpensOneToModify() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        PageJumpUtil.startMarketMainActivity();
        Activity watchlist = Screens.openStarted();
        Screens.waitForText(watchlist, "880001");
        // The first visit lays the quote-field guide over the whole window: it takes every touch until its button is tapped.
        View[] guide = new View[1];
        assertTrue("the watchlist's guide did not show", Screens.waitFor(() -> (guide[0] = watchlist.getWindow().getDecorView().findViewById(com.evretra.bls.uilib.R.id.rtv_next)) != null));
        Finger.tap(guide[0]);
        Finger.tap(watchlist.findViewById(R.id.cl_expand));
        RecyclerView orders = watchlist.findViewById(R.id.rv_list);
        // data.json "ct4Positions": order 90001 of account 501, 0.1 lots XAUUSD.
        String shown = Screens.waitForText(watchlist, "XAUUSD");
        assertTrue(shown, orders.getAdapter().getItemCount() > 0 && Screens.texts(orders).contains("XAUUSD"));
        Finger.tap(orders.getChildAt(0));
        // A first visit also opened the navigation setting page over the watchlist (MarketMyStockListFragment.onCreate): the user left it.
        Intent nav = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (nav != null && nav.getComponent().getClassName().endsWith("NavSettingActivity")) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Finger.tap(orders.getChildAt(0).findViewById(R.id.tv_modify));
        shown = Screens.waitForText(Screens.openStarted(), "2338.50");
        assertTrue(shown, shown.contains("#90001") && shown.contains("2338.50"));

        // Closing part of it at the market price (0.04 of its 0.10 lots; its symbol asked as the row's market and symbol):
        // the list follows the trade push and holds the rest; then the rest, whole, and the account shows no list.
        close(orders, "0.10", "0.04");
        shown = Screens.waitForText(orders, "0.06");
        assertTrue(shown, shown.contains("0.06"));
        close(orders, "0.06", null);
        Screens.waitFor(() -> orders.getVisibility() == View.GONE);
        assertTrue("the position is still held", orders.getVisibility() == View.GONE);
    }

    /** Closes the list's first position from its row: {@code lots} of it, or all with null. */
    private static void close(RecyclerView orders, String held, String lots) {
        Finger.tap(orders.getChildAt(0).findViewById(R.id.tv_close));
        Screens.idle(1000);
        Dialog close = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> Screens.texts(close.getWindow().getDecorView()).contains(held));
        if (lots == null) Finger.tap(close.findViewById(R.id.tv_all_position));
        else ((EditText) close.findViewById(R.id.et_lot)).setText(lots);
        Finger.tap(close.findViewById(R.id.tv_close_position));
        Screens.idle(500);
        // The confirmation names the volume to close.
        String asked = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(asked, asked.contains(" " + (lots == null ? held : lots) + " XAUUSD"));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        Screens.waitFor(() -> !close.isShowing());
        assertTrue("the close dialog stayed open", !close.isShowing());
    }
}
