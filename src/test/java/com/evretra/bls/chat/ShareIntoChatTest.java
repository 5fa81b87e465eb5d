package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.share.FXShareActivity;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Text shared from another app (the Android share sheet) reaches the app's Dart side, which sends it into a chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
// The app tracks its screens (BLActivityLifecycleUtils) for the first test's Application of the JVM only, and the first case
// needs the home screen tracked as running: it runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShareIntoChatTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void sharedTextReachesDartAndIsSentToBen() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        NewsScreens.openHome();
        // Dart listens on the share stream: its events arrive as messages on the channel name.
        DartExecutor dart = BlsFlutter.getFlutterBoostEngine().getDartExecutor();
        List<String> events = new CopyOnWriteArrayList<>();
        dart.setMessageHandler("com.sy.fxchat/share", (message, reply) -> {
            byte[] b = new byte[message.remaining()];
            message.get(b);
            events.add(new String(b, StandardCharsets.UTF_8));
        });
        new MethodChannel(dart, "com.sy.fxchat/share").invokeMethod("listen", "share");

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Gold outlook: buy the dips");
        Robolectric.buildActivity(FXShareActivity.class, send).create();
        assertTrue(events.toString(), events.size() == 1 && events.get(0).contains("Gold outlook: buy the dips"));

        // Dart's chat picker then sends the text into the chosen chat through the chat plugin.
        new MethodChannel(dart, "stl_chat_method_Channel").invokeMethod("message.sendMessage", Map.of("sessionId", "810002",
                "sessionType", 1, "msgType", 1, "attach", Map.of("content", "Gold outlook: buy the dips")));
        String pull = "{\"sessionId\":\"810001\",\"sessionType\":1,\"size\":50}";
        Screens.waitFor(() -> ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("Gold outlook: buy the dips"));
        assertTrue(ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("Gold outlook: buy the dips"));
    }

    @Test
    public void textSharedBeforeTheAppRunsReachesDartWhenItListens() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        // Shared while the home screen is not running: the app is started and the home screen forwards the share once it resumes.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Oil outlook: wait");
        Robolectric.buildActivity(FXShareActivity.class, send).create();
        NewsScreens.openHome();
        Screens.idle(1000);
        // Dart starts listening on the share stream only after that.
        DartExecutor dart = BlsFlutter.getFlutterBoostEngine().getDartExecutor();
        List<String> events = new CopyOnWriteArrayList<>();
        dart.setMessageHandler("com.sy.fxchat/share", (message, reply) -> {
            byte[] b = new byte[message.remaining()];
            message.get(b);
            events.add(new String(b, StandardCharsets.UTF_8));
        });
        new MethodChannel(dart, "com.sy.fxchat/share").invokeMethod("listen", "share");
        assertTrue(events.toString(), events.size() == 1 && events.get(0).contains("Oil outlook: wait"));
    }
}
