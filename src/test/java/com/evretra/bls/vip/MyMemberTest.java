/*
 * Checks the membership page against the server's getMyMember for a member and a non-member. Each
 * test signs in, then open() fires the app's own route, takes the recorded start intent off the
 * shadow application and builds MyMemberActivity from it, so the page gets exactly the extras the
 * route gives. Ben, who paid, must see the expiry line, the visible content, his order in the
 * records and the big logo. Ana, who never paid, must see hidden content and an empty period.
 */
package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.mymember.view.MyMemberActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My membership (PageJumpUtil.startMyMember) from the server's getMyMember. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MyMemberTest {

    /**
     * JUnit runs this after every test, even a failed one, so pages from one test do not linger
     * into the next.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void membersCardShowsTheServersExpiry() {
        Screens.signIn("ben@example.com", "vip-pass");
        MyMemberActivity page = open();
        TextView period = page.findViewById(R.id.tv_period_date);
        // The period is only filled once the server answers, so the test polls for its prefix
        // instead of reading it right after setup.
        assertTrue("no membership period", Screens.waitFor(() -> period.getText().toString().startsWith("Expires on "), 10));
        assertEquals(View.VISIBLE, page.findViewById(R.id.nsv_content).getVisibility());
        Finger.whole(period);
        Finger.whole(page.findViewById(R.id.tv_renewal_card));
        // Ben's one paid order (data.json o9001) stands in the records under the card.
        assertTrue("no records: " + Screens.texts(page.findViewById(R.id.rv_member)), Screens.waitFor(() -> Screens.texts(page.findViewById(R.id.rv_member)).contains("o9001"), 10));
        // Compares the resource the logo's drawable was inflated from, not the pixels it draws.
        assertEquals(R.drawable.vip_ic_logo_big, shadowOf(((android.widget.ImageView) page.findViewById(R.id.iv_logo_big)).getDrawable()).getCreatedFromResId());
    }

    /** A user who never paid has no membership to show: the page does not present a card. */
    @Test
    public void userWithoutPaymentGetsNoCard() {
        Screens.signIn("ana@example.com", "demo1234");
        MyMemberActivity page = open();
        // A condition that is never true makes waitFor run out its whole limit; the result is
        // ignored. This gives the server time to answer before the missing card is checked.
        Screens.waitFor(() -> false, 3);
        assertNotEquals(View.VISIBLE, page.findViewById(R.id.nsv_content).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.tv_period_date)).getText().toString().isEmpty());
    }

    private static MyMemberActivity open() {
        PageJumpUtil.startMyMember();
        // getNextStartedActivity removes the intent from the shadow's queue, so later tests do not
        // see it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyMemberActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(MyMemberActivity.class, intent).setup().get();
    }
}
