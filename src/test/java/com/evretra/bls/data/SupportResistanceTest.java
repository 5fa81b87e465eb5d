package com.evretra.bls.data;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.Screens;
import com.evretra.bls.data.market.support.main.view.SupportingResistanceActivity;
import com.evretra.bls.news.NewsScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 84, support and resistance levels: SupportingResistanceActivity lists the server's pivot tables by symbol. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class SupportResistanceTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void levelsOfTheServersSymbolsAreListed() {
        SupportingResistanceActivity.openSelf(NewsScreens.openHome());
        Activity levels = Screens.openStarted();
        String shown = Screens.waitForText(levels.getWindow().getDecorView(), "XAUUSD");
        assertTrue(shown, shown.contains("XAUUSD") && shown.contains("EURUSD"));
    }
}
