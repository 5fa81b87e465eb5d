/*
 * Robolectric tests of the watchlist batch editor against the test server. Each test makes a
 * change in one editor, then reads a freshly opened editor (open) to see what the server kept.
 * open routes to the editor, waits until some text containing USD shows, and returns its list. The
 * removal test deletes the first symbol and then posts it back through MarketApi, so later tests
 * find the list as it was.
 */
package com.evretra.bls.market.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Batch-edit the watchlist (BatchEditWatchActivity, route MARKET_BATCH_EDIT_WATCH_ACTIVITY): order and removal kept by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class BatchEditWatchTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void lastSymbolMovedToTopStaysOnTop() {
        Screens.signIn("ana@example.com", "demo1234");
        RecyclerView rows = open();
        // The last laid-out child is the bottom row on screen, which need not be the list's last
        // item if the list scrolls.
        View last = rows.getChildAt(rows.getChildCount() - 1);
        String moved = ((TextView) last.findViewById(R.id.tv_symbol)).getText().toString();
        Finger.whole(last.findViewById(R.id.iv_move_first));
        Finger.tap(last.findViewById(R.id.iv_move_first));
        // Gives the new order time to reach the server before a second editor is opened.
        Screens.idle(1500);
        // A new editor loads the list again, so its first row shows the order the server kept, not
        // this editor's own state.
        assertEquals(moved, ((TextView) open().getChildAt(0).findViewById(R.id.tv_symbol)).getText().toString());
    }

    @Test
    public void selectedSymbolIsRemovedAfterConfirming() {
        Screens.signIn("ana@example.com", "demo1234");
        RecyclerView rows = open();
        String removed = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_symbol)).getText().toString();
        // Ticking the row alone removes nothing: the remove button opens a confirmation dialog,
        // and the test taps its sure button.
        Finger.tap(rows.getChildAt(0).findViewById(R.id.iv_checkbox));
        Finger.tap(rows.getRootView().findViewById(R.id.tv_remove_wacth));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Finger.tap(confirm.findViewById(com.evretra.bls.uilib.R.id.bt_sure));
        Screens.idle(1500);
        String shown = Screens.texts(open().getRootView());
        // The bar after the symbol keeps a longer symbol that begins with the removed one from
        // matching.
        assertFalse(shown, shown.contains(removed + "|"));
        // The server outlives this class: give the symbol back for the other watchlist tests.
        MarketApi.postAddMyStock(removed, LoginUtil.getUserId(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
            }

            @Override
            public void onError(boolean isServerError, int errCode, String errMsg) {
            }
        });
        // The callbacks ignore the result; this wait gives the re-add time to land before the test
        // ends.
        Screens.idle(1000);
    }

    /** Opens the batch editor on a fresh list and returns its rows once the server's symbols are shown. */
    private static RecyclerView open() {
        SimpleRouter.getInstance().startActivity("MARKET_BATCH_EDIT_WATCH_ACTIVITY", null);
        Activity editor = Screens.openStarted();
        // Several of the server's symbols contain USD, so its appearance marks that the rows have
        // loaded.
        String shown = Screens.waitForText(editor, "USD");
        assertTrue(shown, shown.contains("USD"));
        return editor.findViewById(R.id.rv_watch);
    }
}
