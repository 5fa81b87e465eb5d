/*
 * A Robolectric test of linking an MT4 account. A signed-in user opens the link screen for broker
 * 32, whose server is shown as Harbor-MT4, and enters an account number and password. After
 * confirming, the next screen started must be the account's permission settings.
 */
package com.evretra.bls.market.trading;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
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

/** Link an MT4 account at a broker (TradeAccountAddActivity, route TRADE_ACCOUNT_ADD_ACTIVITY, with the broker's server preselected). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TradeAccountAddTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void linkedAccountGoesOnToItsPermissionSettings() {
        Screens.signIn("ana@example.com", "demo1234");
        // The id 32L selects the broker whose server the screen preselects; the wait below checks
        // that it shows as Harbor-MT4.
        PageJumpUtil.startTradeAccountAddActivity(32L);
        Activity add = Screens.openStarted();
        String shown = Screens.waitForText(add, "Harbor-MT4");
        assertTrue(shown, shown.contains("Harbor-MT4"));
        ((EditText) add.findViewById(R.id.et_num)).setText("2000456");
        ((EditText) add.findViewById(R.id.et_password)).setText("harbor123");
        Finger.tap(add.findViewById(R.id.rtv_sure));
        // Linking goes through the server, so the idle gives its reply time to start the next
        // screen before the queue is read.
        Screens.idle(2000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent means the server refused the link or nothing was started.
        assertNotNull("the account was not linked", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("TradeAccountSetting"));
    }
}
