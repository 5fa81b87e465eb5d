package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.my_invite.MyInviteActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My invitations (MyInviteActivity.openSelf, as my membership opens it in the FBCJ flavour) from getMyInvitation, and redeeming a voucher (postRechargeByVoucher). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class InviteTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json invitations: Ben invited Clara and the support user, neither of whom is a member. */
    @Test
    public void inviterSeesHisInvitedFriends() {
        Screens.signIn("ben@example.com", "vip-pass");
        Activity page = open();
        TextView invited = page.findViewById(R.id.tv_invite_have_people);
        assertTrue("no invitations from the server", Screens.waitFor(() -> invited.getText().toString().contains(" 2 "), 10));
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_vip_people)).getText().toString());
        // The share entry opens the share sheet.
        View share = page.findViewById(R.id.tv_go_invite_friends);
        Finger.reach(share);
        Screens.tap(share);
        assertTrue("no share sheet", Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5));
    }

    /** A code the server never issued is refused, and Ana stays a normal user. */
    @Test
    public void unknownVoucherIsRefused() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity page = open();
        TextView days = page.findViewById(R.id.tv_vip_day);
        assertTrue("no invitations from the server", Screens.waitFor(() -> days.getText().length() > 0, 10));
        View code = page.findViewById(R.id.tv_have_code);
        Finger.reach(code);
        Screens.tap(code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code field says what it takes; a finger types the code and taps the redeem button.
        Finger.reach(dialog.findViewById(R.id.et_my_code));
        Finger.tap(dialog.findViewById(R.id.et_my_code));
        ((EditText) dialog.findViewById(R.id.et_my_code)).setText("FREE-VIP-2026");
        Finger.reach(dialog.findViewById(R.id.tv_exchange));
        Finger.tap(dialog.findViewById(R.id.tv_exchange));
        assertTrue(Screens.waitFor(() -> Screens.toastShown("no voucher with this code"), 10));
        assertFalse(LoginUtil.isVip());
    }

    /** The invite page (the share-for-VIP entry, InviteWebActivity) is the server's page with Ben's invitation link. */
    @Test
    public void invitePageShowsMyInvitationLink() throws Exception {
        Screens.signIn("ben@example.com", "vip-pass");
        PageJumpUtil.toShareGetVipPage();
        Activity page = Screens.openStarted();
        String url = shadowOf((android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.ll_contains)).getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StartWithServer.server.baseUrl() + "/minvitation?uid=10002"));
        // What the WebView shows: the page the server answers at that address.
        String html = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains(StartWithServer.server.baseUrl() + "/invitation?uid=10002"));
    }

    private static Activity open() {
        PageJumpUtil.startMyMember();
        MyInviteActivity.openSelf(Screens.openStarted());
        Activity page = Screens.openStarted();
        assertEquals(MyInviteActivity.class, page.getClass());
        return page;
    }
}
