package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.JumpUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.evretra.bls.vip.ai.strategy.StrategyDetailActivity;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An AI strategy's home (deep link 36, StrategyDetailActivity) from getStrategyHome; the strategies' ranking (getStrategyRanking). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AiStrategyHomeTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json s301: six signals (7001, 7003-7007), one subscriber (Ben), and a place among the three strategies. */
    @Test
    public void strategyHomeShowsTheServersFigures() {
        JumpUtils.jump(36, Map.of("id", "s301"));
        Activity page = Screens.openStarted();
        assertEquals(StrategyDetailActivity.class, page.getClass());
        TextView name = page.findViewById(R.id.tv_name);
        assertTrue("no strategy from the server", Screens.waitFor(() -> "Gold trend H4".contentEquals(name.getText()), 10));
        assertEquals("6", ((TextView) page.findViewById(R.id.tv_signal_count)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_subscribe_data)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_ranking)).getText().toString().matches("[123]"));
        // The figures stand with their names in the page's header, the subscribe button and the tabs in reach.
        Finger.inside(name, R.id.srl_root);
        Finger.beside(page.findViewById(R.id.tv_signal_text), page.findViewById(R.id.tv_signal_count));
        Finger.beside(page.findViewById(R.id.tv_subscribe_text), page.findViewById(R.id.tv_subscribe_data));
        Finger.beside(page.findViewById(R.id.tv_ranking_text), page.findViewById(R.id.tv_ranking));
        Finger.whole(page.findViewById(R.id.tv_focus));
        Finger.reach(page.findViewById(R.id.indicator));
        Finger.reach(page.findViewById(R.id.viewpager2));
        // Ben, its subscriber, is offered to unsubscribe.
        Screens.signIn("ben@example.com", "vip-pass");
        JumpUtils.jump(36, Map.of("id", "s301"));
        TextView focus = Screens.openStarted().findViewById(R.id.tv_focus);
        String unsubscribe = page.getString(R.string.vip_strategy_unSubscription);
        assertTrue(focus.getText().toString(), Screens.waitFor(() -> unsubscribe.contentEquals(focus.getText()), 10));
    }

    /** The ranking (second page of the AI signals): each strategy's row names its profit and win rate beside the figures. */
    @Test
    public void rankingRowsNameTheirFigures() {
        Screens.signIn("ben@example.com", "vip-pass");
        // Shown over a light screen of the app, as the AI signals page of the user's strategies.
        SimpleRouter.getInstance().startActivity("VIP_ACTIVITY_SUBSCRIPTION_LIST", null);
        FragmentActivity host = (FragmentActivity) Screens.openStarted();
        Fragment signals = PageJumpUtil.getFragment("AI_SIGNAL_FRAGMENT_SIGNAL");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, signals).commitNow();
        ((ViewPager2) signals.requireView().findViewById(R.id.viewpager2)).setCurrentItem(1, false);
        assertTrue("no ranking from the server", Screens.waitFor(() -> signals.requireView().findViewById(R.id.ranking_rv) != null
                && Screens.texts(signals.requireView().findViewById(R.id.ranking_rv)).contains("Gold trend H4"), 10));
        RecyclerView list = signals.requireView().findViewById(R.id.ranking_rv);
        View row = Finger.row(list, "Gold trend H4");
        Finger.beside(row.findViewById(R.id.profit_loss), row.findViewById(R.id.tv_profit));
        Finger.beside(row.findViewById(R.id.tv_win_rate), row.findViewById(R.id.tv_win));
    }
}
