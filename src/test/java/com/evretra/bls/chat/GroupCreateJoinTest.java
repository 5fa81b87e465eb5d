/*
 * Drives the add-friend home under Robolectric against the test server, signed in through
 * ChatSignIn. A tap on the create-group control must start an activity whose extras carry the Dart
 * route for launching a group chat. Taps on the join buttons of two recommended groups must then
 * change membership on the server. Membership is read back through the chat plugin's method
 * channel on the Flutter engine, so the check sees the server's answer rather than the list's own
 * state.
 */
package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import io.flutter.plugin.common.MethodChannel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The add-friend home (SEARCH_CONTACT_HOME_ACTIVITY) opens the Dart page that creates a group, and joins recommended groups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class GroupCreateJoinTest {

    /**
     * JUnit runs this after each test, even a failing one, so the screens the test opened are
     * closed before the next test starts.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void createOpensDartAndJoiningAnOpenGroupMakesMeAMember() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        NewsScreens.openHome();
        SimpleRouter.getInstance().startActivity("SEARCH_CONTACT_HOME_ACTIVITY", null);
        Activity page = Screens.openStarted();
        Finger.tap(page.findViewById(R.id.cl_create_group));
        // The && short-circuit keeps a null intent from throwing, so a tap that started nothing
        // fails the assertion with the message "null".
        Intent create = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(create), create != null && create.getExtras().toString().contains("/fxchat_chat/launch_group_chat"));

        // The server recommends the groups Ana is not in; she joins the open one and asks to join the one needing approval.
        RecyclerView groups = page.findViewById(R.id.rv_recommend);
        // Both groups' rows must be bound before tapJoin looks them up by their text.
        Screens.waitFor(() -> Screens.rowTexts(groups).toString().contains("Macro club"));
        tapJoin(groups, "Oil desk");
        tapJoin(groups, "Macro club");
        // The assertions expect team 4002 to reach two members and 4003 to stay at one, so a
        // request that still needs approval does not count as membership.
        Screens.waitFor(() -> teamAsDart("4002").contains("\"memberNumber\":2"));
        assertTrue(teamAsDart("4002"), teamAsDart("4002").contains("\"memberNumber\":2"));
        assertTrue(teamAsDart("4003"), teamAsDart("4003").contains("\"memberNumber\":1"));
        assertTrue(Screens.rowTexts(groups).toString(), Screens.rowTexts(groups).toString().contains(page.getString(R.string.fxchat_chat_group_request_had_join)));
    }

    /**
     * Finds the row by its group name and taps its join button, then idles so that request settles
     * before the next tap.
     */
    private static void tapJoin(RecyclerView list, String group) {
        Finger.tap(Finger.row(list, group).findViewById(R.id.btn_add));
        Screens.idle(3000);
    }

    /** The Dart side's team lookup through the chat plugin (team.searchTeamById asks the IM server). */
    private static String teamAsDart(String teamId) {
        // A one-element array lets the anonymous callbacks store the answer. Each of the three
        // outcomes writes a non-null text, so the wait below always ends, and an error turns into
        // "code message" for the assertion to show.
        String[] answer = new String[1];
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "stl_chat_method_Channel").invokeMethod("team.searchTeamById", teamId, new MethodChannel.Result() {
            @Override public void success(Object r) { answer[0] = String.valueOf(r); }
            @Override public void error(String code, String msg, Object details) { answer[0] = code + " " + msg; }
            @Override public void notImplemented() { answer[0] = "notImplemented"; }
        });
        Screens.waitFor(() -> answer[0] != null);
        // A null success result was stored as the text "null" by String.valueOf, so callers get a
        // string in every case.
        return String.valueOf(answer[0]);
    }
}
