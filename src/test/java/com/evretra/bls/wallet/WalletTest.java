/*
 * Checks that the wallet page fills its coins, balance and pending settlement figures from the
 * server for a signed-in account. Without a session, it instead shows the server's refusal and
 * leaves the coin field empty. open starts the page by its router name and builds it from the
 * queued intent, so any sign-in must happen before open is called.
 */
package com.evretra.bls.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.wallet.wallet.view.WalletActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wallet page shows the signed-in user's coins, balance and pending settlement from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class WalletTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void walletShowsTheUsersCoinsAndBalance() {
        Screens.signIn("ana@example.com", "demo1234");
        WalletActivity wallet = open();
        TextView coins = wallet.findViewById(R.id.tv_wallet_money);
        // Balance and pending are read only after the coins appear, so they are checked once the
        // page's data has loaded.
        assertTrue("coins never shown", Screens.waitFor(() -> "120".contentEquals(coins.getText()), 10));
        assertEquals("12.50", ((TextView) wallet.findViewById(R.id.tv_wallet_balance)).getText().toString());
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.tv_wallet_pending_settlement)).getText().toString());
        // Each figure stands on the screen beside its name.
        Finger.reach(coins);
        Finger.beside(wallet.findViewById(R.id.tv_balance_introduce), wallet.findViewById(R.id.tv_wallet_balance));
        Finger.beside(wallet.findViewById(R.id.tv_pending_settlement_introduce), wallet.findViewById(R.id.tv_wallet_pending_settlement));
    }

    /** The wallet belongs to a signed-in user: without a session the server refuses it and the page shows the refusal, no figures. */
    @Test
    public void walletWithoutSessionShowsTheServersRefusal() {
        WalletActivity wallet = open();
        assertTrue(Screens.waitFor(() -> Screens.toastShown("please sign in"), 10));
        // An empty coin field shows that nothing was filled in from the refused answer.
        assertEquals("", ((TextView) wallet.findViewById(R.id.tv_wallet_money)).getText().toString());
    }

    private static WalletActivity open() {
        // Under Robolectric the router's start only queues the intent, so the activity is built
        // from that intent just below.
        SimpleRouter.getInstance().startActivity("wallet_activity", new Bundle());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
    }
}
