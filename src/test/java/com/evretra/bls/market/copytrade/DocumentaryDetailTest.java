package com.evretra.bls.market.copytrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Copy-trade detail (documentary_detail_activity, as a subscription row of the profile opens it) of Ana's account following Clara's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class DocumentaryDetailTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void detailShowsTheSignalAccountAndTheCopiedPositions() {
        Screens.signIn("ana@example.com", "demo1234");
        // data.json "copyFollows": Ana's account 501 follows signal account 7701 ("Clara swing", user 10010).
        PageJumpUtil.startDocumentaryDetailActivity("501", "7701", 10010, 10001, 0);
        Activity detail = Screens.openStarted();
        Screens.waitForText(detail, "XAUUSD");
        // The period's figures carry their names, and the order list scrolls (and refreshes) with the page.
        Finger.beside(detail.findViewById(R.id.tv_profit_key), detail.findViewById(R.id.tv_profit_value));
        RecyclerView orders = detail.findViewById(R.id.rv_list);
        Finger.inside(orders, R.id.srl_root);
        // A finger's tap on the order row opens its details, the ticket number among them, in reach.
        Finger.tap(Finger.row(orders, "XAUUSD"));
        String shown = Screens.waitForText(detail, "90001");
        Finger.reach(orders.getChildAt(0).findViewById(R.id.tv_ticket_id_value));
        // The signal account's trader and number, and Ana's position 90001 (XAUUSD) copied since she follows it.
        assertTrue(shown, shown.contains("Clara swing") && shown.contains("#3300777") && shown.contains("XAUUSD") && shown.contains("90001"));
        // Her account does not copy signal account 7702 ("Desk scalper"): none of her positions show for that pair.
        PageJumpUtil.startDocumentaryDetailActivity("501", "7702", 10009, 10001, 0);
        Activity other = Screens.openStarted();
        Screens.idle(3000);
        assertFalse(Screens.texts(other.getWindow().getDecorView()).contains("90001"));
    }
}
