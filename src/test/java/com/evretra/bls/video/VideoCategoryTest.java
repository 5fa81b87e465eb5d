/*
 * Checks that choosing the second video category lists that category's videos. The test opens news
 * sub-tab 6, waits for the category names and moves the category pager to index 1. It then polls a
 * recursive search of the fragment tree for the VideoListFragment whose action_tag argument is 2,
 * and it compares the video names in that fragment's adapter, joined by bars.
 */
package com.evretra.bls.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Screens;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.video.videolist.list.view.VideoListAdapter;
import com.evretra.bls.video.videolist.list.view.VideoListFragment;
import com.evretra.bls.video.videomain.entity.VideoBean;
import com.evretra.bls.video.videomain.view.VideoSubFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On the video tab, the user picks a category and its page lists that category's videos from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class VideoCategoryTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void categoryTabListsThatCategorysVideos() {
        Activity home = NewsScreens.openNewsSubTab(6);
        View videos = NewsScreens.fragmentView(home, VideoSubFragment.class);
        Screens.waitForText(videos, "Technical analysis");
        // Swipes from the first category to the second.
        Screens.find(videos, ViewPager2.class).setCurrentItem(1);
        // A one-element array lets the wait lambda store the last rows it read, so the assert can
        // compare them after the wait ends.
        String[] rows = {""};
        // Pager index 1 is matched with category 2, so the list fragment is looked up by its
        // category argument and not by its pager position.
        Screens.waitFor(() -> !(rows[0] = rows(((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager(), 2)).isEmpty());
        assertEquals("Reading support and resistance|Moving averages in practice|", rows[0]);
    }

    /** The video names the list page of the given category shows, once it has rows. */
    private static String rows(FragmentManager fm, int category) {
        for (Fragment f : fm.getFragments()) {
            // A fragment matches only if its action_tag is the Integer category and its view
            // exists. Once one matches, the search at that level ends, even with no rows, and the
            // empty string makes the caller's wait try again.
            if (f instanceof VideoListFragment && Integer.valueOf(category).equals(f.requireArguments().getSerializable("action_tag")) && f.getView() != null) {
                VideoListAdapter a = NewsScreens.adapter(f.getView(), VideoListAdapter.class);
                StringBuilder b = new StringBuilder();
                // Each name is followed by a bar, so two videos give "A|B|". When the adapter is
                // not found yet, the result is the empty string.
                if (a != null) for (VideoBean v : a.getDatas()) b.append(v.getVideoName()).append('|');
                return b.toString();
            }
            // The search goes depth first through the child fragment managers, because the list
            // fragments sit inside the category pager's fragment. The first result that is not
            // empty wins.
            String r = rows(f.getChildFragmentManager(), category);
            if (!r.isEmpty()) return r;
        }
        return "";
    }
}
