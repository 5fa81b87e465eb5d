package com.evretra.bls.market.trading;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.Screens;
import com.evretra.bls.chat.ChatSignIn;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 53: my trading accounts (TradeAccountListActivity, route TRADE_ACCOUNT_LIST_ACTIVITY, as the Mine page opens it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
public class TradeAccountListTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void listShowsTheUsersLinkedAccounts() throws Exception {
        // Signed in to the app and its IM, which the list waits for (FXUserHelper).
        ChatSignIn.as("ana@example.com", "demo1234");
        PageJumpUtil.startTradeAccountListActivity();
        Activity list = Screens.openStarted();
        // data.json "ct4Accounts": Ana's CT4 account 880001 and her MT4 account 1000123.
        String shown = Screens.waitForText(list, "1000123");
        assertTrue(shown, shown.contains("880001") && shown.contains("1000123"));
    }
}
