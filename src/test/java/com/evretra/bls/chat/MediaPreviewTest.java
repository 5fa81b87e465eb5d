/*
 * Signs in, opens the one-to-one chat from the session list, and has account 810002 send a picture
 * through the server's sendMessage API. The picture is then copied, the clipboard text is pasted
 * into the input, and the confirmation dialog resends it. A final tap on the picture opens the
 * Flutter preview. The message count is read before the picture arrives, so later waits compare
 * against a fixed baseline: one more after the arrival, two more after the resend. Adapter
 * position 0 is treated as the newest row throughout.
 */
package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A picture Ben sends arrives in the chat; copied and pasted it is sent again after the dialog's Send; a tap on it opens the (Flutter) picture/video preview with that picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MediaPreviewTest {

    /**
     * JUnit runs this after each test, even a failing one, so the chat and preview screens do not
     * remain for the next test.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void aTappedPictureOpensThePreview() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Watching EURUSD now"));
        // A freshly created holder bound to position 1 (position 0 is a header row) has that
        // conversation's click listener whether or not the row is laid out. performClick on it
        // opens the chat.
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(1));
        sessions.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        // Captured before the incoming picture, so the later waits can expect exactly before + 1
        // and then before + 2.
        int before = messages.getAdapter().getItemCount();
        // msgType 2 carries the picture in msgAttachment, itself a JSON text inside the JSON body,
        // hence the double escaping. Content stays empty.
        ChatSignIn.asOther("810002", "/api/base/chat/sendMessage", "{\"sessionId\":\"810001\",\"sessionType\":1,\"msgType\":2,\"content\":\"\","
                + "\"msgAttachment\":\"{\\\"url\\\":\\\"/static/chat/eurusd-h1.png\\\",\\\"width\\\":400,\\\"height\\\":300}\"}");
        // The holder at position 0 must also exist, since the next step reaches into its view.
        Screens.waitFor(() -> messages.getAdapter().getItemCount() > before && messages.findViewHolderForAdapterPosition(0) != null);
        // Copying the picture puts a code for it on the clipboard; pasting that code asks before the picture is sent again.
        Finger.press(messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_content));
        Screens.idle(3000);
        // The copy entry of the long-press menu is found by its visible text anywhere in the
        // window.
        Finger.tap(MessageActionsTest.find(chat.getWindow().getDecorView(), chat.getString(R.string.fxchat_chat_session_chat_copy)));
        ((EditText) chat.findViewById(R.id.et_input)).getText().append(chat.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        // Pasting the picture's clipboard code does not send at once; the test waits for the
        // image-message dialog to appear.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.evretra.bls.chat.common.widget.ChatImageMessageDialog);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        // The count of before + 2 covers the incoming picture plus its resent copy.
        Screens.waitFor(() -> messages.getAdapter().getItemCount() == before + 2);
        assertEquals(before + 2, messages.getAdapter().getItemCount());
        // Position 0 is now the resent picture, which points at the same URL.
        Finger.tap(messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_content));
        Screens.idle(3000);
        Activity preview = Screens.openStarted();
        // The preview is a Flutter page. Its route comes in the "url" extra and its arguments in
        // "url_param"; String.valueOf makes a missing extra show as "null" in the failure message.
        assertEquals("/fxchat_chat/ChatPictureVideoPreviewListPage", preview.getIntent().getStringExtra("url"));
        String params = String.valueOf(preview.getIntent().getSerializableExtra("url_param"));
        assertTrue(params, params.contains("eurusd-h1.png"));
    }
}
