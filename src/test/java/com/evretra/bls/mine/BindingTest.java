/*
 * Drives the phone and e-mail rows of Account & security through their screens. row() signs Ana
 * in, taps a row and builds the screen it starts, and next() builds each following screen from the
 * last started Intent. code() pulls the server's code out of standard output, which row()
 * redirects into the sent buffer and closeScreens restores. Each test ends by signing in again
 * with the new phone or address and expecting the same user id, 10001.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.accountSecurity.AccountSecurityActivity;
import com.evretra.bls.mine.changebindphone.editnewphone.view.EditNewPhoneActivity;
import com.evretra.bls.mine.changebindphone.verifynewphone.view.VerifyNewPhoneActivity;
import com.evretra.bls.mine.changebindphone.view.ChangeBindPhoneActivity;
import com.evretra.bls.mine.linkemail.view.LinkEmailActivity;
import com.evretra.bls.mine.login.logintype.checkemailcode.view.CheckEmailCodeActivity;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The phone and e-mail rows of Account & security move the account to a new phone or address, each confirmed by a code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class BindingTest {
    /**
     * Collects all text printed to System.out once row() redirects it; nothing clears it, so
     * code() searches every line printed since then.
     */
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    /**
     * Taken when the test object is built, before any redirect, so closeScreens can put the real
     * output back.
     */
    private final PrintStream console = System.out;

    @After
    public void closeScreens() {
        // Restored before the screens close, so output from closing and from later tests goes to
        // the console again.
        System.setOut(console);
        Screens.closeAll();
    }

    @Test
    public void phoneRowChecksTheOldPhoneAndBindsTheNewOne() {
        // Position 1 is the phone row, which first asks for the phone already bound.
        ChangeBindPhoneActivity old = row(1, ChangeBindPhoneActivity.class);
        LoginTest.waitForCountry(old.getWindow().getDecorView());
        // A wrong number, 5550199, must raise the not-bound toast; the bound 5550100 is then sent
        // on the same page, which stays open after the refusal.
        submitPhone(old, "5550199");
        assertTrue(Screens.waitFor(() -> Screens.toastShown("this is not the phone number bound to your account"), 10));
        submitPhone(old, "5550100");
        EditNewPhoneActivity edit = next(EditNewPhoneActivity.class, 10);
        LoginTest.waitForCountry(edit.getWindow().getDecorView());
        submitPhone(edit, "5550142");
        VerifyNewPhoneActivity verify = next(VerifyNewPhoneActivity.class, 10);
        ((EditText) verify.findViewById(R.id.box_et_mine_verification_code)).setText(code("SMS code for \\+1 5550142: (\\d+)"));
        // Typing the code is all the verify page gets, so the binding is awaited by polling the
        // stored phone for up to 10 seconds.
        assertTrue("not bound", Screens.waitFor(() -> "5550142".equals(LoginUtil.getPhone()), 10));
        Screens.closeAll();
        // A fresh sign-in with the new number landing on user 10001 shows the account itself
        // moved, not just the locally stored phone.
        Screens.signIn("5550142", "demo1234");
        assertEquals(10001, LoginUtil.getUserId());
    }

    @Test
    public void emailRowChecksTheOldAddressAndLinksTheNewOne() {
        // Position 2 is the e-mail row; it first asks for a code sent to the current address.
        CheckEmailCodeActivity check = row(2, CheckEmailCodeActivity.class);
        ((EditText) check.findViewById(R.id.et_code)).setText(code("e-mail code for ana@example.com: (\\d+)"));
        Screens.tap(check.findViewById(R.id.tv_verify));
        LinkEmailActivity link = next(LinkEmailActivity.class, 10);
        // Get code waits for an e-mail, Link for the e-mail and the code.
        assertFalse(link.findViewById(R.id.tv_get_code).isEnabled());
        ((EditText) link.findViewById(R.id.et_email)).setText("ana.lee@example.com");
        Finger.tap(link.findViewById(R.id.tv_get_code));
        // With an e-mail typed and a code requested, Link stays disabled until a code is entered.
        assertFalse(link.findViewById(R.id.tv_link).isEnabled());
        ((EditText) link.findViewById(R.id.et_code)).setText(code("e-mail code for ana.lee@example.com: (\\d+)"));
        Finger.tap(link.findViewById(R.id.tv_link));
        assertTrue("not linked", Screens.waitFor(() -> "ana.lee@example.com".equals(LoginUtil.getUserEmail()), 10));
        Screens.closeAll();
        Screens.signIn("ana.lee@example.com", "demo1234");
        assertEquals(10001, LoginUtil.getUserId());
    }

    /** Signs Ana in, opens Account & security and taps the row at this position (ID, phone, e-mail, ...). */
    private <T extends Activity> T row(int position, Class<T> opens) {
        // Redirected before sign-in with autoflush on, so every line the server prints from here
        // on reaches sent as it is written.
        System.setOut(new PrintStream(sent, true));
        Screens.signIn("ana@example.com", "demo1234");
        RecyclerView list = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get().findViewById(R.id.rv_mine_set_item);
        // The holder is created and bound straight from the adapter instead of being scrolled into
        // view, so the tap runs the row's click handling whether or not the row is laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        Screens.tap(row.itemView);
        // A wait of 0 seconds: the row's tap is expected to have started its screen already.
        return next(opens, 0);
    }

    /**
     * The old-phone and new-phone pages share these field and button ids, so one helper serves
     * both.
     */
    private static void submitPhone(Activity page, String phone) {
        ((EditText) page.findViewById(R.id.et_mine_edit_phone_number)).setText(phone);
        Finger.tap(page.findViewById(R.id.btn_mine_overall_sure));
    }

    /** The code the server sent (its log line stands in for the SMS or e-mail). */
    private String code(String line) {
        Pattern p = Pattern.compile(line);
        // The pattern is polled for up to 10 seconds; the assertion message names the pattern that
        // never appeared.
        assertTrue("nothing sent: " + line, Screens.waitFor(() -> p.matcher(sent.toString()).find(), 10));
        Matcher m = p.matcher(sent.toString());
        m.find();
        return m.group(1);
    }

    private static <T extends Activity> T next(Class<T> type, int seconds) {
        // peekNextStartedActivity only looks, so the start stays queued for getNextStartedActivity
        // below to take.
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, seconds);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class is checked before building, so a wrong screen fails here with both names
        // shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
