package com.evretra.bls.market.mocktrading;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.chat.ChatSignIn;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 57: the linked account's positions under the watchlist, modifying one and closing it from its row (the list waits for the IM sign-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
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
        watchlist.findViewById(R.id.cl_expand).performClick();
        RecyclerView orders = watchlist.findViewById(R.id.rv_list);
        // data.json "ct4Positions": order 90001 of account 501, 0.1 lots XAUUSD.
        String shown = Screens.waitForText(watchlist, "XAUUSD");
        assertTrue(shown, orders.getAdapter().getItemCount() > 0 && Screens.texts(orders).contains("XAUUSD"));
        orders.getChildAt(0).performClick();
        Thread.sleep(600);
        orders.getChildAt(0).findViewById(R.id.tv_modify).performClick();
        shown = Screens.waitForText(Screens.openStarted(), "2338.50");
        assertTrue(shown, shown.contains("#90001") && shown.contains("2338.50"));

        // Closing the whole position at the market price (its symbol asked as the row's market and symbol).
        Screens.tap(orders.getChildAt(0).findViewById(R.id.tv_close));
        Screens.idle(1000);
        Dialog close = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> Screens.texts(close.getWindow().getDecorView()).contains("0.10"));
        Screens.tap(close.findViewById(R.id.tv_all_position));
        Screens.tap(close.findViewById(R.id.tv_close_position));
        Screens.idle(500);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        Screens.waitFor(() -> !close.isShowing());
        assertTrue("the close dialog stayed open", !close.isShowing());
        PageJumpUtil.startMarketMainActivity();
        Activity again = Screens.openStarted();
        Screens.waitForText(again, "880001");
        again.findViewById(R.id.cl_expand).performClick();
        Screens.idle(2000);
        assertTrue("the position is still held", ((RecyclerView) again.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 0);
    }
}
