/*
 * Gives Robolectric's connectivity an active network with internet capability, signs in, and opens
 * the detail of contest 7. The page's web view comes from SingleWebPool's shared instance. Its
 * last loaded URL, read through Robolectric's shadow, must start at the H5 host, lead to contest
 * 7's detail, and carry the signed-in token and user id from LoginUtil. That same web view must
 * also be the one in the detail's view tree.
 */
package com.evretra.bls.market.competition;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;
import com.evretra.bls.Screens;
import com.evretra.bls.market.home.competition.CompetitionDetailActivity;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.SingleWebPool;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** A trading competition's detail (SIGNAL_COMPETITION_DETAIL_ACTIVITY, as a contest row of the chat profile opens it), an H5 page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class CompetitionDetailTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void contestDetailLoadsTheContestPageForTheSignedInUser() {
        // A device online: the page checks for a network with internet before it loads (Robolectric's has none).
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Set before the detail opens, because the page runs its network check as it starts.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Screens.signIn("ana@example.com", "demo1234");
        // "7" is the contest whose id the loaded path must end with.
        PageJumpUtil.startCompetitionDetailActivity(0, "7");
        Activity detail = Screens.openStarted();
        String shown = Screens.waitForText(detail, "contest detail");
        assertTrue(detail.getClass().getName(), detail instanceof CompetitionDetailActivity);
        assertTrue(shown, shown.contains("H 5 contest detail"));
        WebView page = SingleWebPool.Companion.getInstance().getWebView();
        String url = shadowOf(page).getLastLoadedUrl();
        // The host is followed by a slash, so a host that only begins the same way is not
        // accepted.
        assertTrue(url, url.startsWith(CurLocales.instance().API.curHost.H5Host + "/") && url.contains("/trading-contest/m/detail/7?"));
        assertTrue(url, url.contains("token=" + LoginUtil.getToken()) && url.contains("userId=" + LoginUtil.getUserId()));
        // Compared by reference: the pooled web view itself must be attached to the detail's
        // window, not just some other WebView.
        assertTrue("the page is not on the screen", Screens.find(detail.getWindow().getDecorView(), WebView.class) == page);
    }
}
