package com.evretra.bls.data;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.data.market.support.main.view.SupportingResistanceActivity;
import com.evretra.bls.news.NewsScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Support and resistance levels: SupportingResistanceActivity lists the server's pivot tables by symbol and shares them. */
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
        // The title bar names the page and holds the method switch and the share button within a finger's reach.
        Finger.reach(levels.findViewById(com.evretra.bls.macrodata.R.id.tv_title));
        Finger.reach(levels.findViewById(com.evretra.bls.macrodata.R.id.tv_title_type));
        // The share holds the standard levels of the sixth symbol, as the presenter reads them.
        Finger.tap(levels.findViewById(com.evretra.bls.macrodata.R.id.iv_right1));
        assertTrue("no share dialog", Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5));
    }
}
