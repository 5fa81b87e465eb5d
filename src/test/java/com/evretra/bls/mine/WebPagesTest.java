package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.login.main.view.LoginActivity;
import com.evretra.bls.mine.web.CommonWebActivity;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A web page (common_web_page) opens with the app's parameters; when its script asks for sign-in, a signed-out user gets the login screen and the page then the user's id. Closed, it leaves its bridge off the pooled view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class WebPagesTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void pageAskingForSignInGetsTheUserOnceSignedIn() {
        String topic = StartWithServer.server.baseUrl() + "/h5/special/rate-cuts"; // a page the server makes from data.json
        PageJumpUtil.startCommonWeb(topic);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_contains)).getChildAt(0);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertTrue(loaded.toString(), loaded.toString().startsWith(topic + "?"));
        assertEquals("2", loaded.getQueryParameter("clientType"));
        Screens.waitFor(() -> false, 1);
        page.appGoToLogin(); // what the page's script calls
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Screens.signIn("ana@example.com", "demo1234");
        EventBus.getDefault().post(new LoginChangeEvent(true)); // as the login screens do after signing in
        assertEquals("javascript:window.appLoginData(10001)", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void closedPageTakesItsBridgeOffThePooledView() {
        PageJumpUtil.startCommonWeb(StartWithServer.server.baseUrl() + "/h5/special/rate-cuts");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CommonWebActivity> page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup();
        WebView web = (WebView) ((ViewGroup) page.get().findViewById(R.id.ll_contains)).getChildAt(0);
        page.pause().stop().destroy(); // the view goes back to WebPools for the next web screen
        assertNull(shadowOf(web).getJavascriptInterface("nativeMethod"));
        assertNull(shadowOf(web).getJavascriptInterface("fxchat"));
    }
}
