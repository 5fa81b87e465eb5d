package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.login.logintype.logintypemain.view.LoginTypeActivity;
import com.evretra.bls.mine.login.logintype.phonelogin.view.PhoneLoginFragment;
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.vip.buy.view.VipBuyActivity;
import com.evretra.bls.vip.signal.past.view.SignalPastActivity;
import com.evretra.bls.vip.vipmain_ploy_detail.VipPloyDetailActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The subscribe page and a VIP strategy's detail (PageJumpUtil.startPloyDetail, push 14) from getStrategyDetailById; subscribing is for members. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class StrategyDetailTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * The subscribe page (router SIGNA_MAIN_FRAGMENT_SUBSCRIPTION, getMySubscribeList): Ana copies s303's signal account
     * 7701 (data.json copyFollows), so the bull strategy and its five signals are hers; she subscribes to none.
     */
    @Test
    public void subscribePageListsTheUsersStrategies() {
        Screens.signIn("ana@example.com", "demo1234");
        // Shown over a light screen of the app (its VIP tab is no bottom tab here).
        SimpleRouter.getInstance().startActivity("VIP_ACTIVITY_SUBSCRIPTION_LIST", null);
        FragmentActivity host = (FragmentActivity) Screens.openStarted();
        Fragment page = PageJumpUtil.getFragment("SIGNA_MAIN_FRAGMENT_SUBSCRIPTION");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = ((BlsDataListView) page.requireView().findViewById(R.id.recycler)).getRecyclerView();
        assertTrue("no strategies from the server", Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Bull copy: oil swing"), 10));
        assertFalse(Screens.rowTexts(list).toString(), Screens.rowTexts(list).toString().contains("Gold trend H4"));
        assertEquals("5", ((TextView) page.requireView().findViewById(R.id.tvSignalTime)).getText().toString());
    }

    /** Ben subscribes to s301 (middle risk): the risk's name stays in sight above the block of the newest signal. */
    @Test
    public void subscribedRowShowsTheRiskAboveTheNewestSignal() {
        Screens.signIn("ben@example.com", "vip-pass");
        // As the VIP tab does: pushed quotes then reach the VIP pages.
        ZmqHelper.getInstance().init();
        SimpleRouter.getInstance().startActivity("VIP_ACTIVITY_SUBSCRIPTION_LIST", null);
        FragmentActivity host = (FragmentActivity) Screens.openStarted();
        Fragment page = PageJumpUtil.getFragment("SIGNA_MAIN_FRAGMENT_SUBSCRIPTION");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = ((BlsDataListView) page.requireView().findViewById(R.id.recycler)).getRecyclerView();
        assertTrue("no strategies from the server", Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Gold trend H4"), 10));
        View row = Finger.row(list, "Gold trend H4");
        View risk = row.findViewById(R.id.tv_risk);
        Finger.whole(risk);
        assertTrue("the risk's name is covered by the newest signal", risk.getBottom() <= row.findViewById(R.id.groupBg).getTop());
        // The row opens the strategy's detail: he subscribes, so its newest signal shows with no lock over it.
        Finger.tap(risk);
        android.app.Activity detail = Screens.openStarted();
        assertTrue("no newest signal", Screens.waitFor(() -> detail.findViewById(R.id.noData) != null && !detail.findViewById(R.id.noData).isShown(), 10));
        assertFalse("a subscriber sees the lock", detail.findViewById(R.id.lockGroup).isShown());
        Finger.whole(detail.findViewById(R.id.tradeDirection));
        // Another page's symbol (Bitcoin, near 64000) is pushed too: the open gold signal's price and return keep to gold.
        TextView price = detail.findViewById(R.id.endPrice);
        TextView rate = detail.findViewById(R.id.returnRate);
        EventBus.getDefault().post(new MarketZeroSubEvent(new ArrayList<>(List.of("BTCUSDT")), true));
        Screens.idle(3000);
        float shown = Float.parseFloat(price.getText().toString().replace(",", ""));
        assertTrue("another symbol's price: " + price.getText() + " " + rate.getText(), shown > 2000 && shown < 3000);
    }

    /** Ben's Bull copy s303 (newest signal: BRENT bought at 83.20, open): its price and return follow BRENT's pushes, not Bitcoin's. */
    @Test
    public void bullDetailPriceFollowsItsSignalsSymbol() {
        Screens.signIn("ben@example.com", "vip-pass");
        ZmqHelper.getInstance().init();
        SimpleRouter.getInstance().startActivity("VIP_ACTIVITY_SUBSCRIPTION_LIST", null);
        FragmentActivity host = (FragmentActivity) Screens.openStarted();
        Fragment page = PageJumpUtil.getFragment("SIGNA_MAIN_FRAGMENT_SUBSCRIPTION");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = ((BlsDataListView) page.requireView().findViewById(R.id.recycler)).getRecyclerView();
        assertTrue("no strategies from the server", Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Bull copy: oil swing"), 10));
        Finger.tap(Finger.row(list, "Bull copy: oil swing"));
        android.app.Activity detail = Screens.openStarted();
        assertTrue("no newest signal", Screens.waitFor(() -> detail.findViewById(R.id.endPrice) != null && ((TextView) detail.findViewById(R.id.endPrice)).length() > 0, 15));
        TextView price = detail.findViewById(R.id.endPrice);
        TextView rate = detail.findViewById(R.id.returnRate);
        String first = price.getText() + " " + rate.getText();
        assertTrue("BRENT's pushes don't reach: " + first, Screens.waitFor(() -> !first.startsWith(price.getText() + " ") && !first.endsWith(" " + rate.getText()), 15));
        // Another page's symbol (Bitcoin, near 64000) is pushed then: the price keeps to BRENT.
        EventBus.getDefault().post(new MarketZeroSubEvent(new ArrayList<>(List.of("BTCUSDT")), true));
        Screens.waitFor(() -> Float.parseFloat(price.getText().toString().replace(",", "")) > 100, 5);
        assertTrue("another symbol's price: " + price.getText() + " " + rate.getText(), Float.parseFloat(price.getText().toString().replace(",", "")) < 100);
    }

    /** A new account (signed in by a code to a phone the server does not know) has no strategies: the page recommends the server's. */
    @Test
    public void newUserWithNoStrategiesSeesTheRecommendations() {
        PageJumpUtil.startLogin(0);
        LoginTypeActivity.openSelf(Screens.openStarted(), LoginTypeActivity.SIGN_IN);
        View phone = ((FragmentActivity) Screens.openStarted()).getSupportFragmentManager().getFragments().stream()
                .filter(PhoneLoginFragment.class::isInstance).findFirst().get().requireView();
        phone.findViewById(R.id.tv_change).performClick();
        Screens.waitFor(() -> "+1".contentEquals(((TextView) phone.findViewById(R.id.tv_mine_phone_country_code)).getText()), 10);
        ((EditText) phone.findViewById(R.id.et_mine_edit_phone_number)).setText("5550164");
        phone.findViewById(R.id.tv_get_code).performClick();
        assertTrue("not signed in", Screens.waitFor(LoginUtil::isLogin, 20));
        SimpleRouter.getInstance().startActivity("VIP_ACTIVITY_SUBSCRIPTION_LIST", null);
        FragmentActivity host = (FragmentActivity) Screens.openStarted();
        Fragment page = PageJumpUtil.getFragment("SIGNA_MAIN_FRAGMENT_SUBSCRIPTION");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = ((BlsDataListView) page.requireView().findViewById(R.id.recycler)).getRecyclerView();
        // data.json's strategies, s301 among them.
        assertTrue("no recommendations: " + Screens.texts(page.requireView()), Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Gold trend H4"), 10));
        // The header's way to the strategies, then the third recommendation's subscribe button, scrolled into sight.
        Finger.whole(page.requireView().findViewById(R.id.stv_subscribe));
        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(2);
        assertTrue("the third recommendation is not laid out", third != null);
        View subscribe = third.itemView.findViewById(R.id.subscribe);
        Finger.whole(subscribe);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Screens.tap(subscribe);
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** Ana is no member: subscribing takes her to the membership purchase page, and she stays a normal user. */
    @Test
    @SuppressWarnings("unchecked")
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
        // The detail carries its newest signal that Ana may see (7002, free), so the "past" link opens the past signals.
        // The subscribe bar stays under the list; the link is in the newest signal's row, scrolled into sight.
        Finger.whole(subscribe);
        Screens.tap(subscribe);
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LoginUtil.isVip());
        // The first-visit guide scrolled the list to the overview: back up to the newest signal's row.
        list.scrollToPosition(1);
        Screens.idle(200);
        View past = page.findViewById(R.id.ploy_recent_history);
        Finger.whole(past);
        Screens.tap(past);
        Intent pastPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignalPastActivity.class.getName(), pastPage.getComponent().getClassName());
        // s301 has one closed signal (7003: sold at 2362.00, closed at 2344.50, +0.74 %): its yield and win-rate charts
        // (getYieldCurveList, getStrategyKlineById) draw that point.
        PageJumpUtil.startPloyDetail("s301");
        VipPloyDetailActivity gold = Screens.open(VipPloyDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView rows = ((BinderDataListView) gold.findViewById(R.id.rv_data)).getRecyclerView();
        // Once seen, the point counts: a row built anew is not always bound the same, and the wait asks once more at its end.
        boolean[] drawn = {false};
        assertTrue("no chart from the server", Screens.waitFor(() -> {
            // Each row as the adapter builds it (the test window is too short to lay them all out).
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
            for (int i = 0; i < a.getItemCount() && !drawn[0]; i++) {
                RecyclerView.ViewHolder h = a.createViewHolder(rows, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                LineChart c = Screens.find(h.itemView, LineChart.class);
                drawn[0] = c != null && c.getData() != null && c.getData().getEntryCount() > 0 && Math.abs(c.getData().getYMax() - 0.74f) < 0.01f;
            }
            return drawn[0];
        }, 10));
    }

    /** Ben, a member, sees s301's yield distribution from its first group of bars on: the chart's axis starts where they start. */
    @Test
    @SuppressWarnings("unchecked")
    public void yieldDistributionShowsItsFirstBars() {
        Screens.signIn("ben@example.com", "vip-pass");
        PageJumpUtil.startPloyDetail("s301");
        VipPloyDetailActivity page = Screens.open(VipPloyDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView rows = ((BinderDataListView) page.findViewById(R.id.rv_data)).getRecyclerView();
        BarChart[] bars = {null};
        assertTrue("no distribution from the server", Screens.waitFor(() -> {
            // Each row as the adapter builds it, as the yield chart test above reads it.
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
            for (int i = 0; i < a.getItemCount() && bars[0] == null; i++) {
                RecyclerView.ViewHolder h = a.createViewHolder(rows, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                Screens.idle(100);
                BarChart c = h.itemView.findViewById(R.id.multi_bar_time_chart_view);
                if (c != null && c.getData() != null && c.getData().getEntryCount() > 0) bars[0] = c;
            }
            return bars[0] != null;
        }, 10));
        assertTrue("the first bars lie left of the axis", bars[0].getData().getXMin() >= bars[0].getXAxis().getAxisMinimum());
    }
}
