package com.evretra.bls.market.trading;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 51: open a demo account (TradeAccountCreateActivity, route TRADE_ACCOUNT_CREATE_ACTIVITY) with the signed-in user's details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TradeAccountCreateTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void demoAccountIsCreatedAndItsCredentialsShown() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startTradeAccountCreateActivity();
        Activity create = Screens.openStarted();
        Screens.waitForText(create, "ana@example.com");
        Finger.tap(create.findViewById(R.id.create_button));
        Screens.idle(2000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("no success screen", next);
        TradeAccountCreateSuccessBean created = (TradeAccountCreateSuccessBean) next.getSerializableExtra("action_data");
        assertNotNull(next.getExtras().toString(), created);
        Activity page = Screens.openStarted();
        String shown = Screens.waitForText(page, String.valueOf(created.getAccountNum()));
        assertTrue(shown, shown.contains(String.valueOf(created.getAccountNum())));
        Finger.beside(page.findViewById(R.id.tv_account_title), page.findViewById(R.id.tv_account));
    }
}
