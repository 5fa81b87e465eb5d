package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The owner applies for the group's certification (GROUP_AUTHENTICATION_ACTIVITY, as the group page opens it) with an e-mail code; while it is reviewed, a new submission is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class GroupCertificationTest {

    private final PrintStream console = System.out;

    @After
    public void closeScreens() {
        System.setOut(console);
        Screens.closeAll();
    }

    @Test
    public void anApplicationWithTheEmailCodeIsUnderReview() throws Exception {
        Screens.signIn("ana@example.com", "demo1234");
        NewsScreens.openHome();
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sent, true));
        Activity apply = open();
        ((EditText) apply.findViewById(R.id.et_website)).setText("https://gold-watchers.example");
        ((EditText) apply.findViewById(R.id.et_email)).setText("ana@example.com");
        tap(apply.findViewById(R.id.tv_code));
        Pattern mail = Pattern.compile("e-mail code for ana@example.com: (\\d+)");
        Screens.waitFor(() -> mail.matcher(sent.toString()).find());
        Matcher code = mail.matcher(sent.toString());
        assertTrue("no code was sent", code.find());
        ((EditText) apply.findViewById(R.id.et_code)).setText(code.group(1));
        Finger.tap(apply.findViewById(R.id.iv_agree));
        tap(apply.findViewById(R.id.tv_submit));
        Screens.waitFor(apply::isFinishing);
        assertTrue(Screens.toastShown(apply.getString(R.string.video_comment_send_success)));

        // Opened again, the group shows its application under review, filled in from the server, and refuses another one.
        Activity again = open();
        TextView status = again.findViewById(R.id.tv_success);
        Screens.waitFor(status::isShown);
        assertEquals(again.getString(R.string.fxchat_chat_group_auth_apply_status) + ": "
                + again.getString(R.string.fxchat_chat_group_auth_apply_status_ongoing), status.getText().toString());
        assertEquals("https://gold-watchers.example", ((EditText) again.findViewById(R.id.et_website)).getText().toString());
        again.findViewById(R.id.tv_submit).performClick();
        Screens.idle(3000);
        assertTrue(Screens.toastShown(again.getString(R.string.fxchat_chat_group_auth_apply_status_ongoing_alert)));
        assertTrue("a second application was sent", !again.isFinishing());
    }

    /** A user's tap: the control, scrolled into sight as a finger would, lies whole in the window with a word on it. */
    private static void tap(android.view.View v) {
        Finger.whole(v);
        Finger.tap(v);
    }

    private static Activity open() {
        PageJumpUtil.startGroupAuthenticationActivity("4001", "Gold watchers");
        Activity a = Screens.openStarted();
        Screens.idle(3000);
        return a;
    }
}
