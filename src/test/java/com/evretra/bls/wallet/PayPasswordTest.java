/*
 * Sets a pay password and then begins changing it, starting from the wallet's pay management
 * screen under Robolectric. openCodePage signs in, walks the wallet, pay management and security
 * verification screens, and captures standard output while the email code is requested. codeSent
 * then pulls the code's digits out of that captured text with a regex. The static fields manager
 * and mail carry this state from openCodePage to the test body, so openCodePage must run before
 * codeSent or any use of manager. Each screen is built from the intent queued by the previous tap.
 */
package com.evretra.bls.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.wallet.password.view.SetPayPasswordActivity;
import com.evretra.bls.wallet.password.view.VerifyPayPasswordActivity;
import com.evretra.bls.wallet.paymanager.PayManagerActivity;
import com.evretra.bls.wallet.verification.view.SecurityVerificationActivity;
import com.evretra.bls.wallet.verification.view.VerificationCodeActivity;
import com.evretra.bls.wallet.wallet.view.WalletActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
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

/** From the wallet's pay management, a code sent by email verifies the user, who then sets a pay password on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class PayPasswordTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void emailCodeLetsTheUserSetAPayPassword() {
        VerificationCodeActivity code = openCodePage();
        EditText field = code.findViewById(R.id.et_code);
        field.setText(codeSent());
        Finger.tap(code.findViewById(R.id.tv_verify));
        // Verification finishes asynchronously, so the test polls until a start is queued. peek
        // leaves that start in place for next to consume.
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
        SetPayPasswordActivity set = next(SetPayPasswordActivity.class);
        int[] pin = {R.id.tv_number_1, R.id.tv_number_3, R.id.tv_number_5, R.id.tv_number_7, R.id.tv_number_9, R.id.tv_number_0};
        Finger.tap(set.findViewById(R.id.tv_number_8));
        Finger.tap(set.findViewById(R.id.fl_delete)); // a slip, taken back
        // The pin is entered twice, as entry and then confirmation, with performClick on each key.
        for (int round = 0; round < 2; round++) for (int key : pin) set.findViewById(key).performClick();
        Finger.tap(set.findViewById(R.id.tv_confirm));
        // Success is judged by a toast whose text comes from the same string resource the page
        // uses.
        assertTrue(Screens.waitFor(() -> Screens.toastShown(set.getString(R.string.fxchat_mine_setting_trade_password_verify_trade_password_success_tips)), 10));
        // Changing it starts with the pay password just set, which the server checks before it hands out a new key.
        Screens.tap(manager.findViewById(R.id.cl_modify_password));
        // The tap on the still-open manager page queued this verify screen, which is built here
        // from that intent.
        VerifyPayPasswordActivity verify = next(VerifyPayPasswordActivity.class);
        Finger.whole(verify.findViewById(R.id.tv_forget_password));
        for (int key : pin) Finger.tap(verify.findViewById(key));
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
        // A non-empty action_data extra on the following set-password screen shows the server
        // accepted the current pay password.
        assertTrue(next(SetPayPasswordActivity.class).getIntent().getStringExtra("action_data").length() > 0);
    }

    /** A wrong code is refused by the server with its message, and no pay password screen opens. */
    @Test
    public void wrongCodeIsRefused() {
        VerificationCodeActivity code = openCodePage();
        // codeSent is called for its own assertion that a code really was emailed, so the refusal
        // that follows concerns the entered value and not a missing send.
        codeSent();
        ((EditText) code.findViewById(R.id.et_code)).setText("000000x");
        Finger.tap(code.findViewById(R.id.tv_verify));
        assertTrue(Screens.waitFor(() -> Screens.toastShown("the code is not correct"), 10));
        // Nothing was started after the code page, so getNextStartedActivity has nothing to return
        // and no pay password screen opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Set by openCodePage and read later to begin the password change. It is static and
     * overwritten by each test that calls openCodePage.
     */
    private static PayManagerActivity manager;
    /**
     * Holds what is printed while the email code is requested. It is reset before each capture so
     * codeSent sees only the latest send.
     */
    private static final ByteArrayOutputStream mail = new ByteArrayOutputStream();

    /** Signs Ben in, opens the wallet, pay management, set (or forget) password, then asks for an email code. */
    private static VerificationCodeActivity openCodePage() {
        Screens.signIn("ben@example.com", "vip-pass");
        SimpleRouter.getInstance().startActivity("wallet_activity", new Bundle());
        WalletActivity wallet = next(WalletActivity.class);
        Screens.waitFor(() -> "0".contentEquals(((android.widget.TextView) wallet.findViewById(R.id.tv_wallet_money)).getText()), 10);
        Finger.tap(wallet.findViewById(R.id.cl_pay_manager));
        manager = next(PayManagerActivity.class);
        View set = manager.findViewById(R.id.cl_set_password);
        // Only one of the two rows is visible, depending on whether the account already has a pay
        // password. The visible set row is tapped, otherwise the forget row.
        Finger.tap(set.getVisibility() == View.VISIBLE ? set : manager.findViewById(R.id.cl_forget_password));
        SecurityVerificationActivity check = next(SecurityVerificationActivity.class);
        mail.reset();
        PrintStream console = System.out;
        // The print stream is autoflushing, so the printed code reaches the buffer at once. The
        // finally block restores the console even if the tap or the wait throws.
        System.setOut(new PrintStream(mail, true));
        try {
            Finger.tap(check.findViewById(R.id.tv_email_verification));
            Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
        } finally {
            System.setOut(console);
        }
        return next(VerificationCodeActivity.class);
    }

    private static String codeSent() {
        // The pattern needs the account's email followed by a run of digits, and group 1 returns
        // only those digits from the first match.
        Matcher m = Pattern.compile("email code for ben@example.com: (\\d+)").matcher(mail.toString());
        assertTrue("no code sent: " + mail, m.find());
        return m.group(1);
    }


    /**
     * Consumes the next queued start, checks that it targets the given class, and builds that
     * activity through create, start and resume.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
