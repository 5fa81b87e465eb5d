/*
 * Follows two wallet entries, balance and pending settlement, for two signed-in accounts, checking
 * that each page's list and total come from the server. openWallet signs in, builds the wallet
 * from its queued intent and waits for the expected coin count, so the wallet's data has loaded
 * before any tap. next builds each later screen from the intent the tap queued. The balance page
 * keeps its bills in a pager, so shown searches the view tree for the list actually on screen
 * before a row in it is checked.
 */
package com.evretra.bls.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.wallet.balance.BalanceActivity;
import com.evretra.bls.wallet.settlement.view.PendingSettlementActivity;
import com.evretra.bls.wallet.wallet.view.WalletActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** From the wallet, the balance bills and the orders pending settlement come from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class WalletListsTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void balanceShowsTheUsersBills() {
        WalletActivity wallet = openWallet("ana@example.com", "demo1234", "120");
        Finger.tap(wallet.findViewById(R.id.cl_balance));
        BalanceActivity balance = next(BalanceActivity.class);
        RecyclerView list = balance.findViewById(R.id.rv_list);
        // The adapter is checked for null first, because the list may not have one until the
        // server answers. More than one item is required.
        assertTrue("no bills", Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 10));
        String rows = Screens.rowTexts(list).toString();
        assertTrue(rows, rows.contains("Clara (expert)") && rows.contains("+12.50"));
        assertEquals("12.50", ((TextView) balance.findViewById(R.id.tv_balance_value)).getText().toString());
        Finger.reach(balance.findViewById(R.id.tv_balance_title));
        Finger.reach(balance.findViewById(R.id.tv_balance_value));
        // Only the pager page visible on screen is searched, so the row found is one a user can
        // reach.
        Finger.reach(Finger.row(shown(balance.findViewById(R.id.vp_list)), "Clara (expert)"));
    }

    @Test
    public void pendingSettlementListsTheOrdersNotYetSettled() {
        WalletActivity wallet = openWallet("ben@example.com", "vip-pass", "0");
        // The wallet shows 35.20 pending before the tap, and the settlement page must show the
        // same total.
        assertEquals("35.20", ((TextView) wallet.findViewById(R.id.tv_wallet_pending_settlement)).getText().toString());
        Finger.tap(wallet.findViewById(R.id.cl_pending_settlement));
        PendingSettlementActivity page = next(PendingSettlementActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_list);
        assertTrue("no orders", Screens.waitFor(() -> list.getAdapter().getItemCount() > 1, 10));
        String rows = Screens.rowTexts(list).toString();
        assertTrue(rows, rows.contains("Ana") && rows.contains("Clara (expert)"));
        assertEquals("35.20", ((TextView) page.findViewById(R.id.tv_pending_settlement_value)).getText().toString());
    }

    /** The bill list of the page the pager shows (its other pages lie beside the screen). */
    private static RecyclerView shown(android.view.View v) {
        // The search is depth-first. A view matches only when it is a RecyclerView with the
        // rv_list id and getGlobalVisibleRect reports part of it on screen. Otherwise each child
        // is searched in order and the first match is returned, or null when none matches.
        if (v instanceof RecyclerView && v.getId() == R.id.rv_list && v.getGlobalVisibleRect(new android.graphics.Rect())) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = shown(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static WalletActivity openWallet(String user, String password, String coins) {
        Screens.signIn(user, password);
        SimpleRouter.getInstance().startActivity("wallet_activity", new Bundle());
        WalletActivity wallet = next(WalletActivity.class);
        TextView shown = wallet.findViewById(R.id.tv_wallet_money);
        // coins is the exact text expected, for example "120" for one account and "0" for the
        // other. Matching it shows the wallet's data came back for the right user.
        assertTrue("coins never shown", Screens.waitFor(() -> coins.contentEquals(shown.getText()), 10));
        // Always times out, adding one second for the page to settle before the caller taps.
        Screens.waitFor(() -> false, 1);
        return wallet;
    }

    /**
     * Consumes the next queued start, checks its class, and builds the activity through create,
     * start and resume.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
