package com.evretra.bls.market.screener;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The stock screener's saved filters (StockFilterActivity, route MARKET_STOCK_FILTER_ACTIVITY): listed, then one deleted; a filter's results added to the watchlist. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class StockFilterTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void savedFilterIsListedAndDeletedOnTheServer() throws InterruptedException {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketStockFilter();
        Activity filters = Screens.openStarted();
        // data.json "stockSizers": Ana's saved filter and its conditions.
        String shown = Screens.waitForText(filters, "Large caps rising");
        assertTrue(shown, shown.contains("Market value|> 50B") && !shown.contains("Most active"));
        filters.findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The fast-click window of the woven handlers runs on the wall clock: a user's pause between two taps.
        Thread.sleep(600);
        clickText(confirm.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(com.evretra.bls.uilib.R.string.uilib_del));
        // The row goes only once the server has deleted the filter (p2vDeleteFilterSuccess).
        for (long end = System.nanoTime() + 15_000_000_000L; Screens.texts(filters.getWindow().getDecorView()).contains("Large caps rising") && System.nanoTime() < end; ) {
            Screens.idle(200);
        }
        assertFalse("the filter stayed", Screens.texts(filters.getWindow().getDecorView()).contains("Large caps rising"));
    }

    @Test
    public void savedFilterListsTheMarketsStocksThatMeetIt() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketStockFilter();
        Activity filters = Screens.openStarted();
        Screens.waitForText(filters, "Large caps rising");
        // The filter's row (the refresh header above the list has a view of the same id).
        Screens.tap(((android.view.ViewGroup) filters.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.cl_root));
        // data.json's filter: market value of at least 50B and up at least 1% today; Medicor is up 0.3%.
        Activity results = Screens.openStarted();
        String shown = Screens.waitForText(results, "Novatech Systems");
        assertTrue(shown, shown.contains("Large caps rising(") && !shown.contains("Medicor Health"));
        // Select all the results and add them to the watchlist, with the bottom bar's buttons.
        Finger.tap(results.findViewById(R.id.tv_add_select));
        Finger.tap(results.findViewById(R.id.tv_select_state));
        Finger.tap(results.findViewById(R.id.tv_select_count));
        assertTrue(Screens.waitFor(() -> Screens.toastShown(results.getString(R.string.market_add_my_success))));
    }

    /** "Modify" on a saved filter opens its conditions (of its type, data.json's 1: the common ones), set as saved. */
    @Test
    public void modifyShowsTheSavedFiltersConditions() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketStockFilter();
        Activity filters = Screens.openStarted();
        Screens.waitForText(filters, "Large caps rising");
        filters.findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_edit_indicator).performClick();
        Activity indicators = Screens.openStarted();
        String shown = Screens.waitForText(indicators, "≥50B");
        assertTrue(shown, shown.contains("|Market value|≥50B|") && shown.contains("|Change today|≥1%|"));
        // A finger on the saved condition opens its range sheet with the saved bound.
        Screens.tapGuidesAway(indicators, 3);
        Finger.tap(Finger.row(indicators.findViewById(R.id.rv_child_list), "Market value"));
        Dialog range = ShadowDialog.getLatestDialog();
        assertTrue("no sheet", range != null && range.isShowing());
        assertTrue(Screens.texts(range.getWindow().getDecorView()), "50".equals(((TextView) range.findViewById(R.id.et_value1)).getText().toString()));
        // Reset and Complete side by side on the sheet's bottom row, each a finger's height.
        android.view.View reset = range.findViewById(R.id.tv_reset), complete = range.findViewById(R.id.tv_complete);
        assertTrue(reset.getTop() + " " + complete.getTop(), reset.getTop() == complete.getTop() && reset.getRight() <= complete.getLeft() && reset.getHeight() >= 40);
    }

    /** A new screener's market value takes a range of the user's own in its sheet (SingleAndEditDialog), kept with "Complete". */
    @Test
    public void newScreenerTakesAMarketValueRange() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketStockFilter();
        Activity filters = Screens.openStarted();
        Screens.waitForText(filters, "Large caps rising");
        Finger.tap(filters.findViewById(R.id.tv_add_filter2));
        Activity indicators = Screens.openStarted();
        Screens.waitForText(indicators, "Market value");
        Screens.tapGuidesAway(indicators, 3);
        androidx.recyclerview.widget.RecyclerView list = indicators.findViewById(R.id.rv_child_list);
        Finger.tap(Finger.row(list, "Market value"));
        Dialog range = ShadowDialog.getLatestDialog();
        ((TextView) range.findViewById(R.id.et_value1)).setText("50");
        Finger.tap(range.findViewById(R.id.tv_complete));
        assertFalse("the range sheet stayed", range.isShowing());
        assertTrue(Screens.texts(list), Screens.texts(Finger.row(list, "Market value")).contains("≥50B"));
        // Market value as the quote pages show it (shares × price): Novatech and Petra, not Qubit (15.7B) nor Windex (1.5B).
        assertTrue(Screens.waitFor(() -> ((TextView) indicators.findViewById(R.id.tv_result_count)).getText().toString().endsWith("(2)")));
        // The list has room for the indicators below it: the last one's sheet opens too.
        Finger.tap(Finger.row(list, "Price"));
        assertTrue("no sheet for Price", ShadowDialog.getLatestDialog() != range && ShadowDialog.getLatestDialog().isShowing());
    }

    private static boolean clickText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
