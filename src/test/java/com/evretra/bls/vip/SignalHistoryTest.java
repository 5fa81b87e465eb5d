package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.evretra.bls.vip.signal.history.view.SignalHistoryActivity;
import com.evretra.bls.vip.signal.past.view.SignalPastAdapter;
import com.evretra.bls.vip.utils.PloyCommonApiUtils;
import com.evretra.bls.uilib.widget.BlsDataListView;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A strategy's signal history (PageJumpUtil.toSignalHistory, from the subscribed-strategy list) from getHistorySignalList, and its past signals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class SignalHistoryTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json s301: member-only signal 7001 (buy at 2348.00, open) and five closed free ones, an opening and a closing row each (7003: sell at 2362.00, closed at 2344.50). */
    @Test
    public void memberSeesEverySignalOfTheStrategy() {
        Screens.signIn("ben@example.com", "vip-pass");
        List<List<String>> rows = open("s301");
        assertEquals(rows.toString(), 11, rows.size());
        assertTrue(rows.toString(), rows.toString().contains("2348.00") && rows.toString().contains("2344.50"));
    }

    /** Ana is no member: the member-only signal stays out of her history. */
    @Test
    public void nonMemberSeesOnlyTheFreeSignal() {
        Screens.signIn("ana@example.com", "demo1234");
        List<List<String>> rows = open("s301");
        assertEquals(rows.toString(), 10, rows.size());
        assertTrue(rows.toString(), !rows.toString().contains("2348.00") && rows.toString().contains("2362.00"));
    }

    /**
     * The strategy's past signals (its detail's suggestion list, PloyCommonApiUtils.toSignalPast) are the closings, newest
     * first. Ana does not subscribe to s301: the four newest stay behind a lock row, the fifth (7007, closed at 2303.50) shows.
     */
    @Test
    public void pastSignalsAreTheClosedOnes() {
        Screens.signIn("ana@example.com", "demo1234");
        HistorySingleBean strategy = new HistorySingleBean();
        strategy.setStrategyId("s301");
        strategy.setStrategyName("Gold trend H4");
        PloyCommonApiUtils.toSignalPast(strategy);
        Activity page = Screens.openStarted();
        RecyclerView list = ((BlsDataListView) page.findViewById(R.id.recycler)).getRecyclerView();
        assertTrue("no past signals from the server", Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("XAUUSD"), 10));
        List<List<String>> rows = Screens.rowTexts(list);
        rows.removeIf(r -> !r.contains("XAUUSD"));
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("2303.50"));
        assertTrue(NewsScreens.adapter(list, SignalPastAdapter.class).getDatas().get(0).isLock());
    }

    private static List<List<String>> open(String strategyId) {
        PageJumpUtil.toSignalHistory(strategyId, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignalHistoryActivity.class.getName(), intent.getComponent().getClassName());
        SignalHistoryActivity page = Robolectric.buildActivity(SignalHistoryActivity.class, intent).setup().get();
        // data.json s301 yields 18.4 %.
        TextView yield = page.findViewById(R.id.rate_yield);
        assertTrue("no strategy from the server", Screens.waitFor(() -> "+18.40%".contentEquals(yield.getText()), 10));
        // The strategy's figures, and its first signal under them, lie on the screen.
        Finger.whole(yield);
        RecyclerView shown = ((BlsDataListView) page.findViewById(R.id.recycler)).getRecyclerView();
        assertTrue("no signal row on the screen", Screens.waitFor(() -> shown.getChildCount() > 0, 5));
        Rect row = new Rect();
        assertTrue("the first signal is off the screen", shown.getChildAt(0).getGlobalVisibleRect(row) && row.height() == shown.getChildAt(0).getHeight());
        List<List<String>> rows = Screens.rowTexts(((BlsDataListView) page.findViewById(R.id.recycler)).getRecyclerView());
        rows.removeIf(r -> !r.contains("XAUUSD"));
        return rows;
    }
}
