/*
 * Checks that the group chat's voice-call action reaches the Dart side as one channel call
 * carrying the group's id. The test signs in, opens the third row of the chat tab, and listens on
 * the bottom panel's JSON channel. It then taps the input bar's "more" button and the voice-call
 * action. The listener must be set before the taps so the call is recorded.
 */
package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A group voice call from the group chat's more panel is handed to the app's Dart side (which checks the members and starts the call) with the group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TeamCallTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void groupVoiceCallGoesToDartWithTheGroup() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        // The session rows come from the server asynchronously, so the test waits until the
        // group's name appears.
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Gold watchers"));
        // Position 2 is bound into a fresh holder, so the row can be clicked whether or not it is
        // laid out on screen.
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(2));
        sessions.getAdapter().bindViewHolder(row, 2);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        List<Object> dart = new ArrayList<>();
        // With the JSON codec, the arguments print as JSON text, which gives the form the final
        // assertion compares against.
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "fast/chat/bottom/panel", JSONMethodCodec.INSTANCE)
                .setMethodCallHandler((call, result) -> dart.add(call.method + "=" + call.arguments));
        Finger.tap(chat.findViewById(R.id.cl_input_panel).findViewById(R.id.iv_more)); // the input bar's, not the title bar's
        Screens.idle(3000);
        RecyclerView actions = chat.findViewById(R.id.rv_more_action);
        // Each row's texts form a list, so this finds the row whose only text is the voice-call
        // label.
        int at = Screens.rowTexts(actions).indexOf(List.of(chat.getString(R.string.fx_chat_group_function_language_on_the_phone)));
        Finger.tap(actions.findViewHolderForAdapterPosition(at).itemView);
        Screens.idle(3000);
        // Comparing against a one-element list makes any missing, extra or repeated call fail.
        assertEquals(List.of("startTeamAvCall={\"teamId\":\"4001\",\"mediaType\":1}"), dart);
    }
}
