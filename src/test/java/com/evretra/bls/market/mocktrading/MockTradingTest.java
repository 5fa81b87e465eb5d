package com.evretra.bls.market.mocktrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.chat.ChatSignIn;
import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmocktrading.view.MockTradingActivity;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.SuperTextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Place an order on the linked account from a symbol's page (trade button → MockTradingActivity → MockTradingResultActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MockTradingTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The forex list, its EUR/USD row, and the quote page's trade button. */
    private static void tradeEurUsd() {
        PageJumpUtil.jumpMarketListMainPage("forex");
        Activity list = Screens.openStarted();
        Screens.waitForText(list, "EUR/USD");
        Screens.find(list.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        Activity detail = Screens.openStarted();
        Screens.waitForText(detail, "EURUSD");
        Screens.idle(1000);
        pause();
        detail.findViewById(R.id.ivMockTrading).performClick();
        Screens.idle(1500);
    }

    /** The fast-click window of the woven handlers runs on the wall clock: a user's pause between two taps. */
    private static void pause() {
        try { Thread.sleep(600); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    @Test
    public void buyOrderIsFilledByTheServerAndShown() {
        Screens.signIn("ana@example.com", "demo1234");
        tradeEurUsd();
        Activity trade = Screens.openStarted();
        String shown = Screens.waitForText(trade, "EURUSD EUR/USD");
        assertTrue(shown, shown.contains("880001(Demo-CT4)") && shown.contains("EURUSD"));
        // The symbol's terms from the mark beside its name: the triple-swap day (data.json's 3, Wednesday) among them.
        Finger.tap(trade.findViewById(R.id.iv_info));
        Activity symbol = Screens.openStarted();
        Screens.waitForText(symbol, "EURUSD");
        RecyclerView info = symbol.findViewById(R.id.rv_symbol_info);
        assertTrue(Screens.rowTexts(info).toString().contains(trade.getString(R.string.market_trade_info_time_wed)));
        View term = Finger.row(info, "EURUSD");
        Finger.beside(term.findViewById(R.id.tv_name), term.findViewById(R.id.tv_content));
        Finger.tap(trade.findViewById(R.id.tv_post_order));
        Screens.idle(2000);
        Activity result = Screens.openStarted();
        shown = Screens.waitForText(result, "#1000");
        assertTrue(shown, shown.contains("#1000") && shown.contains("0.01 lots"));
        // Each figure of the result is named beside it; the order can be edited from here (its position's page).
        View row = ((RecyclerView) result.findViewById(R.id.rv_response)).getChildAt(0);
        Finger.beside(row.findViewById(R.id.tv_title), row.findViewById(R.id.tv_content));
        Finger.tap(result.findViewById(R.id.tv_edit));
        assertEquals("MockTradingActivity", Screens.openStarted().getClass().getSimpleName());
    }

    @Test
    public void pendingOrderShowsItsPrice() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        tradeEurUsd();
        Activity trade = Screens.openStarted();
        Screens.waitForText(trade, "EURUSD EUR/USD");
        // A buy limit from the order types (the second row of the buy list), at a price of one's own.
        Finger.tap(trade.findViewById(R.id.tv_type));
        Screens.idle(500);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        Finger.tap(types.getChildAt(1));
        // Its expiry names the mode that is sent until another is picked: good till cancelled.
        assertEquals(trade.getString(R.string.market_trade_expiration_time_gtc), ((TextView) trade.findViewById(R.id.tv_expiration)).getText().toString());
        ((EditText) trade.findViewById(R.id.et_price)).setText("1.05");
        Finger.tap(trade.findViewById(R.id.tv_post_order));
        Screens.idle(2000);
        Activity result = Screens.openStarted();
        String shown = Screens.waitForText(result, "#1000");
        assertTrue(shown, shown.contains("|1.05") && !shown.contains("|null|"));

        // The result's "Edit order" opens the pending order; a new price and a specific expiry time are saved,
        // and the order opened again (account 501 of data.json) shows them as the server keeps them.
        Finger.tap(result.findViewById(R.id.tv_edit));
        Activity edit = Screens.openStarted();
        Screens.waitForText(edit, "#1000");
        // The symbol row shows the order's symbol and its quote (the app joins the order's marketType and symbol).
        String row = Screens.waitForText(edit, "EURUSD EUR/USD|");
        assertTrue(row, row.contains("EURUSD EUR/USD|") && !row.contains("null"));
        // Its quote follows the server's ticks while the page is open (it subscribes to that joined id, "101_EURUSD").
        TextView price = edit.findViewById(R.id.tv_cur_price);
        Screens.waitFor(() -> price.length() > 0);
        String quoted = price.getText().toString();
        assertTrue("the quote did not follow the ticks: " + quoted, Screens.waitFor(() -> !price.getText().toString().equals(quoted), 8));
        String id = ((TextView) edit.findViewById(R.id.tv_order_id_content)).getText().toString().substring(1);
        ((EditText) edit.findViewById(R.id.et_price)).setText("1.04");
        Finger.tap(edit.findViewById(R.id.tv_expiration));
        Screens.idle(500);
        // The expiry sheet stands on a background of its own, under a worded title and a close icon a finger finds.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the sheet has no background", ((View) sheet.findViewById(R.id.tv_title).getParent()).getBackground());
        Finger.reach(sheet.findViewById(R.id.tv_title));
        Finger.reach(sheet.findViewById(R.id.iv_close));
        assertNotNull("the close shows nothing", ((ImageView) sheet.findViewById(R.id.iv_close)).getDrawable());
        // Its options are rows of a finger's height, set in from the edge.
        View option = ((RecyclerView) sheet.findViewById(R.id.rv_content)).getChildAt(1);
        Finger.reach(option);
        assertTrue("the option is " + option.getHeight() + "px high", option.getHeight() >= 48 * option.getResources().getDisplayMetrics().density && option.getPaddingStart() > 0);
        Finger.tap(option);
        String expiry = ((TextView) edit.findViewById(R.id.tv_expiration)).getText().toString();
        Finger.tap(edit.findViewById(R.id.tv_pending_save));
        Screens.waitFor(edit::isFinishing);
        MockTradingActivity.Companion.startOrderDetail(edit, id, 501L);
        Activity again = Screens.openStarted();
        shown = Screens.waitForText(again, expiry);
        assertTrue(shown, expiry.contains(String.valueOf(java.time.Year.now().getValue()))
                && ((EditText) again.findViewById(R.id.et_price)).getText().toString().startsWith("1.04"));

        // The watchlist lists it under the account (after its guide): the word of its type badge stands on a ground of another colour.
        PageJumpUtil.startMarketMainActivity();
        Activity watchlist = Screens.openStarted();
        View[] guide = new View[1];
        Screens.waitFor(() -> (guide[0] = watchlist.getWindow().getDecorView().findViewById(com.evretra.bls.uilib.R.id.rtv_next)) != null);
        Finger.tap(guide[0]);
        Screens.waitFor(() -> watchlist.findViewById(R.id.cl_expand).isShown());
        Finger.tap(watchlist.findViewById(R.id.cl_expand));
        Screens.waitForText(watchlist, "Buy Limit");
        SuperTextView badge = Finger.row(watchlist.findViewById(R.id.rv_list), "Buy Limit").findViewById(R.id.tv_order_type);
        assertNotEquals("the badge's word is the colour of its ground", badge.getSolidColor(), badge.getCurrentTextColor());
    }

    @Test
    public void userWithoutTradingAccountIsAskedToOpenOne() {
        Screens.signIn("ben@example.com", "vip-pass");
        tradeEurUsd();
        assertTrue("a trading screen opened", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        String shown = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("No trading account"));
    }
}
