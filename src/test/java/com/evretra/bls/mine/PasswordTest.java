/*
 * Drives three password flows through real activities against the test server: resetting a
 * forgotten password on the phone sign-in page, requesting a reset mail from the e-mail sign-in
 * page, and changing the password from the account security list. Each tap that starts a page is
 * followed by next, which takes the started Intent from the shadow application and builds that
 * activity, so the taps and next calls must pair up in order. The server prints the codes it sends
 * to standard output, so two tests swap System.out for a buffer and restore it in finally. The
 * After method puts the original password back through the API.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.mine.accountSecurity.AccountSecurityActivity;
import com.evretra.bls.mine.forgetPassword.ForgetPasswordPhoneActivity;
import com.evretra.bls.mine.forgotpsd.forgotresult.view.ForgotResultActivity;
import com.evretra.bls.mine.forgotpsd.view.ForgotPsdActivity;
import com.evretra.bls.mine.login.logintype.passwordlogin.view.EmailLoginFragment;
import com.evretra.bls.mine.login.logintype.phonelogin.view.PhoneLoginFragment;
import com.evretra.bls.mine.setpassword.view.SetPasswordActivity;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.utils.BLEncryptUtils;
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

/** Reset a forgotten password by an SMS code; change it under Account & security (updatePassword). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class PasswordTest {

    @Test
    public void forgottenPasswordIsResetByTheSmsCode() {
        // Keeps the real stream so finally can restore it; the replacement autoflushes (true), so
        // log.toString sees each printed line at once.
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            // The flow starts from the forgot-password link of the phone login fragment on the
            // sign-in page.
            Finger.tap(LoginTest.fragment(LoginTest.openSignIn(), PhoneLoginFragment.class).getView().findViewById(R.id.tv_forget_password));
            ForgetPasswordPhoneActivity page = next(ForgetPasswordPhoneActivity.class);
            // The code request and the expected log line both carry the country prefix (+1 here),
            // so the country must be loaded before the number is typed.
            LoginTest.waitForCountry(page.findViewById(R.id.include_phone));
            ((EditText) page.findViewById(R.id.et_mine_edit_phone_number)).setText("5550100");
            Finger.tap(page.findViewById(R.id.tv_get_code));
            // The result of this wait is ignored; if the line never appears, the find assertion
            // below reports it.
            Screens.waitFor(() -> log.toString().contains("SMS code for +1 5550100"), 10);
            // Captures the digit run after the colon, e.g. a line "SMS code for +1 5550100:
            // 123456" gives group(1) "123456".
            Matcher code = Pattern.compile("SMS code for \\+1 5550100: (\\d+)").matcher(log.toString());
            assertTrue("no code sent", code.find());
            ((EditText) page.findViewById(R.id.et_code)).setText(code.group(1));
            ((EditText) page.findViewById(R.id.et_password_new)).setText("reset567");
            ((EditText) page.findViewById(R.id.et_password_again)).setText("reset567");
            Finger.tap(page.findViewById(R.id.tv_reset));
            // The reset counts as done when the page finishes itself.
            assertTrue("not reset", Screens.waitFor(page::isFinishing, 10));
        } finally {
            // Restored in finally so a failed assertion does not leave later output going into the
            // buffer.
            System.setOut(console);
        }
        // Signing in with the new password proves the server stored it.
        Screens.signIn("ana@example.com", "reset567");
    }

    /** By e-mail: an unknown address is refused; a known one gets the server's mail (its log line), and the result page. */
    @Test
    public void forgottenPasswordByEmailSendsTheMail() {
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            Screens.tap(LoginTest.fragment(LoginTest.openSignIn(), EmailLoginFragment.class).getView().findViewById(R.id.tv_forget_password));
            ForgotPsdActivity page = next(ForgotPsdActivity.class);
            ((EditText) page.findViewById(R.id.et_email)).setText("nobody@example.com");
            Finger.tap(page.findViewById(R.id.tv_send));
            // An unknown address only shows a toast; no page is started, so the next call below
            // takes the result page started by the second address.
            assertTrue(Screens.waitFor(() -> Screens.toastShown("this account does not exist"), 10));
            ((EditText) page.findViewById(R.id.et_email)).setText("ben@example.com");
            Finger.tap(page.findViewById(R.id.tv_send));
            // Peeks without taking the Intent, so next can still consume and check it.
            Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
            Finger.reach(next(ForgotResultActivity.class).findViewById(R.id.tv_re_send));
            // No mail is really sent; the server's log line is the evidence.
            assertTrue(log.toString().contains("e-mail code for ben@example.com"));
        } finally {
            System.setOut(console);
        }
    }

    @Test
    public void passwordRowChangesThePasswordAndAWrongOldOneIsRefused() {
        Screens.signIn("ana@example.com", "demo1234");
        // The Mine drawer keeps the server's personal info (hasPassword) that the password row follows.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The password row reads hasPassword, so the test waits until the drawer's request has
        // stored it.
        assertTrue(Screens.waitFor(PersonaInfoUtil::hasPassword, 10));
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        RecyclerView list = security.findViewById(R.id.rv_mine_set_item);
        // Position 3 is taken to be the password row; binding a holder by hand gives a row with
        // the adapter's click listener without waiting for layout.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(3));
        list.getAdapter().bindViewHolder(row, 3);
        Screens.tap(row.itemView);
        SetPasswordActivity page = next(SetPasswordActivity.class);
        ((EditText) page.findViewById(R.id.et_old_psd)).setText("demo0000");
        ((EditText) page.findViewById(R.id.et_mine_new_password_one)).setText("change99");
        ((EditText) page.findViewById(R.id.et_mine_new_password_two)).setText("change99");
        Finger.tap(page.findViewById(R.id.tv_set));
        // A wrong old password leaves the page open with a toast, so the same page is reused for
        // the second try.
        assertTrue(Screens.waitFor(() -> Screens.toastShown("the old password is not correct"), 10));
        ((EditText) page.findViewById(R.id.et_old_psd)).setText("demo1234");
        Screens.waitFor(() -> false, 1); // a user's second tap comes later than the fast-click limit
        Finger.tap(page.findViewById(R.id.tv_set));
        // The expected text comes from the app's own string resource, so it matches whatever
        // locale the app uses.
        assertTrue(Screens.waitFor(() -> Screens.toastShown(page.getString(R.string.mine_set_password_success)), 10));
        Screens.signIn("ana@example.com", "change99");
    }

    /** The server outlives the test: Ana's password goes back the way the app sets one (putResetPasswordByUid). */
    @After
    public void restorePasswordAndCloseScreens() {
        // A one-element array lets the anonymous callback set the flag; it starts true when nobody
        // is signed in, so no request is made and the wait returns at once.
        boolean[] done = {!LoginUtil.isLogin()};
        // Sends the MD5 of the original password, the same digest form the login request uses.
        if (!done[0]) MineApi.putResetPasswordByUid(BLEncryptUtils.getMD5("demo1234"), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                done[0] = true;
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                // Errors also end the wait; teardown does not check whether the restore worked.
                done[0] = true;
            }
        });
        Screens.waitFor(() -> done[0], 10);
        Screens.closeAll();
    }


    /**
     * Takes and removes the next started Intent, asserts its target class, and runs the activity
     * through its full lifecycle with that Intent; if nothing was started, the Intent is null and
     * the call throws.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
