/*
 * Robolectric tests, run with the StartWithServer application, of the share-for-free-use screen.
 * Signed in, a share raises the shown count from 1 to 2 while the 80 days left stay the same. Not
 * signed in, the share button starts a screen whose class name contains "Login". Each test closes
 * every screen afterwards.
 */
package com.evretra.bls.market.share;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Share a chart to get free use (ShareFreeUseActivity, route MARKET_SHARE_FREE_USE_ACTIVITY). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class ShareFreeUseTest {

    /**
     * Closing all screens after each test keeps activities left open by one test from carrying
     * into the next.
     */
    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void shareIsCountedByTheServerAndShown() {
        // Signing in first decides the path: without it the same share button leads to the login
        // screen instead of being counted.
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startShareFreeUseActivity();
        Activity share = Screens.openStarted();
        // The returned text joins the screen's texts with "|", so "|80|" matches a whole text of
        // exactly 80 and not a number that merely contains it.
        String shown = Screens.waitForText(share, "Shared 1 times");
        // data.json: Ana shared 10 days ago, so 80 of the 90 days are left.
        assertTrue(shown, shown.contains("Ana") && shown.contains("|80|"));
        // A second share must raise the count to 2 and leave the days left at 80, so sharing again
        // does not add days.
        share.findViewById(R.id.tv_share).performClick();
        shown = Screens.waitForText(share, "Shared 2 times");
        assertTrue(shown, shown.contains("Shared 2 times") && shown.contains("|80|"));
    }

    @Test
    public void shareWithoutSignInOpensTheLoginScreen() {
        PageJumpUtil.startShareFreeUseActivity();
        Activity share = Screens.openStarted();
        // Idling first lets the screen finish starting before the button is clicked.
        Screens.idle(1000);
        share.findViewById(R.id.tv_share).performClick();
        // getNextStartedActivity takes the next started intent off Robolectric's queue; a null
        // here means the click started nothing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));
    }
}
