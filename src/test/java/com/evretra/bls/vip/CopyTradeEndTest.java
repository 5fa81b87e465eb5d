package com.evretra.bls.vip;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.ChatSignIn;
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Ending a copy from my home's subscriptions tab (getSubscribeAccountDetail, then unSubscribeAccount): the unused price comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class CopyTradeEndTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json copyFollows: Ana's 880001 copies Clara (7701, 30.0 a month) with 10 of its 30 days left. */
    @Test
    public void endingACopyRefundsTheDaysLeft() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        PageJumpUtil.openPersonalHomeActivity(new OpenPersonalHomeParamBean(810001L, null, null, null, false, null, null, null, false, null));
        Activity home = Screens.openStarted();
        ViewPager2 pages = Screens.find(home.findViewById(android.R.id.content), ViewPager2.class);
        assertTrue(Screens.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 2, 10));
        pages.setCurrentItem(2, false);
        // A first visit lays guides over the page: a new user's taps on their mask take them away.
        Screens.tapGuidesAway(home, 0);
        View end = Screens.waitFor(() -> unsubscribe(home.findViewById(android.R.id.content)) != null, 10) ? unsubscribe(home.findViewById(android.R.id.content)) : null;
        // The row's extend button beside it shows its whole word.
        android.widget.TextView extend = ((View) end.getParent()).findViewById(com.evretra.bls.chat.R.id.tv_extend);
        int[] at = new int[2];
        extend.getLocationInWindow(at);
        assertTrue("extend ends at " + (at[0] + extend.getWidth()) + ", its text is " + extend.getLayout().getHeight() + " px high in " + extend.getHeight(),
                extend.isShown() && at[0] + extend.getWidth() <= home.getWindow().getDecorView().getWidth()
                && extend.getLayout().getHeight() + extend.getTotalPaddingTop() + extend.getTotalPaddingBottom() <= extend.getHeight());
        // The subscription row's button, where a finger finds it on the tab.
        Finger.tap(end);
        assertTrue("no detail from the server", Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
        Dialog ask = ShadowDialog.getLatestDialog();
        Finger.tap(ask.findViewById(com.evretra.bls.uilib.R.id.rtv_confirm));
        assertTrue("no refund", Screens.waitFor(() -> ShadowDialog.getLatestDialog() != ask && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("10"), 10));
    }

    /** The row's "unsubscribe" button that the subscription list wires (its group header has one too, unwired). */
    private static View unsubscribe(View v) {
        if (v.getId() == com.evretra.bls.chat.R.id.tv_unSubscription && v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (unsubscribe(((ViewGroup) v).getChildAt(i)) != null) return unsubscribe(((ViewGroup) v).getChildAt(i));
        return null;
    }
}
