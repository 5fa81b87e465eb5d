/*
 * Signs Ana in and opens Account & security through the router, then checks that a row shows the
 * server's ID 7001. It then signs out from the button in the last row and its confirm dialog,
 * expecting the session to end and Home to be started next. closeScreens runs after each test,
 * pass or fail, so screens opened here do not carry into the next test.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.mine.accountSecurity.AccountSecurityActivity;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The account & security settings of a signed-in user, and signing out there (putLogout), back to Home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AccountSecurityTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void accountRowsShowTheServersIdAndSignOutEndsTheSession() {
        Screens.signIn("ana@example.com", "demo1234");
        // The router only records the start under Robolectric; the next line takes that Intent
        // from the application's shadow, so the page is built with whatever extras the router put
        // in.
        SimpleRouter.getInstance().startActivity("MAIN_ACCOUNT_SECURITY_ACTIVITY", new Bundle());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountSecurityActivity page = Robolectric.buildActivity(AccountSecurityActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_mine_set_item);
        List<List<String>> rows = Screens.rowTexts(list);
        // rowTexts gives one list of strings per row; the check passes if any row holds exactly
        // "7001" among its strings.
        assertTrue("no ID row with fxCode 7001: " + rows, rows.stream().anyMatch(r -> r.contains("7001")));
        // The sign-out button lives in the last row; scrolling there and idling lets that row be
        // laid out, because findViewHolderForAdapterPosition has no holder for a position that is
        // not laid out.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        Screens.idle(300);
        Finger.tap(list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.logout));
        // The logout tap opens a confirm dialog; the latest dialog is that one, and its sure
        // button does the sign-out.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // Sign-out goes through the server, so isLogin is polled for up to 10 seconds instead of
        // being read once.
        assertTrue("still signed in", Screens.waitFor(() -> !LoginUtil.isLogin(), 10));
        assertEquals("the signed-out user's token is kept", "", LoginUtil.getIdentity());
        // The start made by the router was already taken above, so the next recorded start is the
        // one sign-out made.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
