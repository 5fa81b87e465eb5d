package com.evretra.bls.data;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.Screens;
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
        Screens.closeAll();
    }

    @Test
    public void myIndicatorsComeFromTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.jumpMacroeconomicsMainPage();
        Activity macro = Screens.openStarted();
        String shown = Screens.waitForText(macro.getWindow().getDecorView(), "Nonfarm Payrolls");
        assertTrue(shown, shown.contains("Nonfarm Payrolls") && shown.contains("Unemployment Rate") && !shown.contains("BoJ Policy Rate"));
    }
}
