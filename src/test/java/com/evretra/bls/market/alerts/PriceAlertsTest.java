package com.evretra.bls.market.alerts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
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
        Screens.closeAll();
    }

    @Test
    public void alertListShowsTheUsersAlertFromTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        String shown = Screens.waitForText(Screens.openStarted(), "Gold(XAUUSD)");
        // 2400.00 in data.json; 2455.5 once newPriceSetOnTheAlertScreenIsSavedAndListed has run on the same server.
        assertTrue(shown, shown.contains("Gold(XAUUSD)") && (shown.contains("2400.00") || shown.contains("2455.5")));
    }

    @Test
    public void switchingAnAlertOffIsKeptByTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        Activity list = Screens.openStarted();
        Screens.waitForText(list, "Gold(XAUUSD)");
        SlideButton toggle = Screens.find(list.getWindow().getDecorView(), SlideButton.class);
        boolean wasOn = toggle.isChecked();
        toggle.performClick();
        Screens.idle(1500);
        list.finish();

        PageJumpUtil.startMarketRemind();
        Activity again = Screens.openStarted();
        Screens.waitForText(again, "Gold(XAUUSD)");
        assertTrue(wasOn != Screens.find(again.getWindow().getDecorView(), SlideButton.class).isChecked());
    }

    @Test
    public void switchingAnAlertOffAndOnAgainIsKeptByTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        Activity list = Screens.openStarted();
        Screens.waitForText(list, "Gold(XAUUSD)");
        SlideButton toggle = Screens.find(list.getWindow().getDecorView(), SlideButton.class);
        boolean wasOn = toggle.isChecked();
        toggle.performClick();
        Screens.idle(1500);
        toggle.performClick();
        Screens.idle(1500);
        list.finish();

        PageJumpUtil.startMarketRemind();
        Activity again = Screens.openStarted();
        Screens.waitForText(again, "Gold(XAUUSD)");
        assertTrue(wasOn == Screens.find(again.getWindow().getDecorView(), SlideButton.class).isChecked());
    }

    @Test
    public void addingASellPriceKeepsTheBuyPrice() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        Activity list = Screens.openStarted();
        Screens.waitForText(list, "XAUUSD");
        list.findViewById(R.id.layout_content).performClick();
        Activity alert = Screens.openStarted();
        Screens.idle(1500);
        ((MarketRemindInputItemView) alert.findViewById(R.id.item_view_two)).setInputText("2466.5");
        alert.findViewById(R.id.confirmSave).performClick();
        Screens.idle(1500);
        list.finish();

        PageJumpUtil.startMarketRemind();
        String shown = Screens.waitForText(Screens.openStarted(), "2466.5");
        // The buy condition (2400.00 in data.json, 2455.5 after newPriceSetOnTheAlertScreenIsSavedAndListed) stays.
        assertTrue(shown, shown.contains("2466.5") && (shown.contains("2400.00") || shown.contains("2455.5")));
    }

    @Test
    public void newPriceSetOnTheAlertScreenIsSavedAndListed() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        Activity list = Screens.openStarted();
        Screens.waitForText(list, "XAUUSD");
        list.findViewById(R.id.layout_content).performClick();
        Activity alert = Screens.openStarted();
        Screens.idle(1500);
        ((MarketRemindInputItemView) alert.findViewById(R.id.item_view_one)).setInputText("2455.5");
        alert.findViewById(R.id.confirmSave).performClick();
        Screens.idle(1500);
        assertTrue("the alert screen stayed open", alert.isFinishing());
        list.finish();

        PageJumpUtil.startMarketRemind();
        String shown = Screens.waitForText(Screens.openStarted(), "2455.5");
        assertTrue(shown, shown.contains("2455.5"));
    }
}
