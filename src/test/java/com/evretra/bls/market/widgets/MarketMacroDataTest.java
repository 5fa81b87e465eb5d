package com.evretra.bls.market.widgets;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import java.util.HashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 49: the market widget under a data page: the hourly K-line of the pair (MarketMacroDataFragment) in the order-book screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MarketMacroDataTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void orderBookShowsThePairsLastHourlyBarFromTheServer() {
        // As the top-trader ranking's order-book entry opens it.
        PageJumpUtil.startPendAndPosition(new HashMap<String, String>());
        Activity book = Screens.openStarted();
        String shown = Screens.waitForText(book, "Open 1.");
        // EUR/USD's last hourly bar: open, high, low and close at the decimals of the first close's text (the pair's 5, fewer
        // when that close ends in zeros), stamped with this year.
        TextView value = book.findViewById(R.id.tv_value);
        assertTrue(shown, value.getText().toString().matches("Open 1\\.0\\d{1,4} Close 1\\.0\\d{1,4} High 1\\.0\\d{1,4} Low 1\\.0\\d{1,4}"));
        // Each figure stands under its own word: the high tops open and close, the low lies under them.
        String[] f = value.getText().toString().split(" ");
        double open = Double.parseDouble(f[1]), close = Double.parseDouble(f[3]), high = Double.parseDouble(f[5]), low = Double.parseDouble(f[7]);
        assertTrue(shown, high >= Math.max(open, close) && Math.min(open, close) >= low);
        String time = ((TextView) book.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.contains(String.valueOf(java.time.Year.now().getValue())));
    }
}
