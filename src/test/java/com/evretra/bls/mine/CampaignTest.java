/*
 * Signs Ana in, builds Home and waits for the Mine fragment's list to show a row with the campaign
 * title followed by the share label. It taps that row and checks that OperateWebActivity starts
 * and its WebView loads the campaign URL carrying Ana's user id. findWeb searches the page's view
 * tree depth-first for the WebView.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.mine.web.OperateWebActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The running campaign (getActivityList) shows on the Mine drawer's share row and opens in OperateWebActivity (web_page_operate). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class CampaignTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void shareRowOpensTheServersCampaignPage() {
        Screens.signIn("ana@example.com", "demo1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The Mine fragment is looked up by its tag, since it is added after setup; the wait
        // allows up to 10 seconds.
        Screens.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("MINE_MAIN_FRAGMENT_KEY") != null, 10);
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag("MINE_MAIN_FRAGMENT_KEY");
        RecyclerView list = mine.getView().findViewById(R.id.recycle_mine_list);
        String share = home.getString(R.string.mine_main_share_app);
        // The row must hold exactly the title then the share label, in that order, since the lists
        // are compared whole.
        assertTrue("no campaign on the share row", Screens.waitFor(() -> Screens.rowTexts(list).contains(List.of("Win a month of VIP", share)), 10));
        // The index in rowTexts is used as the adapter position for creating and binding the row
        // below.
        int position = Screens.rowTexts(list).indexOf(List.of("Win a month of VIP", share));
        // Created and bound straight from the adapter, so the tap does not depend on the row being
        // laid out on screen.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        // Starts recorded earlier are cleared, so the next started activity can only come from
        // this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // cl_contains is the view inside the row that is tapped, not the row's root.
        Screens.tap(row.itemView.findViewById(R.id.cl_contains));
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OperateWebActivity.class.getName(), intent.getComponent().getClassName());
        OperateWebActivity page = Robolectric.buildActivity(OperateWebActivity.class, intent).setup().get();
        WebView web = findWeb(page.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        // startsWith fixes host, path and the campaign id 701 up to the query; contains only
        // requires userId=10001 somewhere after it, whatever the parameter order.
        assertTrue(url, url.startsWith("https://campaign.example.com/gold-week/701?") && url.contains("userId=10001"));
    }

    /**
     * Depth-first in child order: returns the first WebView found, the view itself if it is one,
     * and null when the tree holds none.
     */
    private static WebView findWeb(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
