package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.galvenia.stl_chat_plugin.StlChatPlugin;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Stands in for the app's Dart side (not in the tree), which signs in to IM after the app's own sign-in: the chat plugin is
 * attached to the engine as Flutter's generated registrant does, then Dart's channel calls arrive (imInit, auth.login,
 * the user channel's loginStatusChange) with the IM account and token the server gave the app.
 */
public final class ChatSignIn {

    public static void as(String account, String password) throws Exception {
        Screens.signIn(account, password);
        // A device online: IM's socket worker waits for a connected, validated network (Robolectric's default one is neither).
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        DartExecutor dart = BlsFlutter.getFlutterBoostEngine().getDartExecutor();
        new StlChatPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), dart));
        MethodChannel chat = new MethodChannel(dart, "stl_chat_method_Channel");
        Map<String, Object> init = new HashMap<>();
        init.put("appKey", "im-app");
        init.put("host", StartWithServer.server.baseUrl());
        init.put("naviServer", "ws://127.0.0.1:" + StartWithServer.server.port() + "/im");
        init.put("fileServer", StartWithServer.server.baseUrl());
        init.put("enableFCMPush", false);
        init.put("enableHWPush", false);
        init.put("enableLog", false);
        chat.invokeMethod("imInit", init);
        Map<String, Object> login = new HashMap<>();
        login.put("account", LoginUtil.getImAccid());
        login.put("token", LoginUtil.getImTocken());
        String[] answer = new String[1];
        chat.invokeMethod("auth.login", login, new MethodChannel.Result() {
            @Override public void success(Object r) { answer[0] = String.valueOf(r); }
            @Override public void error(String code, String msg, Object details) { answer[0] = code + " " + msg; }
            @Override public void notImplemented() { answer[0] = "notImplemented"; }
        });
        Screens.waitFor(() -> answer[0] != null, 20);
        assertTrue("IM sign-in: " + answer[0], answer[0] != null && answer[0].contains("\"stlResultType\":0"));
        JSONObject user = new JSONObject()
                .put("userId", LoginUtil.getUiaMode().getFxchatModel().getFxchatUid())
                .put("couldUserId", LoginUtil.getImAccid())
                .put("token", LoginUtil.getImTocken())
                .put("nickName", LoginUtil.getNickName());
        new MethodChannel(dart, "fast/bull/user").invokeMethod("loginStatusChange",
                new JSONObject().put("loginStatus", 2).put("userInfo", user.toString()));
    }

    /** Another device of the IM user {@code imUid} calls the server's IM API (POST of a JSON body); returns the answer. */
    public static String asOther(String imUid, String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StartWithServer.server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("IM-Uid", imUid);
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
