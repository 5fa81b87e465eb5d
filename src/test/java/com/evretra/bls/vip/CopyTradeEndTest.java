package com.evretra.bls.vip;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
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

/** Job 73: ending a copy from my home's subscriptions tab (getSubscribeAccountDetail, then unSubscribeAccount): the unused price comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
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
        View end = Screens.waitFor(() -> unsubscribe(layOut(home.findViewById(android.R.id.content))) != null, 10) ? unsubscribe(home.findViewById(android.R.id.content)) : null;
        Screens.tap(end);
        assertTrue("no detail from the server", Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
        Dialog ask = ShadowDialog.getLatestDialog();
        Screens.tap(ask.findViewById(com.evretra.bls.uilib.R.id.rtv_confirm));
        assertTrue("no refund", Screens.waitFor(() -> ShadowDialog.getLatestDialog() != ask && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("10"), 10));
    }

    /** The lists with a screen's size (the test window leaves the pager's pages none). */
    private static View layOut(View v) {
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 4000);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) layOut(((ViewGroup) v).getChildAt(i));
        return v;
    }

    /** The row's "unsubscribe" button that the subscription list wires (its group header has one too, unwired). */
    private static View unsubscribe(View v) {
        if (v.getId() == com.evretra.bls.chat.R.id.tv_unSubscription && v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (unsubscribe(((ViewGroup) v).getChildAt(i)) != null) return unsubscribe(((ViewGroup) v).getChildAt(i));
        return null;
    }
}
