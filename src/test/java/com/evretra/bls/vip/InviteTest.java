package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.SignedIn;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.my_invite.MyInviteActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 63: my invitations (MyInviteActivity.openSelf, as my membership opens it in the FBCJ flavour) from getMyInvitation, and redeeming a voucher (postRechargeByVoucher). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class InviteTest {

    @After
    public void closeScreens() {
        NewsScreens.closeAll();
        SignedIn.closeScreens();
    }

    /** data.json invitations: Ben invited Clara and the support user, neither of whom is a member. */
    @Test
    public void inviterSeesHisInvitedFriends() {
        SignedIn.as("ben@example.com", "vip-pass");
        Activity page = open();
        TextView invited = page.findViewById(R.id.tv_invite_have_people);
        assertTrue("no invitations from the server", SignedIn.waitFor(() -> invited.getText().toString().contains(" 2 "), 10));
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_vip_people)).getText().toString());
    }

    /** A code the server never issued is refused, and Ana stays a normal user. */
    @Test
    public void unknownVoucherIsRefused() {
        SignedIn.as("ana@example.com", "demo1234");
        Activity page = open();
        SignedIn.waitFor(() -> false, 2);
        page.findViewById(R.id.tv_have_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_my_code)).setText("FREE-VIP-2026");
        dialog.findViewById(R.id.tv_exchange).performClick();
        assertTrue(SignedIn.waitFor(() -> SignedIn.toastShown("no voucher with this code"), 10));
        assertFalse(LoginUtil.isVip());
    }

    private static Activity open() {
        PageJumpUtil.startMyMember();
        MyInviteActivity.openSelf(NewsScreens.openStarted());
        Activity page = NewsScreens.openStarted();
        assertEquals(MyInviteActivity.class, page.getClass());
        return page;
    }
}
