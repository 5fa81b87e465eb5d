package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.renewal.VipRenewalActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A member's auto-renewal (PageJumpUtil.startRenewal) from the server's getRenewalManage, and cancelling it (trade.cancel). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class RenewalTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * Ben's membership offers to manage its renewal; he sees his next renewal (data.json: paid and verified order o9001,
     * "VIP 1 month", 19.99 USD); closing renewal and confirming sends o9001 to the server, the screen closes with the
     * server's message, and opened again it has none.
     */
    @Test
    public void confirmingCloseCancelsTheRenewal() throws InterruptedException {
        Screens.signIn("ben@example.com", "vip-pass");
        // From my membership, whose paid order renews itself: its "Manage auto-renewal".
        PageJumpUtil.startMyMember();
        View manage = Screens.openStarted().findViewById(R.id.tv_renewal_top);
        assertTrue("no Manage auto-renewal", Screens.waitFor(manage::isShown, 10));
        Finger.tap(manage);
        VipRenewalActivity page = (VipRenewalActivity) Screens.openStarted();
        TextView amount = page.findViewById(R.id.tv_renewal_amount);
        assertTrue("no renewal data", Screens.waitFor(() -> amount.getText().toString().endsWith(" 19.99 USD"), 10));
        // Paid the order's way; valid until its month ends, the day it renews.
        assertEquals("Google Play", ((TextView) page.findViewById(R.id.tv_pay_way)).getText().toString());
        String until = ((TextView) page.findViewById(R.id.tv_effective_date)).getText().toString(), next = ((TextView) page.findViewById(R.id.tv_renewal_date)).getText().toString();
        assertEquals(next.substring(next.lastIndexOf(' ')), until.substring(until.lastIndexOf(' ')));
        View close = page.findViewById(R.id.tv_close);
        Finger.whole(close);
        close.performClick();
        Thread.sleep(700); // the fast-click limit counts real time between taps
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        assertTrue("renewal not cancelled", Screens.waitFor(page::isFinishing, 10));
        assertTrue(Screens.toastShown("auto-renewal of VIP 1 month cancelled"));
        // Opened again, the page reads the cancellation from the server: no renewal is left to manage.
        PageJumpUtil.startRenewal();
        VipRenewalActivity again = Robolectric.buildActivity(VipRenewalActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> false, 3);
        assertEquals("", ((TextView) again.findViewById(R.id.tv_renewal_amount)).getText().toString());
    }
}
