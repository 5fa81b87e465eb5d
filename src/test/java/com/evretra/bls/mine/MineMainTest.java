/*
 * Opens the Mine drawer of the home screen after a sign-in through Screens.signIn, and checks the
 * shown name and the VIP state that LoginUtil keeps against the server's answer for that user.
 * openMineDrawer builds HomeActivity and waits for the fragment tagged MINE_MAIN_FRAGMENT_KEY.
 * vipTag reads which drawable resource the VIP badge was created from, through Robolectric's
 * drawable shadow.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mine drawer of HomeActivity: the signed-in user's info (getUserByUid) with its memberStatus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MineMainTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void drawerShowsTheServersNameAndMembershipForBen() {
        Screens.signIn("ben@example.com", "vip-pass");
        Fragment mine = openMineDrawer();
        TextView name = mine.getView().findViewById(R.id.tv_mine_personal_name);
        // The name field fills in only after the user request answers, so the test waits for it
        // instead of reading it once.
        assertTrue(Screens.waitFor(() -> "Ben".contentEquals(name.getText()), 10));
        assertTrue(LoginUtil.isVip());
        // The badge must come from the gold VIP drawable resource.
        assertEquals(R.drawable.mine_ic_vip_gold, vipTag(mine));
    }

    /** A VIP flag left on the device is not membership: the server's memberStatus 0 for Ana turns it off. */
    @Test
    public void staleLocalVipFlagIsClearedByTheServersMemberStatus() {
        Screens.signIn("ana@example.com", "demo1234");
        // The flag is written after sign-in, so the stale local value is in place when the drawer
        // loads.
        LoginUtil.saveVipStatus(1);
        Fragment mine = openMineDrawer();
        assertTrue("VIP flag kept", Screens.waitFor(() -> !LoginUtil.isVip(), 10));
        // A condition that never holds just lets one second pass, so the badge can redraw after
        // the flag changed; the false result is ignored.
        Screens.waitFor(() -> false, 1);
        assertFalse(vipTag(mine) == R.drawable.mine_ic_vip_gold);
    }

    private static Fragment openMineDrawer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits up to ten seconds for the fragment tag; the lookup below repeats it, and the
        // assertion reports a missing drawer.
        Screens.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("MINE_MAIN_FRAGMENT_KEY") != null, 10);
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag("MINE_MAIN_FRAGMENT_KEY");
        assertNotNull("no Mine drawer", mine);
        return mine;
    }

    private static int vipTag(Fragment mine) {
        ImageView tag = mine.getView().findViewById(R.id.iv_tag_vip);
        // getCreatedFromResId gives the resource id that Robolectric recorded when the drawable
        // was made, which is compared with R.drawable ids.
        return shadowOf(tag.getDrawable()).getCreatedFromResId();
    }
}
