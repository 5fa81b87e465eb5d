/*
 * Checks how the research report page shows data.json report 601 to a member and to a non-member,
 * judging by the HTML its WebView receives and by whether the membership bar group is visible.
 * Each test signs in first, then open() fires deep link 33 and confirms the started screen is
 * ChoiceNewsDetailActivity. loaded() then waits for the report HTML to arrive from the server.
 * Screens.closeAll runs after every test.
 */
package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.market.choicenewsdetail.view.ChoiceNewsDetailActivity;
import com.evretra.bls.uilib.utils.JumpUtils;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A research report (deep link 33, JumpUtils.jump) in ChoiceNewsDetailActivity from getResearchReport; member content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class ResearchReportTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json report 601: a member reads the whole report and no membership bar covers it. */
    @Test
    public void memberReadsTheWholeReport() {
        Screens.signIn("ben@example.com", "vip-pass");
        Activity page = open();
        String html = loaded(page);
        // Both phrases appear only in the full report; the non-member test expects "first target
        // 2370" to be absent, so that phrase marks content beyond the summary.
        assertTrue(html, html.contains("Gold outlook: range before the Fed") && html.contains("first target 2370"));
        assertEquals(View.GONE, page.findViewById(R.id.group_un_vip).getVisibility());
    }

    /** Ana is no member: she gets the summary only, under the bar that leads to membership. */
    @Test
    public void nonMemberGetsTheSummaryUnderTheMembershipBar() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity page = open();
        String html = loaded(page);
        assertTrue(html, html.contains("Gold holds between 2330 and 2370"));
        assertFalse(html, html.contains("first target 2370"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.group_un_vip).getVisibility());
        // The bar stands under the summary, its word and button whole on the screen.
        Finger.whole(page.findViewById(R.id.tv_apply_vip_detail));
        Finger.whole(page.findViewById(R.id.tv_apply_vip));
        // getLocationInWindow fills [x, y], and only index 1, the top edge, is compared below.
        int[] web = new int[2], bar = new int[2];
        page.findViewById(R.id.webView).getLocationInWindow(web);
        page.findViewById(R.id.cl_bottom).getLocationInWindow(bar);
        // The WebView's bottom (its top y plus its height) must not pass the bar's top; for
        // example, a WebView top of 100 with height 600 needs the bar at y 700 or lower.
        assertTrue("the summary runs under the bar", web[1] + page.findViewById(R.id.webView).getHeight() <= bar[1]);
    }

    private static Activity open() {
        // The newsId "601" picks report 601 out of data.json.
        JumpUtils.jump(33, Map.of("newsId", "601"));
        Activity page = Screens.openStarted();
        assertEquals(ChoiceNewsDetailActivity.class, page.getClass());
        return page;
    }

    private static String loaded(Activity page) {
        WebView web = Screens.find(page.getWindow().getDecorView(), WebView.class);
        // The page hands its HTML to loadDataWithBaseURL once the server replies, so this polls
        // Robolectric's shadow until that last call is recorded.
        assertTrue("no report from the server", Screens.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10));
        // data is the HTML string passed in that last call.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
