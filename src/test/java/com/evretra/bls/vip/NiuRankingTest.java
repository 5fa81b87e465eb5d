package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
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

/** Job 72: the top-trader ranking (deep link 57, NiuRankListActivity) from getAccountList, and its filter page's choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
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

        // What the filter page (Flutter /niu/ranking/NiuPersonFilterPage) sends back: platform 4 only.
        EventBusUtil.post(new NiuRankListFilterEvent("{\"tradingPlatforms\":\"4\"}"));
        assertTrue("the filter did not reach the server", Screens.waitFor(() -> list.getAdapter().getItemCount() == 1, 10));
        assertTrue(Screens.rowTexts(list).get(0).contains("Desk scalper"));
    }
}
