package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.module.common.api.H5Api;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Inviting friends to a strategy (InviteFriendsActivity, vip_invitation_activity, from getMyStrategyInvitation).
 * One test in its own class: the share sheet opens on the app's top activity, which the app's activity list learns from
 * the one Application it registers with, so it is right only for the first test of a JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class InviteFriendsTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * Inviting friends to a strategy (InviteFriendsActivity, getMyStrategyInvitation): Ben's two invited friends and a
     * reward worth 7 days of the $19.99 monthly plan; the invite button opens the share sheet, whose copy-link target
     * copies the strategy's invitation link.
     */
    @Test
    public void inviteFriendsShowsMyInvitationAndSharesItsLink() {
        Screens.signIn("ben@example.com", "vip-pass");
        PageJumpUtil.startInvitation("s301");
        Activity page = Screens.openStarted();
        TextView invited = page.findViewById(R.id.tv_invite_have_people);
        assertTrue("no invitation from the server", Screens.waitFor(() -> invited.getText().toString().contains(" 2 "), 10));
        Finger.reach(invited);
        TextView value = page.findViewById(R.id.tv_most_value_money);
        assertEquals("$4.66", value.getText().toString());
        Finger.reach(value);
        Finger.tap(page.findViewById(R.id.tv_go_invite_friends));
        assertTrue("no share sheet", Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5));
        GridView targets = ShadowDialog.getLatestDialog().findViewById(R.id.gv_share);
        assertTrue(Screens.waitFor(() -> targets.getChildCount() == 6, 5));
        View copy = null;
        for (int i = 0; i < targets.getChildCount(); i++) {
            TextView name = targets.getChildAt(i).findViewById(R.id.tv);
            Finger.whole(name);
            // Each target's name stands on one line, centred under its icon.
            View icon = targets.getChildAt(i).findViewById(R.id.iv);
            assertEquals(name.getText().toString(), 1, name.getLineCount());
            assertEquals(name.getText().toString(), icon.getLeft() + icon.getWidth() / 2f, name.getLeft() + name.getWidth() / 2f, 2f);
            if (Screens.texts(targets.getChildAt(i)).contains(page.getString(R.string.uilib_copy_link))) copy = targets.getChildAt(i);
        }
        Finger.tap(copy);
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(H5Api.getInviteUrl("s301"), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
