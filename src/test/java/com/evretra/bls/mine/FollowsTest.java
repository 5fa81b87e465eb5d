/*
 * Signs Ana in and opens the follow list through the router, where her one followed user must
 * appear. It unfollows that user through the button's confirm dialog and waits for the list to
 * empty. A freshly opened list must then also be empty, which shows the unfollow was kept rather
 * than only dropped from the screen, and its empty state must show the subscribe button with its
 * label. open() builds the page and waits for MineFollowUserFragment's list and its first rows.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.follow.view.MineFollowUserFragment;
import com.evretra.bls.news.column.columnfollow.view.ColumnFollowActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The users I follow (first tab of NEWS_ACTIVITY_FOLLOW_LIST, getFansOrAttentionList) and unfollowing one (unAttention). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class FollowsTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void followedUsersComeFromTheServerAndAnUnfollowStays() {
        Screens.signIn("ana@example.com", "demo1234");
        RecyclerView list = open();
        // data.json (chatFollows): Ana follows Clara.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Screens.rowTexts(list).toString(), Screens.rowTexts(list).get(0).contains("Clara (expert)"));
        // Finger.row gives the row view holding this text; the unfollow button is looked up inside
        // that row only.
        TextView unfollow = Finger.row(list, "Clara (expert)").findViewById(R.id.tv_followed);
        assertTrue("the button has no word", unfollow.getText().length() > 0);
        Finger.tap(unfollow);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // The same list object is polled, so the row must be removed from the open page itself.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 0, 10));
        // A new page loads the list again, so zero rows here reflects what the server now returns.
        RecyclerView none = open();
        assertEquals(0, none.getAdapter().getItemCount());
        // The empty state offers the way to find people to follow.
        TextView find = none.getRootView().findViewById(R.id.bt_to_subscribe);
        // The empty state may appear after the list loads, so the button is awaited for up to 5
        // seconds.
        assertTrue(Screens.waitFor(find::isShown, 5));
        Finger.whole(find);
        assertEquals(none.getContext().getString(R.string.column_to_pay_attention), find.getText().toString());
    }

    /** The follow list as NEWS_ACTIVITY_FOLLOW_LIST shows it, once the server has answered. */
    private static RecyclerView open() {
        SimpleRouter.getInstance().startActivity("NEWS_ACTIVITY_FOLLOW_LIST", new Bundle());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ColumnFollowActivity page = Robolectric.buildActivity(ColumnFollowActivity.class, intent).setup().get();
        // A one-element array lets the polling lambda hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        Screens.waitFor(() -> {
            // Each poll scans every fragment; a fragment's view is null until it is created, so
            // the list is taken only once one exists.
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFollowUserFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.recycler);
            }
            return list[0] != null;
        }, 10);
        // Waits up to 4 seconds for rows; the result is ignored because an empty list is valid,
        // and for the second open this wait simply runs out.
        Screens.waitFor(() -> list[0].getAdapter().getItemCount() > 0, 4);
        // A further short idle before the list is returned to the test.
        Screens.idle(200);
        return list[0];
    }
}
