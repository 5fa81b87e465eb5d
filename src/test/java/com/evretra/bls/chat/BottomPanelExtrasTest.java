/*
 * Drives the chat screen as a signed-in user: a conversation is opened from the home session list,
 * the input bar's extras are opened, and the trade-account entry must start a picker for result
 * with the route "fxchat/trade/account". The test then answers that request with a result shaped
 * like the picker's reply, a type 1 custom attachment carrying an account. It polls the server's
 * pull-message API as IM user 810002 until the conversation holds the account's name. Screens are
 * closed after each test so the next one starts clean.
 */
package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import java.util.HashMap;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The chat's bottom-panel extras: "trade account" opens the Flutter picker; the account it returns is sent as a card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class BottomPanelExtrasTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void thePickedTradeAccountIsSentAsACard() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Watching EURUSD now"));
        // Row 1 is bound by hand through the adapter instead of being looked up among laid-out
        // children, so it can be clicked even if it has not been laid out.
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(1));
        sessions.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        Finger.tap(chat.findViewById(R.id.cl_input_panel).findViewById(R.id.iv_more)); // the input bar's, not the title bar's
        Screens.idle(3000);
        RecyclerView actions = chat.findViewById(R.id.rv_more_action);
        // Each row's texts form a list, so indexOf matches only a row whose texts are exactly this
        // label; with no match, at is -1 and the view-holder lookup below gives null.
        int at = Screens.rowTexts(actions).indexOf(java.util.List.of(chat.getString(R.string.fx_chat_group_function_account)));
        Finger.tap(actions.findViewHolderForAdapterPosition(at).itemView);
        Screens.idle(3000);
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals("fxchat/trade/account", picker.intent.getStringExtra("url"));

        // The Flutter picker (the app's Dart side) answers with Ana's CT4 account of the server.
        JSONObject account = new JSONObject().put("avatarUrl", "").put("userId", 10001).put("username", "Ana CT4").put("serialNumber", 1)
                .put("brokerIconUrl", "").put("accountType", 1).put("accountRating", 0).put("accountStatus", 1).put("connectionStatus", 1)
                .put("openAccountTime", 0).put("subscribeCnt", 0).put("ranking", 0).put("twr", 0).put("maxEquityDrawdownRate", 0).put("accountId", 501);
        HashMap<String, Object> answer = new HashMap<>();
        // The answer nests JSON as strings: the attachment {type, data} is serialized into
        // customAttach, that object is serialized under fromFlutterBoostArgs, and the map travels
        // under the "ActivityResult" extra.
        answer.put("fromFlutterBoostArgs", new JSONObject().put("customAttach", new JSONObject().put("type", 1).put("data", account).toString()).toString());
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("ActivityResult", answer));
        String pull = "{\"sessionId\":\"810001\",\"sessionType\":1,\"size\":50}";
        // Session 810001 with sessionType 1 is read from the other side, as user 810002; the loop
        // ends once the card's username appears there.
        Screens.waitFor(() -> ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("Ana CT4"));
        // waitFor's outcome is not checked above, so this assert is what fails the test when the
        // card never reaches the server.
        assertTrue(ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("Ana CT4"));
    }
}
