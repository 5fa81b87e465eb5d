/*
 * Walks deactivation: row 5 of Account & security opens AccountRemoveActivity, whose Next opens
 * AccountRemoveApplyActivity, where the first reason is picked, applied and confirmed. Once the
 * apply page finishes, the remove page is paused and resumed and must show the pending title with
 * Next hidden. Last, MineApi.getCancellationRecord must return text holding the chosen reason.
 * next() takes each started Intent in turn and checks its class.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.accountSecurity.AccountRemoveActivity;
import com.evretra.bls.mine.accountSecurity.AccountRemoveApplyActivity;
import com.evretra.bls.mine.accountSecurity.AccountSecurityActivity;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** "Deactivate account" under Account & security sends the chosen reason (accountCancellation); the page then shows the pending state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class DeleteAccountTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void deactivationRequestReachesTheServerWithItsReason() {
        Screens.signIn("ana@example.com", "demo1234");
        RecyclerView list = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get().findViewById(R.id.rv_mine_set_item);
        // Position 5 is the deactivate row; its holder is created and bound straight from the
        // adapter, so no scrolling is needed.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(5));
        list.getAdapter().bindViewHolder(row, 5);
        Screens.tap(row.itemView);
        // Kept as an ActivityController rather than the activity, so the page can be paused and
        // resumed after the apply page is done.
        ActivityController<AccountRemoveActivity> remove = Robolectric.buildActivity(AccountRemoveActivity.class, next(AccountRemoveActivity.class)).setup();
        Finger.tap(remove.get().findViewById(R.id.tvNext));
        AccountRemoveApplyActivity apply = Robolectric.buildActivity(AccountRemoveApplyActivity.class, next(AccountRemoveApplyActivity.class)).setup().get();
        Finger.tap(apply.findViewById(R.id.reason1));
        Finger.tap(apply.findViewById(R.id.tvApply));
        // The confirm dialog the apply tap opens; its sure button sends the request.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // The apply page finishing is taken as the request having been sent; the wait allows up to
        // 10 seconds.
        assertTrue("not sent", Screens.waitFor(apply::isFinishing, 10));
        // Pause then resume runs the page's resume step as on returning from the apply page; the
        // checks below expect the pending state after it.
        remove.pause().resume();
        assertEquals(apply.getString(R.string.mine_account_in_deactive_hint_title), ((TextView) remove.get().findViewById(R.id.tipTitle)).getText().toString());
        assertEquals(View.GONE, remove.get().findViewById(R.id.tvNext).getVisibility());
        // A one-element array lets the anonymous callback store a value the test then polls; it
        // stays null until either callback runs.
        String[] record = new String[1];
        MineApi.getCancellationRecord(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                record[0] = model.getBodyMessage();
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                // On error the message is stored, so the assertion below fails with the server's
                // text instead of a timeout.
                record[0] = msg;
            }
        });
        assertTrue(Screens.waitFor(() -> record[0] != null, 10));
        // The record is read as text and must contain the string of the reason tapped above.
        assertTrue(record[0], record[0].contains(apply.getString(R.string.mine_deactive_account_reason_safe)));
    }

    private static Intent next(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
