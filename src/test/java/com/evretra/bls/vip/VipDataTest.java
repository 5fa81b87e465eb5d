package com.evretra.bls.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.helper.TabConfigManager;
import java.util.List;
import com.evretra.bls.vip.vipmain_kind.VipKindFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 74: the VIP data tab (bottom tab 10, VipMainSecondaryFragment) and its forex / metals / crude-oil kinds from getCategoryList, member content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class VipDataTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
        TabConfigManager.saveTabConfig(List.of());
    }

    /** data.json macroCategories: the forex kind lists USD, EUR and JPY, after metals and crude oil. */
    @Test
    public void memberSeesTheKindsOfTheServer() {
        Screens.signIn("ben@example.com", "vip-pass");
        View tabs = openTab().findViewById(R.id.mtb_tab_cate);
        assertTrue("no kinds from the server", Screens.waitFor(() -> texts(tabs).contains("JPY"), 10));
        assertTrue(texts(tabs), texts(tabs).contains("EUR") && texts(tabs).contains("USD"));
    }

    /** Ana is no member: the server refuses the member data and the page shows no kind. */
    @Test
    public void nonMemberGetsNoData() {
        Screens.signIn("ana@example.com", "demo1234");
        View tabs = openTab().findViewById(R.id.mtb_tab_cate);
        Screens.waitFor(() -> false, 4);
        assertFalse(texts(tabs), texts(tabs).contains("USD"));
    }

    /** Bottom tab 10 ("Pro"), which the user puts on the bar as the nav settings save it. */
    private static View openTab() {
        TabConfigManager.INSTANCE.saveMainTabConfig(List.of(21, 5, 1, 10));
        return NewsScreens.fragmentView(NewsScreens.openHomeTab(10), VipKindFragment.class);
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder(v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() + "|" : "");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
