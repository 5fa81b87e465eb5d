package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.chat.team.view.GroupNoticeDialog;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The group chat (CHAT_TEAM_ACTIVITY, from its row in the chat tab): the group's name and history from the server, its notice for newcomers, a member's message arriving through the IM socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TeamChatTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void groupShowsItsHistoryAndAMembersNewMessage() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Gold watchers"));
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(2));
        sessions.getAdapter().bindViewHolder(row, 2);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Gold broke 2400 this morning"));
        assertTrue(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("Gold broke 2400 this morning"));
        assertTrue(Screens.waitForText(chat.findViewById(android.R.id.content), "Gold watchers").contains("Gold watchers"));
        // Ben's notice for newcomers (/api/notice/getToNewcomer) pops up.
        Screens.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof GroupNoticeDialog);
        String notice = Screens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(notice, notice.contains("Ben") && notice.contains("Post your gold setups"));
        // The group's ranking of its members' public trading accounts (Ben's, 21.11 %) opens at the top.
        com.evretra.bls.chat.chat.team.view.TeamMenu menu = Screens.find(chat.findViewById(android.R.id.content), com.evretra.bls.chat.chat.team.view.TeamMenu.class);
        assertTrue(Screens.waitForText(menu, "21.11%"), Screens.texts(menu).contains("21.11%"));
        Finger.whole(MessageActionsTest.find(menu, "21.11%"));
        // The top bar: back, the group's name, its top traders and "more" in one row, each where a finger finds it;
        // the top traders open the group's standings (Dart).
        android.view.View bar = chat.findViewById(R.id.fl_actionbar);
        Finger.beside(bar.findViewById(R.id.iv_back), bar.findViewById(R.id.tv_name));
        Finger.beside(bar.findViewById(R.id.tv_name), bar.findViewById(R.id.tv_rank));
        Finger.beside(bar.findViewById(R.id.tv_rank), bar.findViewById(R.id.iv_more));
        while (org.robolectric.Shadows.shadowOf(chat.getApplication()).getNextStartedActivity() != null) Screens.idle(100);
        Finger.tap(bar.findViewById(R.id.tv_rank));
        android.content.Intent standings = org.robolectric.Shadows.shadowOf(chat.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(standings), standings != null && String.valueOf(standings.getSerializableExtra("url_param")).contains("4001"));
        // A trader of the ranking opens a sheet over the chat; its account button opens the trader's home (Dart).
        Finger.tap(MessageActionsTest.find(menu, "21.11%"));
        Finger.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_account_details));
        android.content.Intent home = org.robolectric.Shadows.shadowOf(chat.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(home), home != null && String.valueOf(home.getSerializableExtra("url_param")).contains("serialNum"));

        ChatSignIn.asOther("810002", "/api/base/chat/sendMessage",
                "{\"sessionId\":\"4001\",\"sessionType\":2,\"msgType\":1,\"content\":\"Who is long here?\"}");
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Who is long here?"));
        assertTrue(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("Who is long here?"));
    }

    /** The Dart side asks who read a group message that this phone does not hold: it is answered with a failure. */
    @Test
    public void receiptDetailOfAnUnknownMessageIsAnsweredAsAFailure() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        String[] answer = new String[1];
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "stl_chat_method_Channel").invokeMethod("message.queryTeamMessageReceiptDetail",
                Map.of("msgUId", "no-such-message"), new MethodChannel.Result() {
            @Override public void success(Object r) { answer[0] = String.valueOf(r); }
            @Override public void error(String code, String msg, Object details) { answer[0] = code + " " + msg; }
            @Override public void notImplemented() { answer[0] = "notImplemented"; }
        });
        Screens.waitFor(() -> answer[0] != null, 10);
        assertTrue("answer: " + answer[0], answer[0] != null && answer[0].contains("\"stlResultType\":1"));
    }
}
