package com.evretra.bls.market.trading;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.chat.ChatSignIn;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A trading account's details (TradeAccountInfoActivity, route TRADE_ACCOUNT_INFO_ACTIVITY), topping up the demo
 * account and changing its trade password, from the account's menu in my trading accounts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TradeAccountInfoTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void topUpAndNewPasswordAreKeptByTheServer() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        PageJumpUtil.startTradeAccountListActivity();
        Activity list = Screens.openStarted();
        Screens.waitForText(list, "880001");
        // 2,500 USD onto Ana's demo account 880001 (10,000 USD, trade password "Ana-trade-1" in data.json).
        TradeAccountListTest.choose(list, "880001", list.getString(R.string.fx_niu_trader_order_deposit));
        Activity deposit = Screens.openStarted();
        // The account's serial number stands in its tags row, beside the broker's name.
        Finger.reach(deposit.findViewById(R.id.tags_view).findViewById(R.id.num_text));
        ((EditText) deposit.findViewById(R.id.amount_edit)).setText("2500");
        Screens.tap(deposit.findViewById(R.id.finish_button));
        Screens.idle(500);
        confirm("Ana-trade-1");
        Screens.waitFor(deposit::isFinishing);
        TradeAccountListTest.choose(list, "880001", list.getString(R.string.mine_trade_account_attributes));
        Activity info = Screens.openStarted();
        String shown = Screens.waitForText(info, "12,500.00");
        // The stop-out level, data.json's 50.0 (per cent).
        assertTrue(shown, shown.contains("12,500.00") && shown.contains("Demo Broker") && shown.contains("|50%|"));
        // Each figure is named beside it.
        Finger.beside(info.findViewById(R.id.tv_broker_title), info.findViewById(R.id.broker_text));
        Finger.beside(info.findViewById(R.id.id_title_text), info.findViewById(R.id.id_text));
        Finger.beside(info.findViewById(R.id.tv_name_title), info.findViewById(R.id.name_text));
        Finger.beside(info.findViewById(R.id.tv_server_title), info.findViewById(R.id.server_text));

        // A new trade password: the old one no longer opens the change, the new one does.
        verify(list, "Ana-trade-1");
        Activity change = Screens.openStarted();
        ((EditText) change.findViewById(R.id.et_trade_new)).setText("Harbor2026x");
        ((EditText) change.findViewById(R.id.et_trade_again)).setText("Harbor2026x");
        Screens.tap(change.findViewById(R.id.finish_button));
        Screens.waitFor(change::isFinishing);
        verify(list, "Ana-trade-1");
        assertTrue("the old password still opened the change", Screens.toastShown("wrong trading password"));
        verify(list, "Harbor2026x");
        assertTrue(Screens.openStarted().getClass().getSimpleName().equals("TradeAccountPasswordChangeActivity"));
    }

    /** The account menu's password change, which asks for the trade password first. */
    private static void verify(Activity list, String password) {
        TradeAccountListTest.choose(list, "880001", list.getString(R.string.mine_trade_account_updatePsw));
        confirm(password);
        Screens.idle(2000);
    }

    /** Types the password into the dialog's field, named by its hint, and confirms it with a finger. */
    private static void confirm(String password) {
        Finger.reach(TradeAccountListTest.dialog().findViewById(R.id.password_edit));
        ((EditText) TradeAccountListTest.dialog().findViewById(R.id.password_edit)).setText(password);
        Finger.tap(TradeAccountListTest.dialog().findViewById(R.id.sure_button));
    }
}
