/*
 * Signs in, opens the watchlist, then starts the position detail of order 90001 on account 501
 * through MockTradingActivity.Companion.startPositionDetail. It changes the take profit from
 * 2400.0 to 2410.0, saves, and waits for the screen to finish. It then starts the same position
 * again and expects 2410.0 there. The order matters: reopening before the save has finished could
 * show the old take profit.
 */
package com.evretra.bls.market.mocktrading;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmocktrading.view.MockTradingActivity;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Modify a position of the linked account (MockTradingActivity.startPositionDetail, as the watchlist's
 * orders list opens it; that list itself waits for the IM sign-in, which only the Flutter side reports).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class PositionDetailTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void positionsTakeProfitIsChangedOnTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketMainActivity();
        Activity watchlist = Screens.openStarted();
        Screens.waitForText(watchlist, "EURUSD");
        // data.json "ct4Positions": order 90001 of account 501, 0.1 lots XAUUSD bought at 2338.5, take profit 2400.
        MockTradingActivity.Companion.startPositionDetail(watchlist, "90001", 501L);
        Activity position = Screens.openStarted();
        String shown = Screens.waitForText(position, "2338.50");
        assertTrue(shown, shown.contains("#90001") && shown.contains("0.10") && shown.contains("2400.0"));
        ((EditText) position.findViewById(R.id.et_tp)).setText("2410.0");
        Screens.idle(1000);
        Finger.tap(position.findViewById(R.id.tv_position_save));
        // Polls for up to 15 s (15_000_000_000 ns) of monotonic wall-clock time, idling 200 ms
        // each round, until the save finishes the screen.
        for (long end = System.nanoTime() + 15_000_000_000L; !position.isFinishing() && System.nanoTime() < end; ) Screens.idle(200);
        assertTrue("the position screen stayed open", position.isFinishing());

        // A second detail page is started for the same order and account, so the check reads the
        // position again rather than the edited field.
        MockTradingActivity.Companion.startPositionDetail(watchlist, "90001", 501L);
        shown = Screens.waitForText(Screens.openStarted(), "2410.0");
        assertTrue(shown, shown.contains("2410.0"));
    }
}
