package com.evretra.bls.market.trading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.chat.ChatSignIn;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.market.MarketUiKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My trading accounts (TradeAccountListActivity, route TRADE_ACCOUNT_LIST_ACTIVITY, as the Mine page opens it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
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
        // 1000123 holds no open position: its floating profit 0.00 is grey, in neither the rise nor the fall colour.
        TextView flat = (TextView) find(list.getWindow().getDecorView(), "1000123", R.id.profit_text);
        int c = flat.getCurrentTextColor(), hue = Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c))) - Math.min(Color.red(c), Math.min(Color.green(c), Color.blue(c)));
        assertTrue(flat.getText() + " drawn in #" + Integer.toHexString(c), flat.getText().toString().equals("0.00") && hue < 32 && c != MarketUiKt.getUpColor() && c != MarketUiKt.getDownColor());

        // A new trade password for 880001, which then opens its password change.
        choose(list, "880001", list.getString(R.string.fx_mine_account_manage_reset_password));
        Screens.waitFor(() -> Screens.texts(dialog()).contains("Your new password is "));
        String reset = Screens.texts(dialog());
        String password = reset.replaceAll("(?s).*Your new password is (\\S+?)\\|.*", "$1");
        choose(list, "880001", list.getString(R.string.mine_trade_account_updatePsw));
        ((EditText) dialog().findViewById(R.id.password_edit)).setText(password);
        Screens.tap(dialog().findViewById(R.id.sure_button));
        Screens.idle(2000);
        assertTrue(password, Screens.openStarted().getClass().getSimpleName().equals("TradeAccountPasswordChangeActivity"));

        // Deleting the MT4 account takes it off the list.
        choose(list, "1000123", list.getString(R.string.fxchat_niu_account_delete));
        Finger.tap(dialog().findViewById(R.id.bt_sure));
        Screens.waitFor(() -> !Screens.texts(list.getWindow().getDecorView()).contains("1000123"));
        assertFalse(Screens.texts(list.getWindow().getDecorView()).contains("1000123"));
    }

    @Test
    public void droppedAccountReconnects() throws Exception {
        ChatSignIn.as("ben@example.com", "vip-pass");
        PageJumpUtil.startTradeAccountListActivity();
        Activity list = Screens.openStarted();
        // data.json: Ben's MT4 account 1000456 lost its connection; its connect button reconnects it and the row shows its equity.
        Screens.waitForText(list, "1000456");
        Finger.tap(find(list.getWindow().getDecorView(), "1000456", R.id.tv_connect));
        String shown = Screens.waitForText(list, "2,500.00 USD");
        assertTrue(shown, shown.contains("1000456|Harbor-MT4|") && shown.contains("|2,500.00 USD|") && shown.contains("|0.00|"));
    }

    /** The dialog on top. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Opens the more menu of the account row showing {@code account} and picks {@code option}. */
    static void choose(Activity list, String account, String option) {
        Finger.tap(find(list.getWindow().getDecorView(), account, R.id.iv_more));
        Screens.idle(500);
        Finger.tap(find(dialog(), option, 0));
    }

    /** The view with the id (or a clickable one) in the smallest part of the screen that shows {@code text}. */
    private static View find(View v, String text, int id) {
        if (!Screens.texts(v).contains(text)) return null;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text, id);
            if (f != null) return f;
        }
        return id == 0 ? (v.hasOnClickListeners() ? v : null) : v.findViewById(id);
    }
}
