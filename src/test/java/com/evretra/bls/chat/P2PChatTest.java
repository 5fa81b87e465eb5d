/*
 * Three Robolectric tests, each signed in through ChatSignIn, that open the one-to-one chat with
 * account 810002 from the session list. Each checks the chat from both sides: what the screen
 * shows, and what the other account pulls through the server API via ChatSignIn.asOther. Messages
 * from the other side are injected by posting to the server's sendMessage, then awaited in the
 * message list. The album and the file chooser are Flutter pages opened for a result, so the tests
 * answer them directly through the shadow activity's receiveResult, using the payload the chat
 * reads. Two helpers pick an action from the input bar's "more" panel and find the newest message
 * of one type in a pull.
 */
package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.chat.chat.base.view.BaseChatActivity;
import com.evretra.bls.chat.chat.base.view.MessageAdapter;
import com.evretra.bls.chat.session.view.SessionFragment;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The one-to-one chat (CHAT_P2P_ACTIVITY): the server's history, a sent text reaching the server, a reply and a contact card
 * arriving through the IM socket; a picture from the album and a file, uploaded to the S3 stand-in, reaching the other user;
 * a status update of a message already shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class P2PChatTest {

    /**
     * JUnit runs this after each test, even a failing one, so the next test opens its chat from a
     * fresh home screen.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void sendATextAndSeeTheReplyArriveThroughTheSocket() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        // As a user opens it: a tap on Ben's row of the chat tab's conversation list (the newest, after the header row).
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Watching EURUSD now"));
        // A holder created and bound for position 1 carries that conversation's click listener
        // even if the row is not laid out, so performClick opens the chat.
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(1));
        sessions.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Watching EURUSD now"));
        // The assertion repeats the wait's condition so a timeout fails with the row texts as its
        // message.
        assertTrue(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("Watching EURUSD now"));
        // The top bar: back, Ben's name between, and "more", each where a finger finds it.
        android.view.View bar = chat.findViewById(R.id.fl_actionbar);
        Finger.beside(bar.findViewById(R.id.iv_back), bar.findViewById(R.id.tv_name));
        Finger.beside(bar.findViewById(R.id.tv_name), bar.findViewById(R.id.iv_more));
        assertEquals("Ben", ((android.widget.TextView) bar.findViewById(R.id.tv_name)).getText().toString());
        // The input bar's voice, emoji and "more" show their pictures.
        for (int id : new int[]{R.id.iv_voice, R.id.iv_emoji, R.id.iv_more}) {
            // The resource entry name names the failing view in the message, for example "iv_emoji
            // shows no picture".
            assertTrue(chat.getResources().getResourceEntryName(id) + " shows no picture",
                    ((android.widget.ImageView) chat.findViewById(R.id.cl_input_panel).findViewById(id)).getDrawable() != null);
        }

        ((EditText) chat.findViewById(R.id.et_input)).setText("Long gold into NFP");
        Finger.tap(chat.findViewById(R.id.iv_send));
        // The same pull body is used for every check from the other account's side: session
        // 810001, sessionType 1, size 50.
        String pull = "{\"sessionId\":\"810001\",\"sessionType\":1,\"size\":50}";
        // Sending counts only once the server has the text, so the text is looked for in the other
        // account's pull rather than in the local list.
        Screens.waitFor(() -> ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("Long gold into NFP"));
        assertTrue(ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("Long gold into NFP"));

        // A text (msgType 1) posted as the other account must reach the open chat without any
        // action on this device.
        ChatSignIn.asOther("810002", "/api/base/chat/sendMessage",
                "{\"sessionId\":\"810001\",\"sessionType\":1,\"msgType\":1,\"content\":\"Agreed, stops below 2380\"}");
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Agreed, stops below 2380"));
        assertTrue(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("Agreed, stops below 2380"));
        // A contact card (custom type 33) shows as its row.
        ChatSignIn.asOther("810002", "/api/base/chat/sendMessage", "{\"sessionId\":\"810001\",\"sessionType\":1,\"msgType\":11,"
                + "\"msgAttachment\":\"{\\\"type\\\":33,\\\"data\\\":{\\\"accid\\\":\\\"810010\\\",\\\"name\\\":\\\"Clara (expert)\\\",\\\"fxCode\\\":\\\"7010\\\",\\\"userId\\\":810010}}\"}");
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Clara (expert)"));
        assertTrue(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("Clara (expert)"));
    }

    @Test
    public void aPictureAndAFileReachTheOtherUser() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        // The permissions are granted before the album is opened or the cached files are read, so
        // the permission checks on that path pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Watching EURUSD now"));
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(1));
        sessions.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        // A real 40 by 30 PNG is written to the cache so the upload has bytes to read; the
        // try-with-resources closes the stream before the chat reads the file.
        File picture = new File(chat.getCacheDir(), "gold-h4.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        File report = new File(chat.getCacheDir(), "nfp-notes.txt");
        Files.write(report.toPath(), "NFP: long gold above 2380".getBytes(java.nio.charset.StandardCharsets.UTF_8));

        // The album (a Flutter page) answers with the picked picture.
        Intent album = pick(chat, R.string.fx_chat_group_function_menu_photo_album, "/fxchat/openAlbum");
        // The asset map is wrapped in a HashMap so it can go into the Intent as a Serializable
        // extra; Map.of alone has no Serializable static type. Its width and height match the
        // bitmap's 40 by 30 pixels.
        HashMap<String, Object> asset = new HashMap<>(Map.of("imagePath", picture.getPath(), "isVideo", false, "name", picture.getName(),
                "width", 40.0, "height", 30.0));
        HashMap<String, Object> picked = new HashMap<>(Map.of("groupId", "", "isOriginal", true, "teamId", "", "selectAsset", List.of(asset)));
        // The result goes back against the very intent the album was started with, and carries the
        // selection under the "ActivityResult" extra.
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("ActivityResult", picked));
        String pull = "{\"sessionId\":\"810001\",\"sessionType\":1,\"size\":50}";
        // Upload and send take longer than a text, so the wait gets the larger limit of 30.
        Screens.waitFor(() -> ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains(".png"), 30);
        // Type 2 is the picture message, matching the msgType the picture was sent with.
        JSONObject image = newest(pull, 2);
        String imageUrl = new JSONObject(image.getString("msgAttachment")).getString("url");
        // The uploaded picture must be served by the test server under "/im" and must download
        // with at least one byte.
        assertTrue(imageUrl, imageUrl.startsWith(StartWithServer.server.baseUrl() + "/im"));
        assertTrue(new java.net.URL(imageUrl).openStream().readAllBytes().length > 0);

        // The file chooser (a Flutter page) answers with a local file, which is uploaded as the picture was.
        Intent chooser = pick(chat, R.string.fx_chat_group_function_file, "/fxchat_chat/FXChooseFilePage");
        // A one-element array describing the local file by path, name and size; the other fields
        // are left empty or 0.
        JSONArray files = new JSONArray().put(new JSONObject().put("path", report.getPath()).put("url", "").put("fileName", report.getName())
                .put("fileSize", report.length()).put("collectionTime", "").put("createTime", 0).put("sendNickName", ""));
        // The chooser's answer travels as the JSON text of that array under
        // "fromFlutterBoostArgs".
        HashMap<String, Object> chosen = new HashMap<>(Map.of("fromFlutterBoostArgs", files.toString()));
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("ActivityResult", chosen));
        Screens.waitFor(() -> ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("nfp-notes"), 30);
        // Type 6 is taken as the file message. Its URL must serve back exactly the text written
        // above, decoded as UTF-8.
        String fileUrl = new JSONObject(newest(pull, 6).getString("msgAttachment")).getString("url");
        assertEquals("NFP: long gold above 2380", new String(new java.net.URL(fileUrl).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        // Its row, the newest, shows the icon of its extension.
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        // rowTexts yields one list of texts per row, and row 0 is the newest.
        Screens.waitFor(() -> Screens.rowTexts(messages).get(0).toString().contains("nfp-notes"));
        // A holder bound to position 0 exposes the file icon. getCreatedFromResId gives the
        // drawable resource it was made from, so a ".txt" name must select the txt icon.
        RecyclerView.ViewHolder fileRow = messages.getAdapter().createViewHolder(messages, messages.getAdapter().getItemViewType(0));
        messages.getAdapter().bindViewHolder(fileRow, 0);
        assertEquals(R.drawable.fx_chat_icon_group_file_ic_txt,
                shadowOf(((android.widget.ImageView) fileRow.itemView.findViewById(R.id.iv_file_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aStatusUpdateOfAShownMessageIsNoNewArrival() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Watching EURUSD now"));
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(1));
        sessions.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        // Twelve messages, each followed by an idle of 500 ms, give the list enough rows for the
        // scroll below to move away from the newest one.
        for (int i = 1; i <= 12; i++) {
            ChatSignIn.asOther("810002", "/api/base/chat/sendMessage", "{\"sessionId\":\"810001\",\"sessionType\":1,\"msgType\":1,\"content\":\"Tick " + i + "\"}");
            Screens.idle(500);
        }
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Tick 12"));
        // Ana scrolls up to older messages; then a message already shown gets a new status (as a read or a sent one does).
        messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
        Screens.idle(1000);
        String tip = chat.getString(R.string.fx_chat_msg_receive_tip);
        // The tip must be absent before the status update, so a tip seen afterwards could only
        // have come from that update.
        assertFalse(Screens.texts(chat.getWindow().getDecorView()).contains(tip));
        ((BaseChatActivity<?>) chat).p2vSyncMessageStatus(List.of(((MessageAdapter) messages.getAdapter()).getData().get(2)));
        Screens.idle(1000);
        assertFalse("a status update shows the new-message tip", Screens.texts(chat.getWindow().getDecorView()).contains(tip));
    }

    /** Taps the input bar's "more" and then the action named {@code label}; returns the Flutter page it opened for a result. */
    private static Intent pick(Activity chat, int label, String page) {
        Finger.tap(chat.findViewById(R.id.cl_input_panel).findViewById(R.id.iv_more));
        Screens.idle(2000);
        RecyclerView actions = chat.findViewById(R.id.rv_more_action);
        // indexOf matches only a row whose single text is the label, so the action row must show
        // nothing besides its name.
        int at = Screens.rowTexts(actions).indexOf(List.of(chat.getString(label)));
        Finger.tap(actions.findViewHolderForAdapterPosition(at).itemView);
        Screens.idle(2000);
        // The recorded start-for-result is returned so the caller can hand its intent to
        // receiveResult as the answer to that request.
        Intent intent = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(page, intent.getStringExtra("url"));
        return intent;
    }

    /** The newest message of type {@code msgType} that Ben's device pulls from the session. */
    private static JSONObject newest(String pull, int msgType) throws Exception {
        // The reply nests its data: "bodyMessage" is a JSON text that must be parsed again to
        // reach the "data" array.
        JSONObject answer = new JSONObject(ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull));
        JSONArray list = new JSONObject(answer.getString("bodyMessage")).getJSONArray("data");
        JSONObject found = null;
        for (int i = 0; i < list.length(); i++) {
            JSONObject m = list.getJSONObject(i);
            // The message with the greatest time wins, and on equal times the earlier entry stays.
            // For example, type-2 messages at times 100 and 250 give the one at 250.
            if (m.getInt("msgType") == msgType && (found == null || m.getLong("time") > found.getLong("time"))) found = m;
        }
        assertTrue("no message of type " + msgType + " in " + list, found != null);
        return found;
    }
}
