package com.evretra.bls.news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Share a flash as a poster image: the share screen (as a push or the VIP news view opens it) shows the server's flash, and its share button saves the poster and offers the share sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class FlashShareTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void posterShowsTheFlashAndItsShareSavesTheImage() {
        NewsScreens.openHome();
        PageJumpUtil.startNewsShare("f2001");
        Activity share = Screens.openStarted();
        String shown = Screens.waitForText(share.getWindow().getDecorView(), "US initial jobless claims 212K, expected 215K");
        assertTrue(shown, shown.contains("US initial jobless claims 212K, expected 215K"));

        Finger.tap(share.findViewById(com.evretra.bls.uilib.R.id.iv_right1));
        Screens.idle(3000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("no share sheet", sheet != null && sheet.isShowing());
        File[] posters = new File(FileConstant.SHARE_DIR).listFiles((dir, name) -> name.startsWith("share_") && name.endsWith(".jpeg"));
        assertTrue("no poster image saved", posters != null && posters.length > 0 && posters[0].length() > 0);
    }

    /** The share button on a flash's row in the feed: the poster is drawn from its layout, saved, and the share sheet offered. */
    @Test
    public void shareOnAFlashRowSavesThePosterAndOffersTheSheet() {
        NewsScreens.openHome();
        com.evretra.bls.uilib.guideview.NoviceGuideSpUtils.saveMainNewsSet(true);
        com.evretra.bls.uilib.guideview.NoviceGuideSpUtils.saveMainNewsVoice(true);
        PageJumpUtil.startFlashListActivity();
        Activity flashes = Screens.openStarted();
        Screens.waitForText(flashes.getWindow().getDecorView(), "US initial jobless claims 212K, expected 215K");
        // The row may still be laid out (its share button 0 wide): wait for the button to take its size.
        Screens.waitFor(() -> flashes.findViewById(R.id.bt_share) != null && flashes.findViewById(R.id.bt_share).getWidth() > 0);
        View share = flashes.findViewById(R.id.bt_share);
        try {
            Finger.tap(share);
        } catch (AssertionError stale) { // the feed bound its rows anew (a live flash) during the finger's wait: seek the button again
            if (share.isShown()) throw stale;
            Finger.tap(flashes.findViewById(R.id.bt_share));
        }
        assertTrue("no share sheet", Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
        File[] posters = new File(FileConstant.SHARE_DIR).listFiles((dir, name) -> name.startsWith("share_") && name.endsWith(".jpeg"));
        assertTrue("no poster image saved", posters != null && posters.length > 0 && posters[0].length() > 0);
    }

    /** A flash that no longer exists: the server's "not found" shows the service-error state, not the no-network one. */
    @Test
    public void unknownFlashShowsTheServiceErrorState() {
        NewsScreens.openHome();
        PageJumpUtil.startNewsShare("f404404");
        Activity share = Screens.openStarted();
        String error = share.getString(com.evretra.bls.uilib.R.string.uilib_state_service_error);
        String shown = Screens.waitForText(share.getWindow().getDecorView(), error);
        assertTrue(shown, shown.contains(error) && !shown.contains(share.getString(com.evretra.bls.uilib.R.string.uilib_state_no_network)));
    }
}
