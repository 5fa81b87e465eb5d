package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.JumpUtils;
import com.evretra.bls.vip.ai.strategy.StrategyDetailActivity;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 70: an AI strategy's home (deep link 36, StrategyDetailActivity) from getStrategyHome. */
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
    }
}
