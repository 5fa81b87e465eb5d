package com.evretra.bls.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.chat.customattachment.ChatroomMuteAttachment;
import com.evretra.bls.uilib.chat.customattachment.CustomAttachParser;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chat tab lists the server's chat rooms; a room (CHAT_ROOM_ACTIVITY) opens with its messages from the server and stays open; a member's message arrives live, translated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class ChatRoomTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void roomFromTheChatTabShowsItsMessages() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        Activity home = NewsScreens.openHomeTab(21);
        RecyclerView sessions = NewsScreens.fragmentView(home, SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Gold traders room"));
        // A first visit lays the quotes tab's guide over the window: a new user taps it away; then a finger opens the room's row.
        Screens.homeGuideAway(home);
        android.view.View row = Finger.row(sessions, "Gold traders room");
        Finger.whole(row);
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) Screens.idle(100);
        Finger.tap(row);
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Welcome to the gold room"));
        assertTrue(chat.getClass().getName() + Screens.rowTexts(messages), Screens.rowTexts(messages).toString().contains("Welcome to the gold room"));
        // The room then reads its stored history again (FIMMsgService.getMessages, whose check reads the sync record): the app keeps running.
        Screens.waitFor(() -> false, 4);
        // Ben, a member, writes in the room: it arrives live; his device asks for its translation, which shows in the room's language (Chinese).
        String sent = ChatSignIn.asOther("810002", "/api/base/chat/sendMessage", "{\"sessionId\":\"5001\",\"sessionType\":3,\"msgType\":11,"
                + "\"msgAttachment\":\"{\\\"type\\\":805,\\\"data\\\":{\\\"content\\\":\\\"Buy gold now\\\"}}\"}");
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Ben"));
        String serverId = sent.replaceAll(".*serverId\\\\\":\\\\\"(\\d+).*", "$1");
        ChatSignIn.asOther("810002", "/api/translate/translate",
                "{\"chatRoomId\":\"5001\",\"messageContent\":\"Buy gold now\",\"messageId\":\"" + serverId + "\",\"userId\":810002}");
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("[zh-CN] 买入 黄金 now"));
        assertTrue(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("[zh-CN] 买入 黄金 now"));
        // Ana recalls her own message in the room: it leaves the room, and the server is told of the recall (recallMsgNotify).
        ((EditText) chat.findViewById(R.id.et_input)).setText("Gold typo");
        Finger.tap(chat.findViewById(R.id.iv_send));
        Thread.sleep(700);
        MessageActionsTest.longPressThenTap(chat, "Gold typo", R.string.fxchat_chat_session_chat_withdraw);
        String selfRecalled = chat.getString(R.string.fxchat_chat_session_chat_withdraw_toast_self);
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains(selfRecalled));
        assertFalse(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("Gold typo"));
        // The top bar's "more" button, where a finger finds it, opens the room's detail page (Dart) with this room.
        Finger.tap(chat.findViewById(R.id.fl_actionbar).findViewById(R.id.iv_more));
        android.content.Intent detail = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(detail), detail != null && "/fxchat_chat/ChatRoomDetailPage".equals(detail.getStringExtra("url"))
                && String.valueOf(detail.getSerializableExtra("url_param")).contains("5001"));
    }

    @Test
    public void anUnmuteNoticeStoredAgainStaysAnUnmute() throws Exception {
        // A room's unmute notice (1603) as the server sends it; the message keeps its attachment as the attachment's JSON.
        CustomAttachParser parser = new CustomAttachParser();
        ChatroomMuteAttachment unmute = (ChatroomMuteAttachment) parser.parse(
                "{\"type\":1603,\"data\":{\"muteUserInfos\":[{\"chatRoomId\":\"5001\",\"couldUserId\":\"810001\"}]}}");
        ChatroomMuteAttachment stored = (ChatroomMuteAttachment) parser.parse(unmute.toJson());
        assertNotNull(stored);
        assertFalse(unmute.toJson(), stored.isMute());
    }
}
