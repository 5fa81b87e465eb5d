package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.ChatSignIn;
import com.evretra.bls.uilib.event.NiuRankListFilterEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.utils.EventBusUtil;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The top-trader ranking (deep link 57, NiuRankListActivity) from getAccountList, and its filter page's choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NiuRankingTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json traders: Clara (MT4, return 26.4 %) above the desk scalper (CT4, 9.1 %); the filter page's choice of CT4 keeps the scalper only. */
    @Test
    public void rankingListsTheTradersAndFollowsTheFilter() throws Exception {
        // Signed in to the app and its IM, as the ranking asks (FXUserHelper).
        ChatSignIn.as("ana@example.com", "demo1234");
        PageJumpUtil.startNiuRankListActivity();
        Activity page = Screens.openStarted();
        RecyclerView list = page.findViewById(R.id.recycler);
        assertTrue("no traders from the server", Screens.waitFor(() -> list.getAdapter().getItemCount() == 2, 10));
        List<List<String>> rows = Screens.rowTexts(list);
        assertTrue(rows.toString(), rows.get(0).contains("Clara swing") && rows.get(1).contains("Desk scalper"));
        // The rows lie in the pull-to-refresh list, in reach.
        Finger.inside(list, R.id.smart_refresh);
        Finger.reach(Finger.row(list, "Clara swing"));
        Finger.reach(Finger.row(list, "Desk scalper"));

        // A new user first gets the guide over the list: a tap anywhere closes it.
        assertTrue("no guide", Screens.waitFor(() -> page.getWindow().getDecorView().findViewById(R.id.tv_subscribe) != null, 5));
        Finger.tap((View) page.getWindow().getDecorView().findViewById(R.id.tv_subscribe).getParent());
        assertTrue("the guide stays", Screens.waitFor(() -> page.getWindow().getDecorView().findViewById(R.id.tv_subscribe) == null, 5));
        // The sort button opens the filter window over the list; its second sort (maximum drawdown) is tapped.
        Finger.tap(page.findViewById(R.id.filter_type_button));
        RecyclerView choices = page.findViewById(R.id.filter_recycler);
        assertEquals(View.VISIBLE, page.findViewById(R.id.filter_window).getVisibility());
        String drawdown = page.getString(R.string.fxchat_mine_fans_max);
        Finger.tap(Finger.row(choices, drawdown));
        assertEquals(View.GONE, page.findViewById(R.id.filter_window).getVisibility());
        assertEquals(drawdown, ((TextView) page.findViewById(R.id.filter_type_text)).getText().toString());
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2, 10);

        // What the filter page (Flutter /niu/ranking/NiuPersonFilterPage) sends back: platform 4 only.
        EventBusUtil.post(new NiuRankListFilterEvent("{\"tradingPlatforms\":\"4\"}"));
        assertTrue("the filter did not reach the server", Screens.waitFor(() -> list.getAdapter().getItemCount() == 1, 10));
        assertTrue(Screens.rowTexts(list).get(0).contains("Desk scalper"));
    }
}
