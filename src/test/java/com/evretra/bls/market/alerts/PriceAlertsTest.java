package com.evretra.bls.market.alerts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.market.R;
import com.evretra.bls.market.quotes.MarketScreens;
import com.evretra.bls.market.widget.MarketRemindInputItemView;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.SlideButton;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 39/40: the price alerts list (MarketRemindListActivity, route market_mine_remind_list): the user's alerts, switching
 * one off, and a new price set on the alert screen (MarketNewRemindActivity) that the list then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
public class PriceAlertsTest {

    @After
    public void close() {
        MarketScreens.closeAll();
    }

    @Test
    public void alertListShowsTheUsersAlertFromTheServer() {
        MarketScreens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        String shown = MarketScreens.waitForText(MarketScreens.openStarted(), "Gold(XAUUSD)");
        // 2400.00 in data.json; 2455.5 once newPriceSetOnTheAlertScreenIsSavedAndListed has run on the same server.
        assertTrue(shown, shown.contains("Gold(XAUUSD)") && (shown.contains("2400.00") || shown.contains("2455.5")));
    }

    @Test
    public void switchingAnAlertOffIsKeptByTheServer() {
        MarketScreens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        Activity list = MarketScreens.openStarted();
        MarketScreens.waitForText(list, "Gold(XAUUSD)");
        SlideButton toggle = MarketScreens.find(list.getWindow().getDecorView(), SlideButton.class);
        boolean wasOn = toggle.isChecked();
        toggle.performClick();
        MarketScreens.idle(1500);
        list.finish();

        PageJumpUtil.startMarketRemind();
        Activity again = MarketScreens.openStarted();
        MarketScreens.waitForText(again, "Gold(XAUUSD)");
        assertTrue(wasOn != MarketScreens.find(again.getWindow().getDecorView(), SlideButton.class).isChecked());
    }

    @Test
    public void newPriceSetOnTheAlertScreenIsSavedAndListed() {
        MarketScreens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        Activity list = MarketScreens.openStarted();
        MarketScreens.waitForText(list, "XAUUSD");
        list.findViewById(R.id.layout_content).performClick();
        Activity alert = MarketScreens.openStarted();
        MarketScreens.idle(1500);
        ((MarketRemindInputItemView) alert.findViewById(R.id.item_view_one)).setInputText("2455.5");
        alert.findViewById(R.id.confirmSave).performClick();
        MarketScreens.idle(1500);
        assertTrue("the alert screen stayed open", alert.isFinishing());
        list.finish();

        PageJumpUtil.startMarketRemind();
        String shown = MarketScreens.waitForText(MarketScreens.openStarted(), "2455.5");
        assertTrue(shown, shown.contains("2455.5"));
    }
}
