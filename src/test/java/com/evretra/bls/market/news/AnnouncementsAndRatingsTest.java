package com.evretra.bls.market.news;

import static org.junit.Assert.assertTrue;

import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An announcement's detail (AnnounceDetailActivity), a rating's detail (RatingDetailActivity) and the analysts' rating changes (RatingChangeActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AnnouncementsAndRatingsTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void announcementDetailShowsTheServersAnnouncement() {
        PageJumpUtil.startAnnounceOneDetail("a3001");
        android.app.Activity detail = Screens.openStarted();
        String shown = Screens.waitForText(detail, "Northridge Energy prices its IPO");
        assertTrue(shown, shown.contains("Northridge Energy prices its IPO"));
        // The translate button fetches the server's translation into the app's language (English, server language 0).
        Screens.tap(detail.findViewById(com.evretra.bls.market.R.id.iv_translate));
        shown = Screens.waitForText(detail, "[0] Northridge Energy prices its IPO");
        assertTrue(shown, shown.contains("[0] Northridge Energy Holdings priced 12 million shares"));
        // The announced stock's row: its name with its price on the same row; the collect and share buttons in reach.
        android.view.View stock = ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.rv_stock)).getChildAt(0);
        Finger.beside(stock.findViewById(R.id.tv_name), stock.findViewById(R.id.tv_price));
        Finger.reach(detail.findViewById(R.id.ll_collect));
        Finger.reach(detail.findViewById(R.id.ll_share));
    }

    @Test
    public void ratingDetailShowsTheAnalystsRating() {
        // As a collected rating opens it (CollectNewsListAdapter): data.json "analystRatings" r4005.
        PageJumpUtil.startRatingOneDetail("r4005");
        android.app.Activity detail = Screens.openStarted();
        String shown = Screens.waitForText(detail, "Harbor Research");
        assertTrue(shown, shown.contains("215.00") && shown.contains("170.00"));
        // Each figure stands on the row of its name.
        Finger.beside(detail.findViewById(R.id.tv_rating_org_title), detail.findViewById(R.id.tv_rating_org));
        Finger.beside(detail.findViewById(R.id.tv_target_price_title), detail.findViewById(R.id.tv_target_price));
        Finger.reach(detail.findViewById(R.id.ll_collect));
        Finger.reach(detail.findViewById(R.id.ll_share));
    }

    @Test
    public void ratingChangesListTheMarketsAnalystMoves() {
        PageJumpUtil.startRatingChangeActivity("102");
        android.app.Activity changes = Screens.openStarted();
        String shown = Screens.waitForText(changes, "Desk A");
        assertTrue(shown, shown.contains("Desk A") && shown.contains("XAUUSD"));
        // The columns' titles stand on one row above the rows.
        Finger.beside(changes.findViewById(R.id.tv_title1), changes.findViewById(R.id.tv_title3));
    }
}
