package com.evretra.bls.market.detail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.MarketToolbar;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 34: a symbol's quote page (MarketDetailV2Activity, route MARKET_DETAIL_ACTIVITY_V2); job 32: its star asks a signed-out user to sign in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
public class MarketDetailTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void detailShowsTheSymbolsQuoteFromTheServer() {
        PageJumpUtil.startMarketDetail("XAUUSD");
        Activity detail = Screens.openStarted();
        String shown = Screens.waitForText(detail, "Gold");
        assertTrue(shown, shown.contains("Gold") && shown.contains("XAUUSD"));
    }

    @Test
    public void starWithoutSignInOpensTheLoginScreen() {
        PageJumpUtil.startMarketDetail("XAUUSD");
        Activity detail = Screens.openStarted();
        Screens.waitForText(detail, "Gold");
        star(detail).performClick();
        Screens.idle(1000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));
    }

    /** The star of the quote page's toolbar (rows of the page carry views with the same id). */
    private static ImageView star(Activity detail) {
        return Screens.find(detail.getWindow().getDecorView(), MarketToolbar.class).findViewById(R.id.iv_select);
    }
}
