package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.JumpUtils;
import com.evretra.bls.vip.ai.signalStatistics.detail.SignalStatisticsDetailActivity;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 71: the signal statistics detail (deep link 50, SignalStatisticsDetailActivity) from getStrategyPerformance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class SignalStatisticsDetailTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json: three strategies and seventeen signals. */
    @Test
    public void headerCountsComeFromTheServer() {
        JumpUtils.jump(50, Map.of());
        Activity page = Screens.openStarted();
        assertEquals(SignalStatisticsDetailActivity.class, page.getClass());
        TextView strategies = page.findViewById(R.id.strategyCount);
        assertTrue("no statistics from the server", Screens.waitFor(() -> "3".contentEquals(strategies.getText()), 10));
        assertEquals("17", ((TextView) page.findViewById(R.id.signalCount)).getText().toString());
    }
}
