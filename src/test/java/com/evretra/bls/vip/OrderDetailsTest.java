/*
 * Checks the orders page against the server's getMySubscribeDetails for Ben, whose one order is
 * paid. The test starts the page through the app's route, builds OrderDetailsActivity from the
 * recorded intent and waits for rows. It then checks the order's texts and that each title sits
 * beside its value. Last come the two filters above the list: the month picker must close on
 * Complete, and the pay-type sheet's choice must replace chooseKind's text.
 */
package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.orderdetails.view.OrderDetailsActivity;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My orders (PageJumpUtil.startOrderDetails, from the Mine drawer) from the server's getMySubscribeDetails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class OrderDetailsTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void bensPaidOrderIsListedUnderThisMonth() {
        Screens.signIn("ben@example.com", "vip-pass");
        PageJumpUtil.startOrderDetails();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        OrderDetailsActivity page = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        RecyclerView list = ((BlsDataListView) page.findViewById(R.id.recycler)).getRecyclerView();
        // The adapter may still be null before the first answer, hence the null check ahead of
        // getItemCount.
        assertTrue("no orders from the server", Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10));
        List<List<String>> rows = Screens.rowTexts(list);
        // data.json: Ben's one order o9001, "VIP 1 month", paid and verified, 19.99 USD (the list's footer row is empty).
        assertEquals(rows.toString(), 1, rows.stream().filter(r -> !r.isEmpty()).count());
        // The price reads "USD19.99", with the currency code directly before the amount and no
        // space.
        assertTrue(rows.toString(), rows.get(0).contains("VIP 1 month") && rows.get(0).contains(page.getString(R.string.vip_pay_success))
                && rows.get(0).contains("USD19.99"));
        // Each figure stands on the row of its name.
        View row = Finger.row(list, "VIP 1 month");
        // Each pair is a title view and its value view from the same row.
        Finger.beside(row.findViewById(R.id.payStatusTitle), row.findViewById(R.id.payStatus));
        Finger.beside(row.findViewById(R.id.payPriceTitle), row.findViewById(R.id.payPrice));
        Finger.beside(row.findViewById(R.id.payTimeTitle), row.findViewById(R.id.payTime));
        Finger.beside(row.findViewById(R.id.validTimeTitle), row.findViewById(R.id.validTime));
        // The month picker (SelectDateDialog3) keeps this month on "Complete"; the pay-type sheet (CommonBottomDialog) picks "failed".
        Finger.tap(page.findViewById(R.id.chooseDate));
        Dialog months = ShadowDialog.getLatestDialog();
        Finger.tap(months.findViewById(R.id.tv_complete));
        // isShowing is false once Complete has dismissed the picker.
        assertFalse("the month picker stayed", months.isShowing());
        Finger.tap(page.findViewById(R.id.chooseKind));
        // The sheet's list is searched for the row with the localized "failed" label, which is
        // then tapped.
        Finger.tap(Finger.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), page.getString(R.string.vip_pay_fail)));
        // After the pick, chooseKind shows the chosen label instead of its earlier text.
        assertEquals(page.getString(R.string.vip_pay_fail), ((TextView) page.findViewById(R.id.chooseKind)).getText().toString());
    }
}
