/*
 * Signs a normal user in, starts the VIP purchase page the way the app does, and taps its buy
 * button. The test then checks that nothing goes through: an "error-model" toast appears, the user
 * is still not VIP, and no other screen is started. open() takes the intent that PageJumpUtil
 * queued and builds the activity from it.
 */
package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.buy.view.VipBuyActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The VIP purchase page (PageJumpUtil.startApplyVip) against the server; nothing paid, so nothing turns VIP on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class VipBuyTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Billing is not available and the server offers no pay channel: no plan is picked, tapping buy orders nothing, Ana stays a normal user. */
    @Test
    public void buyPageOrdersNothingAndGrantsNothingWithoutPayment() {
        Screens.signIn("ana@example.com", "demo1234");
        VipBuyActivity page = open();
        // The condition never holds, so this only spends the full three seconds, giving the page's
        // server requests time to settle before the tap.
        Screens.waitFor(() -> false, 3);
        View buy = page.findViewById(R.id.tv_buy);
        Finger.whole(buy);
        Screens.tap(buy);
        assertTrue(Screens.waitFor(() -> Screens.toastShown("error-model"), 3));
        assertFalse(LoginUtil.isVip());
        // A null here means the tap started no activity at all.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    private static VipBuyActivity open() {
        PageJumpUtil.startApplyVip();
        // Taking the queued intent also consumes it, so the final check in the test sees only
        // activities started after this point.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VipBuyActivity.class, intent).setup().get();
    }
}
