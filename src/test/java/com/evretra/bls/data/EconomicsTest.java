package com.evretra.bls.data;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 77, my macro-indicator list: EconomicsMainActivity's first tab shows the signed-in user's indicators from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class EconomicsTest {

    @After
    public void closeScreens() {
        NewsScreens.closeAll();
    }

    @Test
    public void myIndicatorsComeFromTheServer() {
        NewsScreens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.jumpMacroeconomicsMainPage();
        Activity macro = NewsScreens.openStarted();
        String shown = NewsScreens.waitForText(macro.getWindow().getDecorView(), "Nonfarm Payrolls");
        assertTrue(shown, shown.contains("Nonfarm Payrolls") && shown.contains("Unemployment Rate") && !shown.contains("BoJ Policy Rate"));
    }
}
