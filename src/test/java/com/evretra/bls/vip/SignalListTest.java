package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.ai.signalStatistics.SignalStatisticsActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ended AI signals of the last week (SignalStatisticsActivity, deep link 50) from the server's getSignalList. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class SignalListTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void lastWeeksEndedSignalIsListedWithItsPrices() {
        SignalStatisticsActivity page = open();
        RecyclerView list = page.findViewById(R.id.rv_data);
        assertTrue("no rows", Screens.waitFor(() -> list.getAdapter().getItemCount() > 0, 10));
        List<List<String>> rows = Screens.rowTexts(list);
        // data.json: only signal 7003 (s301, XAUUSD, sell at 2362.0, closed at 2344.5) was given out in the last full week (about 7 days ago).
        assertEquals(1, rows.size());
        List<String> row = rows.get(0);
        assertTrue(row.toString(), row.containsAll(List.of("ID: S7003", "XAUUSD", "Gold trend H4", "SELL", "+175.0")));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.endsWith("2362.00")) && row.stream().anyMatch(t -> t.endsWith("2344.50")));
        // The row, as the page lays it out: the direction beside the symbol, the open price on the row of its points.
        View card = Finger.row(list, "Gold trend H4");
        Finger.reach(card.findViewById(R.id.point));
        Finger.beside(card.findViewById(R.id.tradeDirection), card.findViewById(R.id.stockName));
        Finger.beside(card.findViewById(R.id.openPrice), card.findViewById(R.id.point));
        // The target (or close) price stands beside the open price, or under it when the row is too narrow for both.
        Finger.reach(card.findViewById(card.findViewById(R.id.targetPrice).isShown() ? R.id.targetPrice : R.id.targetPriceVertical));
    }

    private static SignalStatisticsActivity open() {
        PageJumpUtil.toSignalStatistics("2");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignalStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SignalStatisticsActivity.class, intent).setup().get();
    }
}
