/*
 * Robolectric tests of the trading, community and account notice screens against the server. Three
 * tests sign in and read the rows the server returns; one opens trading notices signed out and
 * expects the empty state. rows() waits until the list's adapter holds the expected count, then
 * reads each row's texts. open() builds a screen from a plain explicit intent, while the first
 * test goes through PageJumpUtil so the screen's route is checked too. Screens.closeAll runs after
 * each test.
 */
package com.evretra.bls.maincontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.notice.accountnotice.view.AccountNoticeActivity;
import com.evretra.bls.maincontainer.notice.communitymsg.view.CommunityMsgActivity;
import com.evretra.bls.maincontainer.notice.tradingnotice.view.TradingNoticeActivity;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.evretra.bls.uilib.widget.statelayout.State;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Trading, account and community notices: the signed-in user's rows from the server, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NoticesTest {

    @After
    public void signOut() {
        // Runs after every test whatever its outcome, so screens and sign-in do not carry into the
        // next one.
        Screens.closeAll();
    }

    /**
     * Waits up to 15 s for at least expected items; a timeout does not fail here, so callers
     * assert the row count themselves.
     */
    private static List<List<String>> rows(Activity screen, int expected) {
        RecyclerView list = screen.findViewById(R.id.rv);
        // The adapter is read on each poll, so rows that arrive later are counted.
        Screens.waitFor(() -> list.getAdapter().getItemCount() >= expected, 15);
        return Screens.rowTexts(list);
    }

    private static Activity open(Class<? extends Activity> screen) {
        // An explicit intent naming the class, with no extras.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void tradingNoticesListTheUsersNotices() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startTradingNoticeActivity();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        Activity screen = Robolectric.buildActivity(TradingNoticeActivity.class, intent).setup().get();
        List<List<String>> rows = rows(screen, 2);
        assertEquals(2, rows.size());
        // The first row must hold "Order filled" and the second "Holiday hours"; the message
        // prints every row.
        assertTrue(rows.toString(), rows.get(0).toString().contains("Order filled") && rows.get(1).toString().contains("Holiday hours"));
        // The list fills the refresh layout under the account row: both notices lie in the window.
        RecyclerView list = screen.findViewById(R.id.rv);
        // Half a second lets layout finish before sizes are measured.
        Screens.idle(500);
        assertTrue("the list is not the refresh layout's content", list.getParent() == screen.findViewById(R.id.smartRefresh));
        // Height is compared with half the decor view's height, so a list squeezed into a small
        // part of the window fails.
        assertTrue("the list takes less than half the window", list.getHeight() > screen.getWindow().getDecorView().getHeight() / 2);
        // Both items are laid out as children, not only counted by the adapter.
        assertEquals(2, list.getChildCount());
        Finger.whole(list.getChildAt(0));
        Finger.whole(list.getChildAt(1));
    }

    @Test
    public void tradingNoticesSignedOutShowTheEmptyState() {
        Activity screen = open(TradingNoticeActivity.class);
        BLStateLayout state = screen.findViewById(R.id.stateLayout);
        // Waits up to 10 s for the EMPTY state; the message reads as the failure it reports.
        assertTrue("the refusal left the list as it was", Screens.waitFor(() -> state.getCurrentState() == State.EMPTY, 10));
        // The adapter holds no items.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void communityMessagesListTheUsersMessages() {
        Screens.signIn("ana@example.com", "demo1234");
        List<List<String>> rows = rows(open(CommunityMsgActivity.class), 2);
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), rows.get(0).toString().contains("Welcome to the trading community."));
    }

    @Test
    public void accountNoticesListTheUsersNotices() {
        Screens.signIn("ana@example.com", "demo1234");
        List<List<String>> rows = rows(open(AccountNoticeActivity.class), 1);
        // The account notice's text must carry this number.
        assertTrue(rows.toString(), rows.toString().contains("880001"));
    }
}
