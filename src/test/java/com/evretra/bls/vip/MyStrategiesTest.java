/*
 * Checks Ben's subscribed strategies from getMyStrategyList in three places: the list page, the AI
 * signals fragment's subscribed tab hosted on that page, and the detail page that the bull
 * strategy's row opens. open() starts the list by its router key, takes the recorded intent from
 * the shadow application and builds VipSubscriptionActivity from it. Each test therefore begins on
 * the same page. Rows are read as text lists through Screens.rowTexts and matched against the
 * figures data.json holds, so a failure message prints the rows that were actually shown.
 */
package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.vip.vipmain_ploybull_detail.VipPloyBullDetailActivity;
import com.evretra.bls.vip.vipmain_subscription.VipSubscriptionActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My subscribed strategies (VIP_ACTIVITY_SUBSCRIPTION_LIST, from Mine) from the server's getMyStrategyList. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MyStrategiesTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void bensSubscribedStrategyIsListed() {
        Screens.signIn("ben@example.com", "vip-pass");
        VipSubscriptionActivity page = open();
        RecyclerView list = ((BinderDataListView) page.findViewById(R.id.rv_content)).getRecyclerView();
        // The result is ignored; if the wait runs out, the row-count assertion below fails and
        // prints the rows.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10);
        List<List<String>> rows = Screens.rowTexts(list);
        // data.json: Ben subscribes to s301 and the bull strategy s303.
        assertEquals(rows.toString(), 2, rows.size());
        // yield 18.4 % and drawdown 6.2 %.
        assertTrue(rows.toString(), rows.toString().contains("Gold trend H4") && rows.get(0).containsAll(List.of("18.40", "6.20")));
        // Each row's unsubscribe button is there to tap.
        assertTrue("no row laid out", Screens.waitFor(() -> list.getChildCount() > 0, 5));
        Finger.whole(list.getChildAt(0).findViewById(R.id.tv_action));
    }

    /** The AI signals' subscribed tab (AI_SIGNAL_FRAGMENT_SUBSCRIBED, third page of AI_SIGNAL_FRAGMENT_SIGNAL) lists the same strategies. */
    @Test
    public void aiSignalsSubscribedTabListsBensStrategies() {
        Screens.signIn("ben@example.com", "vip-pass");
        Fragment signals = PageJumpUtil.getFragment("AI_SIGNAL_FRAGMENT_SIGNAL");
        // The fragment is added straight over the activity's content with commitNow, so
        // requireView works on the very next line.
        open().getSupportFragmentManager().beginTransaction().add(android.R.id.content, signals).commitNow();
        ((ViewPager2) signals.requireView().findViewById(R.id.viewpager2)).setCurrentItem(2, false);
        // Pauses before subscribed_rv is looked up, because it belongs to the page just selected.
        Screens.idle(3000);
        RecyclerView list = signals.requireView().findViewById(R.id.subscribed_rv);
        assertTrue("no rows laid out", Screens.waitFor(() -> Screens.rowTexts(list).size() == 2, 10));
        assertTrue(Screens.rowTexts(list).toString(), Screens.rowTexts(list).toString().contains("Bull copy: oil swing"));
    }

    /** The bull strategy's row opens its detail (VIP_ACTIVITY_BULL_PLOY_DETAIL) with the server's account and orders. */
    @Test
    public void bullRowOpensTheBullDetail() {
        Screens.signIn("ben@example.com", "vip-pass");
        VipSubscriptionActivity page = open();
        RecyclerView list = ((BinderDataListView) page.findViewById(R.id.rv_content)).getRecyclerView();
        Screens.waitFor(() -> Screens.rowTexts(list).size() == 2, 10);
        // A RecyclerView creates child views only for positions in layout, so the second row is
        // scrolled to before its view is searched for.
        list.scrollToPosition(1);
        // A one-slot array, because the lambda below may only capture effectively final locals.
        View[] bull = new View[1];
        Screens.waitFor(() -> {
            // Every poll rescans the laid-out children, so a row bound late is still found; the
            // last match wins.
            for (int i = 0; i < list.getChildCount(); i++) if (Screens.texts(list.getChildAt(i)).contains("Bull copy: oil swing")) bull[0] = list.getChildAt(i);
            return bull[0] != null;
        }, 10);
        Screens.tap(bull[0].findViewById(R.id.cl_root));
        Activity detail = Screens.openStarted();
        assertEquals(VipPloyBullDetailActivity.class, detail.getClass());
        RecyclerView rows = ((BinderDataListView) detail.findViewById(R.id.rv_data)).getRecyclerView();
        // data.json bullTickets of s303: 10000 in, 500 out; Ben subscribes, so the open ticket 880106 and the pending 880107 show.
        assertTrue("no orders from the server", Screens.waitFor(() -> Screens.rowTexts(rows).toString().contains("880106"), 15));
        String shown = Screens.rowTexts(rows).toString();
        // The amounts follow a full-width colon, so "：10000" is the money in and "：500" the money
        // out.
        assertTrue(shown, shown.contains("BRENT,XAUUSD") && shown.contains("：10000") && shown.contains("：500") && shown.contains("880107"));
        // The kinds of tickets (closed, positions, in and out) are tabs a finger reaches above the orders.
        Screens.waitFor(() -> {
            // While tab_chart is not in the hierarchy, each poll scrolls the order list down 300
            // pixels to bring more of it into layout.
            if (detail.findViewById(R.id.tab_chart) == null) rows.scrollBy(0, 300);
            return detail.findViewById(R.id.tab_chart) != null;
        }, 10);
        Finger.reach(detail.findViewById(R.id.tab_chart));
    }

    /**
     * Starts the list through its router key with no extras and builds the activity from the
     * intent the router recorded.
     */
    private static VipSubscriptionActivity open() {
        SimpleRouter.getInstance().startActivity("VIP_ACTIVITY_SUBSCRIPTION_LIST", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipSubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VipSubscriptionActivity.class, intent).setup().get();
    }
}
