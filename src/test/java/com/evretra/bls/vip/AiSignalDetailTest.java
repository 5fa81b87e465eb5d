package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.ai.detail.AiSignalDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An AI signal's detail (PageJumpUtil.toSignalDetailsV2, push 24 / deep link 49) from getStrategyDetail, following it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AiSignalDetailTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json signal 7001 (Gold trend H4, buy XAUUSD at 2348.00, members only): Ben sees its prices, follows it and unfollows it. */
    @Test
    public void memberSeesThePricesAndFollowsTheSignal() {
        Screens.signIn("ben@example.com", "vip-pass");
        Activity page = open("7001");
        assertTrue(Screens.waitForText(page.getWindow().getDecorView(), "2348.00").contains("2370.00"));
        TextView follow = page.findViewById(R.id.follow).getVisibility() == View.VISIBLE ? page.findViewById(R.id.follow) : page.findViewById(R.id.simpleFollow);
        String followed = page.getString(R.string.column_followed);
        assertFalse(followed.contentEquals(follow.getText()));
        Screens.waitFor(() -> false, 2);
        // The result box: its name ("Profit/loss change") over its value, both in sight.
        boolean detail = follow.getId() == R.id.follow;
        View status = page.findViewById(detail ? R.id.profitStatus : R.id.simpleProfitStatus), point = page.findViewById(detail ? R.id.point : R.id.simplePoint);
        Finger.whole(status);
        Finger.whole(point);
        assertTrue("the result's name is not over its value", status.getBottom() <= point.getTop());
        Finger.whole(follow);
        follow.performClick();
        assertTrue("the server did not take the follow", Screens.waitFor(() -> followed.contentEquals(follow.getText()), 10));
        Screens.waitFor(() -> false, 2);
        follow.performClick();
        assertTrue("the server did not take the unfollow", Screens.waitFor(() -> !followed.contentEquals(follow.getText()), 10));
        // The detail view's price axis reads as one row: the titled stop loss before the titled target, the open under them.
        if (!detail) Finger.tap(page.findViewById(R.id.viewChange));
        Finger.beside(page.findViewById(R.id.stopLossPrice), page.findViewById(R.id.targetPrice));
        Finger.beside(page.findViewById(R.id.stopLossPriceTitle), page.findViewById(R.id.targetPriceTitle));
        Finger.reach(page.findViewById(R.id.enterPrice));
        assertTrue("the open price is not under the axis", page.findViewById(R.id.enterPrice).getTop() > page.findViewById(R.id.axis).getBottom());
    }

    /** Ana is no member: the member-only signal comes with its VIP tag and without its targets (take profit 2370.00). */
    @Test
    public void nonMemberGetsNoPricesOfAMemberSignal() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity page = open("7001");
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_vip_tag).getVisibility());
        assertFalse(Screens.waitForText(page.getWindow().getDecorView(), "2348.00").contains("2370.00"));
    }

    /** data.json signal 7003 (sold at 2362.00, bought back at 2344.50): the result box and the line under the axis tell one gain. */
    @Test
    public void endedSignalTellsOneGain() {
        Activity page = open("7003");
        String shown = Screens.waitForText(page.getWindow().getDecorView(), "+175.0");
        assertTrue(shown, shown.contains("+ 175.0 Pips"));
    }

    private static Activity open(String signalId) {
        PageJumpUtil.toSignalDetailsV2(signalId);
        Activity page = Screens.openStarted();
        assertEquals(AiSignalDetailActivity.class, page.getClass());
        assertTrue("no detail from the server", Screens.waitFor(() -> "Gold trend H4".contentEquals(((TextView) page.findViewById(R.id.authorName)).getText()), 10));
        return page;
    }
}
