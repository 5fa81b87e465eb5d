/*
 * Drives the app under Robolectric against the test server. Starting the home screen syncs the
 * login config, and the sign-in screen's right-hand link then opens the VIP-code web page, whose
 * loaded URL is checked for the server path and its query parameters. The test then does what the
 * page's script would: it posts codes to the server through submit and hands the accepted answer's
 * bodyMessage to the page's loginEnd bridge. closeScreens runs after each test so no screen
 * carries over into the next.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.mine.login.logintype.logintypemain.view.LoginTypeActivity;
import com.evretra.bls.mine.login.logintype.other.VipCodeLoginActivity;
import com.evretra.bls.uilib.login.LoginManager;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sign-in page's "more" link (the server's loginMore) opens the VIP-code H5 page; its code signs the code's user in through loginEnd. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class VipCodeLoginTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void vipCodeSignsInItsUserAndAWrongCodeIsRefused() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup(); // the start syncs the login config (LoginManager.syncConfig)
        // The link's label comes from this synced config, so the wait must finish before the
        // sign-in screen is opened.
        assertTrue(Screens.waitFor(() -> LoginManager.getLoginTypeBean().getLoginMore() != null, 10));
        // Drops the activities that home started on its own, so the next started activity after
        // the tap is the one the link opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TextView more = LoginTest.openSignIn().findViewById(R.id.tv_right);
        assertEquals("VIP code", more.getText().toString());
        Screens.tap(more);
        // Robolectric only records the started intent, so the page is built from that intent to
        // run as the app would launch it.
        VipCodeLoginActivity page = Robolectric.buildActivity(VipCodeLoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The page puts its web view as the first child of ll_contains.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_contains)).getChildAt(0);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertTrue(loaded.toString(), loaded.toString().startsWith(StartWithServer.server.baseUrl() + "/h5/vip-code-login?"));
        assertEquals("1", loaded.getQueryParameter("loginRegister"));
        assertFalse(loaded.getQueryParameter("deviceId").isEmpty());

        // What the page's script does: post the code, then hand the server's user to the bridge.
        assertEquals("this VIP code is not valid", submit("BENVIP0000").get("message").getAsString());
        JsonObject answer = submit("BENVIP7002");
        // Signing in finishes asynchronously, so the checks below wait for up to 10 seconds.
        page.loginEnd(answer.get("bodyMessage").getAsString());
        assertTrue("not signed in", Screens.waitFor(LoginUtil::isLogin, 10));
        assertEquals(10002, LoginUtil.getUserId());
        assertTrue(Screens.waitFor(page::isFinishing, 10));
    }

    /**
     * Posts {"code": code} as JSON to the submit endpoint and parses the whole reply as one JSON
     * object. The code is joined into the body unescaped, so it must hold no quotes or
     * backslashes.
     */
    private static JsonObject submit(String code) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StartWithServer.server.baseUrl() + "/h5/vip-code-login/submit").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"code\":\"" + code + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so the refusal of a wrong code is only
        // readable when the server sends it with a success status.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
