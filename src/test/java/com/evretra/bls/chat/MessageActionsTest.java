package com.evretra.bls.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A long press on a message in the one-to-one chat: forward my message (handed to the Dart side) and recall it (the server drops it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MessageActionsTest {

    private static final String PULL = "{\"sessionId\":\"810001\",\"sessionType\":1,\"size\":50}";

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void forwardGoesToDartAndRecallReachesTheServer() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Watching EURUSD now"));
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(1));
        sessions.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        ((EditText) chat.findViewById(R.id.et_input)).setText("Short oil, typo");
        Finger.tap(chat.findViewById(R.id.iv_send));
        Screens.waitFor(() -> ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", PULL).contains("Short oil, typo"));

        // Forwarding hands the message to the app's Dart side, which picks the chats to send it to.
        List<Object> dart = new ArrayList<>();
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "fast/bull/chat/message", JSONMethodCodec.INSTANCE)
                .setMethodCallHandler((call, result) -> dart.add(call.method + "=" + call.arguments));
        longPressThenTap(chat, "Short oil, typo", R.string.fxchat_char_group_file_forward);
        assertTrue(dart.toString(), dart.size() == 1 && dart.get(0).toString().startsWith("forward=") && dart.get(0).toString().contains("Short oil, typo"));

        Thread.sleep(700);
        longPressThenTap(chat, "Short oil, typo", R.string.fxchat_chat_session_chat_withdraw);
        Screens.waitFor(() -> !ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", PULL).contains("Short oil, typo"));
        assertFalse(ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", PULL).contains("Short oil, typo"));
    }

    /** Long-presses the shown row with {@code text}, then taps the menu item {@code item}. */
    static void longPressThenTap(Activity chat, String text, int item) {
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        // A message still sending opens no menu: press again until the server's answer has marked it sent.
        View[] tap = new View[1];
        Screens.waitFor(() -> {
            View row = find(messages, text);
            if (tap[0] != null || row == null) return tap[0] != null;
            try {
                Finger.press(row);
            } catch (AssertionError stale) { // the list bound the row anew (marked sent) during the finger's wait: seek it again
                if (row.isShown()) throw stale;
                return false;
            }
            Screens.idle(3000);
            return (tap[0] = find(chat.getWindow().getDecorView(), chat.getString(item))) != null;
        }, 30);
        assertTrue("menu item " + chat.getString(item), tap[0] != null);
        Finger.tap(tap[0]);
        Screens.idle(3000);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
