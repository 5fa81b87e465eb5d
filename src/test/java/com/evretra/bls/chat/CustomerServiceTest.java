/*
 * Delivers a deep link with type=71 to the running home screen and expects the chat it starts to
 * carry the isCustomerService flag and show the support account's welcome message. A question is
 * then typed and sent. The test polls the server as IM user 810009 until the question is in
 * session 810001, replies as 810009, and waits for the reply in the message list.
 */
package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Contact customer service (deep link type 71): the server's support account opens as a one-to-one chat with its messages; a question reaches it and its answer shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class CustomerServiceTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void customerServiceLinkOpensTheSupportChat() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        // setup() takes the activity through create, start and resume, so the link below reaches a
        // live home screen.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.leaveFirstRunScreens();
        // newIntent hands the link to the existing HomeActivity, as when a link is opened while
        // the app is already running.
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.tulong.bailunclub://h5?type=71")));
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        assertTrue(chat.getIntent().getBooleanExtra("isCustomerService", false));
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Welcome! Ask us anything about the app."));
        assertTrue(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("Welcome! Ask us anything about the app."));
        // The question reaches the support account (every user's friend on the IM server), and its answer shows.
        ((android.widget.EditText) chat.findViewById(R.id.et_input)).setText("How do I set a price alert?");
        Finger.tap(chat.findViewById(R.id.iv_send));
        String pull = "{\"sessionId\":\"810001\",\"sessionType\":1,\"size\":50}";
        // Polled from the support side (810009), so the question is checked on the server, not
        // only in the local list; an I/O failure in asOther ends the test with an AssertionError.
        Screens.waitFor(() -> ChatSignIn.asOther("810009", "/api/base/chat/pullMessage", pull).contains("How do I set a price alert?"));
        // A plain text reply uses msgType 1 with a content field, with no attachment JSON.
        ChatSignIn.asOther("810009", "/api/base/chat/sendMessage",
                "{\"sessionId\":\"810001\",\"sessionType\":1,\"msgType\":1,\"content\":\"Open the symbol and tap the bell\"}");
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Open the symbol and tap the bell"));
        // Repeated as an assert because waitFor's result is ignored, so a missing reply fails here
        // with the row texts as the message.
        assertTrue(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("Open the symbol and tap the bell"));
    }
}
