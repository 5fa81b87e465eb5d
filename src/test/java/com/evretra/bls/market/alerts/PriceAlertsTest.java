/*
 * Signs in, opens the price alerts list and waits for the server's Gold row. Each test then checks
 * the row's layout, swipes it to show its delete, flips its switch, or opens the alert screen and
 * saves a price. A saved change is checked by finishing the list and opening a fresh one, so the
 * new list reads the server's state again. Every test works on the one server's data, so a test
 * that checks the buy price accepts both the seeded value and the one another test saves.
 */
package com.evretra.bls.market.alerts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.evretra.bls.Finger;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The price alerts list (MarketRemindListActivity, route market_mine_remind_list): the user's alerts, switching
 * one off, and a new price set on the alert screen (MarketNewRemindActivity) that the list then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class PriceAlertsTest {

    @After
    public void close() {
        // Runs after each test, pass or fail, so no screen a test opened stays open into the next
        // one.
        Screens.closeAll();
    }

    @Test
    public void alertListShowsTheUsersAlertFromTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        // The returned text doubles as the assertion's message, so a failure shows everything the
        // list held.
        String shown = Screens.waitForText(Screens.openStarted(), "Gold(XAUUSD)");
        // 2400.00 in data.json; 2455.5 once newPriceSetOnTheAlertScreenIsSavedAndListed has run on the same server.
        assertTrue(shown, shown.contains("Gold(XAUUSD)") && (shown.contains("2400.00") || shown.contains("2455.5")));
    }

    @Test
    public void swipingARowShowsItsDelete() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        Activity list = Screens.openStarted();
        Screens.waitForText(list, "Gold(XAUUSD)");
        Finger.reach(list.findViewById(R.id.remind_title_tv));
        Finger.reach(list.findViewById(R.id.tv_value));
        // The condition's frequency stands whole on the row, not cut by its line.
        Finger.whole(list.findViewById(R.id.tv_frequency));
        View delete = list.findViewById(R.id.tv_delete);
        // getGlobalVisibleRect returns false when no part of the view is visible on screen, so the
        // delete starts hidden under the row.
        assertTrue("the delete lies on the row before a swipe", !delete.getGlobalVisibleRect(new android.graphics.Rect()));
        // A finger's swipe to the left over the row opens its menu; its delete asks before deleting.
        View row = list.findViewById(R.id.v_root);
        // Every event shares the down time t, and each later one steps 40 ms further on, so the
        // gesture reads as one continuous drag.
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // Down 40 px in from the right edge, then ten moves of 60 px each, so the last move is at
        // width - 640. The up at t + 440 ends the drag 600 px to the left, at the same height.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 40, y, 0));
        for (int i = 1; i <= 10; i++)
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 * i, MotionEvent.ACTION_MOVE, row.getWidth() - 40 - 60 * i, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 440, MotionEvent.ACTION_UP, row.getWidth() - 640, y, 0));
        // Only after the swipe has moved the delete into view.
        Finger.tap(delete);
        // Lets the confirmation dialog show before its text is read.
        Screens.idle(500);
        // getLatestDialog is the most recently shown dialog, here the one the delete opened.
        String asked = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(asked, asked.contains(list.getString(R.string.mine_remind_delete_one)));
        // Dismissed rather than confirmed, so the alert is kept and the other tests still find its
        // row.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void switchingAnAlertOffIsKeptByTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        Activity list = Screens.openStarted();
        Screens.waitForText(list, "Gold(XAUUSD)");
        // The switch found in the list's views.
        SlideButton toggle = Screens.find(list.getWindow().getDecorView(), SlideButton.class);
        // Read rather than assumed, since another test on the same server may already have flipped
        // it.
        boolean wasOn = toggle.isChecked();
        Finger.tap(toggle);
        // Gives the switch's request to the server time to finish before the list closes.
        Screens.idle(1500);
        list.finish();

        // A new list, whose switch state comes from the server and not from the old views.
        PageJumpUtil.startMarketRemind();
        Activity again = Screens.openStarted();
        Screens.waitForText(again, "Gold(XAUUSD)");
        // One tap must leave the switch the opposite of what it was.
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
        Finger.tap(toggle);
        Screens.idle(1500);
        // The second tap turns the switch back, so the server should end where it started.
        Finger.tap(toggle);
        Screens.idle(1500);
        list.finish();

        PageJumpUtil.startMarketRemind();
        Activity again = Screens.openStarted();
        Screens.waitForText(again, "Gold(XAUUSD)");
        // Two taps must leave the switch where it began.
        assertTrue(wasOn == Screens.find(again.getWindow().getDecorView(), SlideButton.class).isChecked());
    }

    @Test
    public void addingASellPriceKeepsTheBuyPrice() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketRemind();
        Activity list = Screens.openStarted();
        Screens.waitForText(list, "XAUUSD");
        // Tapping the row's content opens that alert's screen.
        Finger.tap(list.findViewById(R.id.layout_content));
        Activity alert = Screens.openStarted();
        Screens.idle(1500);
        // The symbol the alert watches heads the screen.
        Finger.reach(alert.findViewById(R.id.tv_cn));
        // The head is the two name views joined by a space, and it must hold both the code and the
        // name.
        String head = ((TextView) alert.findViewById(R.id.tv_cn)).getText() + " " + ((TextView) alert.findViewById(R.id.tv_en)).getText();
        assertTrue(head, head.contains("XAUUSD") && head.contains("Gold"));
        // Each of the four rows is named: buy price, sell price, rise, fall.
        for (int row : new int[]{R.id.item_view_one, R.id.item_view_two, R.id.item_view_three, R.id.item_view_four})
            Finger.reach(alert.findViewById(row).findViewById(R.id.tv_title));
        ((MarketRemindInputItemView) alert.findViewById(R.id.item_view_two)).setInputText("2466.5");
        // Saves the sell price; the buy row is left as it was.
        Finger.tap(alert.findViewById(R.id.confirmSave));
        Screens.idle(1500);
        list.finish();

        PageJumpUtil.startMarketRemind();
        // Waits until the new list shows the sell price just saved.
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
        Finger.tap(list.findViewById(R.id.layout_content));
        Activity alert = Screens.openStarted();
        Screens.idle(1500);
        ((MarketRemindInputItemView) alert.findViewById(R.id.item_view_one)).setInputText("2455.5");
        Finger.tap(alert.findViewById(R.id.confirmSave));
        Screens.idle(1500);
        // Saving closes the alert screen, so it must be finishing; otherwise the message names the
        // failure.
        assertTrue("the alert screen stayed open", alert.isFinishing());
        list.finish();

        PageJumpUtil.startMarketRemind();
        String shown = Screens.waitForText(Screens.openStarted(), "2455.5");
        assertTrue(shown, shown.contains("2455.5"));
    }
}
