package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.db.subscribe.SubscribeStatusDao;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.module.common.event.HomeTabChangeEvent;
import com.evretra.bls.uilib.module.common.event.TabChangeEvent;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.bls.vip.ai.last.sub.AiSignalLastFragment;
import com.evretra.bls.vip.ai.last.sub.AiSignalRvAdapter;
import com.evretra.bls.uilib.utils.push.business.MessageDisposeHelper;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The latest AI signals, and following one, (tab 24 under the quotes tab's signal tab) from getSignalList; the signal page's strategies of the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AiSignalLatestTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json: the open signals 7001 (XAUUSD, Gold trend H4) and 7002 (EURUSD, Euro range M30) are listed; following one asks for sign-in. */
    @Test
    public void latestSignalsComeFromTheServer() {
        Activity home = NewsScreens.openHome();
        Screens.homeGuideAway(home);
        Screens.leaveFirstRunScreens();
        // Its tab: quotes (5), their signal tab (11), its latest sub tab (24), switched as the app's tab events do.
        EventBusUtil.post(new HomeTabChangeEvent(5));
        EventBusUtil.postSticky(new TabChangeEvent(5, 11));
        EventBusUtil.postSticky(new TabChangeEvent(11, 24));
        View tab = NewsScreens.fragmentView(home, AiSignalLastFragment.class);
        assertTrue("no signals from the server", Screens.waitFor(() -> NewsScreens.filledList(tab) != null, 10));
        RecyclerView list = NewsScreens.filledList(tab);
        String rows = Screens.rowTexts(list).toString();
        assertTrue(rows, rows.contains("Gold trend H4") && rows.contains("Euro range M30"));

        // The statistics card above the list: each figure under its title, and the signal count opens the statistics page.
        View card = home.findViewById(R.id.signalStatistics);
        Finger.reach(card.findViewById(R.id.tv_first_title));
        Finger.reach(card.findViewById(R.id.tvTotalProfitLoss));
        Finger.whole(card.findViewById(R.id.tv_three_title));
        Finger.tap(card.findViewById(R.id.llTotal));
        Intent stats = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(stats), stats != null && stats.getComponent().getClassName().endsWith("SignalStatisticsActivity"));

        // The rows lie in the pull-to-refresh list, under the symbol filter, in reach.
        Finger.inside(list, R.id.smartRefresh);
        View gold = Finger.row(list, "Gold trend H4");
        Finger.reach(gold);
        Finger.reach(tab.findViewById(R.id.tv_signal_filter));
        // A row reads as a card: the direction beside the symbol, the open price on the row of its points.
        Finger.beside(gold.findViewById(R.id.tradeDirection), gold.findViewById(R.id.stockName));
        Finger.beside(gold.findViewById(R.id.openPrice), gold.findViewById(R.id.point));
        // The target (or close) price stands beside the open price, or under it when the row is too narrow for both.
        Finger.reach(gold.findViewById(gold.findViewById(R.id.targetPrice).isShown() ? R.id.targetPrice : R.id.targetPriceVertical));

        // Following a signal needs a signed-in user: the row's button, tapped on the page, leads to the login screen.
        View follow = gold.findViewById(R.id.subscribe).getVisibility() == View.VISIBLE
                ? gold.findViewById(R.id.subscribe) : gold.findViewById(R.id.followBtn);
        Finger.tap(follow);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains("Login"));
    }

    /** The AI signal page (router AI_SIGNAL_MAIN_FRAGMENT_SIGNAL, tab 83) keeps Ben's strategies (v2/getUserStrategyIdList): s301 and s303. */
    @Test
    public void aiSignalPageLoadsTheUsersStrategies() {
        Screens.signIn("ben@example.com", "vip-pass");
        FragmentActivity home = (FragmentActivity) NewsScreens.openHome();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PageJumpUtil.getFragment("AI_SIGNAL_MAIN_FRAGMENT_SIGNAL")).commitNow();
        assertTrue("no strategies from the server", Screens.waitFor(() -> SubscribeStatusDao.INSTANCE.findById("s303") != null, 10));
        assertTrue(SubscribeStatusDao.INSTANCE.findById("s301") != null && SubscribeStatusDao.INSTANCE.findById("s302") == null);
    }

    /** A push (type 23, as the push receiver hands it on) closes the open signal 7002 while the list's end is in sight: the row moves among the closed ones. */
    @Test
    public void pushedCloseMovesTheOpenSignalAmongTheClosed() throws Exception {
        Activity home = NewsScreens.openHome();
        Screens.homeGuideAway(home);
        Screens.leaveFirstRunScreens();
        EventBusUtil.post(new HomeTabChangeEvent(5));
        EventBusUtil.postSticky(new TabChangeEvent(5, 11));
        EventBusUtil.postSticky(new TabChangeEvent(11, 24));
        View tab = NewsScreens.fragmentView(home, AiSignalLastFragment.class);
        assertTrue("no closed signals from the server", Screens.waitFor(() -> NewsScreens.filledList(tab) != null
                && NewsScreens.filledList(tab).getAdapter().getItemCount() > 4, 10));
        RecyclerView list = NewsScreens.filledList(tab);
        // The user scrolls down to the list's end, the oldest closed signals.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) { list.scrollBy(0, list.getHeight() / 2); Screens.idle(200); }
        String signal = new JSONObject().put("signalId", "7002").put("strategyId", "s302").put("symbol", "EURUSD").put("stockId", "EURUSD")
                .put("ticketType", 1).put("positionType", 2).put("digits", 5).put("openPrice", 1.085).put("closePrice", 1.081).toString();
        String data = new JSONObject().put("signalId", "7002").put("strategyId", "s302").put("strategyName", "Euro range M30").put("signal", signal).toString();
        MessageDisposeHelper.disposeCustom(new JSONObject().put("attach", new JSONObject().put("type", 23).put("data", data)).toString(), "", "");
        AiSignalRvAdapter adapter = (AiSignalRvAdapter) list.getAdapter();
        assertTrue("the push did not close 7002", Screens.waitFor(() -> adapter.getDatas().stream().anyMatch(s -> "7002".equals(s.getSignalId()) && s.getPositionType() == 2), 10));
        Screens.idle(1000);
        // Each row laid out on the page stands at a place the adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) assertTrue(list.getChildAdapterPosition(list.getChildAt(i)) < adapter.getItemCount());
    }
}
