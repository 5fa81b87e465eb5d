package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.vip.vipmain_ploy_detail.VipPloyDetailActivity;
import com.evretra.bls.vip.vipmain_ploy_map.VipPloyMapActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A strategy's map (VipPloyMapActivity, from the overview of its detail) loads the server's page of the strategy's signals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class StrategyMapTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json s301: signal 7003 (sell XAUUSD at 2362, closed at 2344.5) and members-only 7001, whose prices the page (fetched without the user) leaves out. */
    @Test
    public void mapOfTheOverviewShowsTheStrategysSignals() throws Exception {
        Screens.signIn("ben@example.com", "vip-pass");
        PageJumpUtil.startPloyDetail("s301");
        VipPloyDetailActivity detail = Robolectric.buildActivity(VipPloyDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = ((BinderDataListView) detail.findViewById(R.id.rv_data)).getRecyclerView();
        assertTrue("no detail from the server", Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Gold trend H4"), 10));
        // A first visit lays a guide of two pages over the page: a new user's taps on its mask take it away.
        Screens.tapGuidesAway(detail, 0);
        list.scrollToPosition(2); // the overview row
        Screens.waitFor(() -> list.findViewById(R.id.tv_strategy_introduction) != null, 5);
        Finger.tap(list.findViewById(R.id.tv_strategy_introduction));

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipPloyMapActivity.class.getName(), intent.getComponent().getClassName());
        VipPloyMapActivity map = Robolectric.buildActivity(VipPloyMapActivity.class, intent).setup().get();
        String url = shadowOf((WebView) map.findViewById(R.id.web_vip_ploy_map)).getLastLoadedUrl();
        assertEquals(StartWithServer.server.baseUrl() + "/en/strategyh/s301_1", url);
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("Gold trend H4") && page.contains("<td>2362</td>") && page.contains("<td>2344.5</td>"));
        assertFalse(page, page.contains("2348") || page.contains("2370"));
    }
}
