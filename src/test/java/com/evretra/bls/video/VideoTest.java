/*
 * Checks the news tab's video list and the video detail screen against the server's data. The list
 * test also measures the layout of the list and its first row. The detail tests open videos by id,
 * read the comment adapter's data and check the player's controls sit inside it. They also check
 * that commenting or collecting while signed out leads to the login screen, through Robolectric's
 * record of started activities. shownList is a depth-first search of the view tree for a visible
 * list backed by VideoListAdapter. Screens are closed after every test.
 */
package com.evretra.bls.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.mine.login.main.view.LoginActivity;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.view.VideoCommentAdapter;
import com.evretra.bls.video.videolist.list.view.VideoListAdapter;
import com.evretra.bls.video.videomain.entity.VideoBean;
import com.evretra.bls.video.videomain.view.VideoSubFragment;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The video sub tab (6) of the news tab lists the server's videos; the video screen shows one; collecting a video needs sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class VideoTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void videoTabListsTheServersVideos() {
        Activity home = NewsScreens.openNewsSubTab(6);
        View videos = NewsScreens.fragmentView(home, VideoSubFragment.class);
        // waitForText returns the text it saw, which is reused as the assertion message and
        // checked for a second label.
        String shown = Screens.waitForText(videos, "Technical analysis");
        assertTrue(shown, shown.contains("Basics"));
        // The text can appear before the adapter is reachable, so its data is read only after this
        // wait.
        Screens.waitFor(() -> NewsScreens.adapter(videos, VideoListAdapter.class) != null);
        StringBuilder rows = new StringBuilder();
        for (VideoBean v : NewsScreens.adapter(videos, VideoListAdapter.class).getDatas()) rows.append(v.getVideoName()).append('|');
        assertTrue(rows.toString(), rows.toString().contains("What moves gold"));
        // The category's list takes the page under the tabs, its first row where a finger reaches it.
        androidx.recyclerview.widget.RecyclerView list = shownList(videos);
        // This rect is filled by getGlobalVisibleRect with the part of the first row that is
        // actually visible.
        android.graphics.Rect row = new android.graphics.Rect();
        // The list must take over half the fragment's height, and its first row must be visible
        // and unclipped, with the visible height equal to the full height. Its bottom must lie
        // within the root view. For example, with a 900 px fragment the list must exceed 450 px,
        // and a 200 px row with only 150 px visible fails.
        assertTrue("list " + list, list != null && list.getHeight() > videos.getHeight() / 2
                && list.getChildAt(0).getGlobalVisibleRect(row) && row.height() == list.getChildAt(0).getHeight()
                && row.bottom <= videos.getRootView().getHeight());
        // Each row shows its cover, title and counts, whole on the screen.
        View first = list.getChildAt(0);
        // Each of the four views must be found in the first row, and Finger.whole checks each one.
        for (int id : new int[]{R.id.iv_cover, R.id.tv_title, R.id.tv_see_count, R.id.tv_like_count}) Finger.whole(first.findViewById(id));
    }

    /** The shown list under {@code v} whose rows are videos, or null. */
    static androidx.recyclerview.widget.RecyclerView shownList(View v) {
        // A match needs all three: a RecyclerView, shown on screen, with a VideoListAdapter
        // attached.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown() && NewsScreens.adapter(v, VideoListAdapter.class) != null) return (androidx.recyclerview.widget.RecyclerView) v;
        // Children are searched in order and the first hit is returned, so an earlier shown list
        // wins over a later one.
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView r = shownList(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    @Test
    public void videoScreenShowsTheVideosCommentThread() {
        PageJumpUtil.startVideoDetail("901");
        Activity video = Screens.openStarted();
        Screens.waitForText(video.getWindow().getDecorView(), "What moves gold");
        // Swipes from the summary tab to the comments tab.
        ((ViewPager2) video.findViewById(com.evretra.bls.video.R.id.view_page_type)).setCurrentItem(1);
        // The null check comes first so the second call never reads data from a missing adapter.
        // An empty list keeps the wait going.
        Screens.waitFor(() -> NewsScreens.adapter(video.getWindow().getDecorView(), VideoCommentAdapter.class) != null
                && !NewsScreens.adapter(video.getWindow().getDecorView(), VideoCommentAdapter.class).getDatas().isEmpty());
        StringBuilder rows = new StringBuilder();
        for (CommentBean c : NewsScreens.adapter(video.getWindow().getDecorView(), VideoCommentAdapter.class).getDatas()) rows.append(c.getComment()).append('|');
        assertTrue(rows.toString(), rows.toString().contains("Clear and short, thanks."));
        // The player sits on top, its play control over it where a finger lands, the comments under it.
        View player = video.findViewById(com.evretra.bls.video.R.id.cl_surface_view);
        View controls = video.findViewById(com.evretra.bls.video.R.id.media_controller);
        // Each array receives x then y in window coordinates; only index 1, the top edge, is
        // compared.
        int[] p = new int[2], c = new int[2];
        player.getLocationInWindow(p);
        controls.getLocationInWindow(c);
        // The controls must lie vertically within the player. For example, a player at 100 with
        // height 600 spans 100 to 700, so controls at 650 with height 80, ending at 730, fail.
        assertTrue("player at " + p[1] + " +" + player.getHeight() + ", controls at " + c[1],
                player.getHeight() > 0 && c[1] >= p[1] && c[1] + controls.getHeight() <= p[1] + player.getHeight());
        // The first ImageView found inside the controls is tapped.
        Finger.tap(Screens.find(controls, ImageView.class));
        // The comment bar under the thread, where a finger finds it, opens the comment input (or the login, signed out).
        Finger.tap(video.findViewById(com.evretra.bls.video.R.id.ll_bottom_comment));
        Screens.idle(1000);
        // getNextStartedActivity returns the next recorded start intent and removes it from the
        // record, or null if none was started.
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        boolean input = video.findViewById(com.evretra.bls.video.R.id.fl_input).isShown();
        // Either outcome passes: the input shown when signed in, or the login screen started when
        // signed out.
        assertTrue("input " + input + ", started " + next, input || (next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())));
    }

    @Test
    public void collectWithoutSignInOpensTheLoginScreen() {
        PageJumpUtil.startVideoDetail("903");
        Activity video = Screens.openStarted();
        Screens.waitForText(video.getWindow().getDecorView(), "Moving averages in practice");
        Finger.tap(video.findViewById(com.evretra.bls.video.R.id.iv_video_collect_status));
        Screens.idle(3000);
        // This test does not sign in, so the collect tap is expected to start the login screen as
        // the next activity.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoScreenShowsTheServersVideo() {
        PageJumpUtil.startVideoDetail("901");
        Activity video = Screens.openStarted();
        String shown = Screens.waitForText(video.getWindow().getDecorView(), "What moves gold");
        // Both the title and the description must appear in the shown text.
        assertTrue(shown, shown.contains("What moves gold") && shown.contains("Rates, the dollar and demand."));
    }
}
