package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.vip.buy.view.VipBuyActivity;
import com.evretra.bls.vip.vipmain_ploy_detail.VipPloyDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 64: a VIP strategy's detail (PageJumpUtil.startPloyDetail, push 14) from getStrategyDetailById; subscribing is for members. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class StrategyDetailTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Ana is no member: subscribing takes her to the membership purchase page, and she stays a normal user. */
    @Test
    public void subscribingAsNonMemberLeadsToTheMembershipPage() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startPloyDetail("s302");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VipPloyDetailActivity page = Robolectric.buildActivity(VipPloyDetailActivity.class, intent).setup().get();
        View subscribe = page.findViewById(R.id.tvSubscribe);
        RecyclerView list = ((BinderDataListView) page.findViewById(R.id.rv_data)).getRecyclerView();
        assertTrue("no detail from the server", Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Euro range M30"), 10));
        String shown = Screens.rowTexts(list).toString();
        // data.json s302: "Euro range M30", yield 7.9 %, drawdown 2.8 %.
        assertTrue(shown, shown.contains("Euro range M30") && shown.contains("+7.90%") && shown.contains("2.80%"));
        subscribe.performClick();
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LoginUtil.isVip());
    }
}
