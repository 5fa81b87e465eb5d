package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.login.main.view.LoginActivity;
import com.evretra.bls.uilib.utils.JumpUtils;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The subscribe button of an AI strategy's home (deep link 36). In this flavour it is the only subscribe the
 * home offers: it opens copying the strategy's signal account (Flutter pre-subscribe page), for signed-in users only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class StrategyHomeFollowTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json s303 is traded on Clara's signal account 7701. */
    @Test
    public void signedInUserGetsTheCopyPageOfTheStrategysAccount() {
        Screens.signIn("ana@example.com", "demo1234");
        Finger.tap(open().findViewById(R.id.tv_focus));
        Activity copy = Screens.openStarted();
        assertEquals("/niu/pre_subscribe", copy.getIntent().getStringExtra("url"));
        assertEquals("{toAccountId=7701}", String.valueOf(copy.getIntent().getSerializableExtra("url_param")));
    }

    @Test
    public void guestIsSentToSignIn() {
        Finger.tap(open().findViewById(R.id.tv_focus));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static Activity open() {
        JumpUtils.jump(36, Map.of("id", "s303"));
        Activity home = Screens.openStarted();
        TextView name = home.findViewById(R.id.tv_name);
        assertTrue("no strategy from the server", Screens.waitFor(() -> "Bull copy: oil swing".contentEquals(name.getText()), 10));
        // A first visit may lay a guide over the page: a new user's taps on its mask take it away.
        Screens.tapGuidesAway(home, 0);
        return home;
    }
}
