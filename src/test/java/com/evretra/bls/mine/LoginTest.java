/*
 * Drives the sign-in and sign-up screens under Robolectric against the server that the
 * StartWithServer application sets up, then checks what LoginUtil keeps afterwards. Each test
 * reaches the login-type screen through open. open follows the intents that PageJumpUtil and
 * LoginTypeActivity start and builds each activity itself, then the test finds the page fragment
 * by class and fills in its fields. Server answers arrive off the main thread, so waitFor
 * alternates advancing the paused main looper with short real sleeps until a condition holds or
 * real time runs out. The sign-up tests copy System.out through tee to read the codes the server
 * prints, and they put the console back in finally.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.login.logintype.event.ShowPhoneLoginPage;
import com.evretra.bls.mine.login.logintype.logintypemain.view.LoginTypeActivity;
import com.evretra.bls.mine.login.logintype.passwordlogin.view.EmailLoginFragment;
import com.evretra.bls.mine.login.checkCodePhone.CheckCodePhoneActivity;
import com.evretra.bls.mine.login.logintype.phonelogin.view.PhoneLoginFragment;
import com.evretra.bls.mine.login.signUpPhone.SignUpPhoneFragment;
import com.evretra.bls.mine.login.main.view.LoginActivity;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Sign in by SMS code or password, sign up, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class LoginTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so each test starts from
     * Screens.closeAll's state.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void emailAndPasswordSignsInAndStoresTheServersUser() {
        LoginTypeActivity activity = openSignIn();
        // fragment searches only the fragments the activity's manager holds now, so the pager must
        // already have created the email page or the test fails here.
        EmailLoginFragment page = fragment(activity, EmailLoginFragment.class);
        View v = page.getView();
        ((EditText) v.findViewById(R.id.et_email)).setText("ana@example.com");
        ((EditText) v.findViewById(R.id.et_password)).setText("demo1234");
        ((CheckBox) v.findViewById(R.id.checkBox)).setChecked(true);
        // performClick calls the click listener directly, with no touch events; the sign-in answer
        // comes later, so the next step has to wait for it.
        v.findViewById(R.id.tv_login).performClick();
        // LoginUtil.isLogin turning true is the sign that the sign-in finished; this waits up to
        // ten seconds of real time for it.
        waitFor(LoginUtil::isLogin, 10);
        // Id, nickname and VIP flag are read back from LoginUtil, so they show what the client
        // stored from the server's answer, not what was typed.
        assertEquals(10001, LoginUtil.getUserId());
        assertEquals("Ana", LoginUtil.getNickName());
        assertFalse(LoginUtil.isVip());
    }

    @Test
    public void smsCodeFromTheServerSignsInByPhone() {
        LoginTypeActivity activity = openSignIn();
        PhoneLoginFragment page = fragment(activity, PhoneLoginFragment.class);
        View v = page.getView();
        // The test taps tv_change before waiting for the country, as a user would.
        Finger.tap(v.findViewById(R.id.tv_change));
        // The number is typed only after the country code shows, because the phone pages send that
        // code with the number.
        waitForCountry(v);
        ((EditText) v.findViewById(R.id.et_mine_edit_phone_number)).setText("5550100");
        // Requesting the code is the only action; nothing else is typed, so the sign-in that
        // follows must come from the page itself.
        v.findViewById(R.id.tv_get_code).performClick();
        // The server's test delivery (type 1) lets the page fill the code in and sign in by itself.
        waitFor(LoginUtil::isLogin, 20);
        assertEquals(10001, LoginUtil.getUserId());
        assertEquals("5550100", LoginUtil.getPhone());
        // A digits-only code field shows the page filled the code in by itself; the test never
        // types one.
        assertTrue(((EditText) v.findViewById(R.id.et_code)).getText().toString().matches("\\d+"));
    }

    /** The "code by phone call" entry: the server's voice code is filled in as the SMS code is. */
    @Test
    public void voiceCodeFromTheServerSignsInByPhone() {
        View v = fragment(openSignIn(), PhoneLoginFragment.class).getView();
        Finger.tap(v.findViewById(R.id.tv_change));
        waitForCountry(v);
        ((EditText) v.findViewById(R.id.et_mine_edit_phone_number)).setText("5550188");
        // tv_phone_verify asks for the voice code rather than an SMS, and the same wait then
        // covers the automatic fill and sign-in.
        Finger.tap(v.findViewById(R.id.tv_phone_verify));
        waitFor(LoginUtil::isLogin, 20);
        assertEquals("5550188", LoginUtil.getPhone());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginTypeActivity activity = openSignIn();
        View v = fragment(activity, EmailLoginFragment.class).getView();
        ((EditText) v.findViewById(R.id.et_email)).setText("ana@example.com");
        ((EditText) v.findViewById(R.id.et_password)).setText("demo9999");
        ((CheckBox) v.findViewById(R.id.checkBox)).setChecked(true);
        v.findViewById(R.id.tv_login).performClick();
        // Screens.waitFor returns false instead of failing, so this assertTrue can put the last
        // toast text into the failure message when the expected message never shows.
        assertTrue("last toast: " + lastToast(), Screens.waitFor(() -> Screens.toastShown("account or password is not correct"), 10));
        assertFalse(LoginUtil.isLogin());
        // A refused sign-in leaves the login-type screen open for another try.
        assertFalse(activity.isFinishing());
    }

    /** The show-phone-page event brings the phone page forward from the email page (the server's sort lists phone first). */
    @Test
    public void showPhonePageEventSelectsThePhonePage() {
        LoginTypeActivity activity = openSignIn();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Page 1 is selected without smooth scrolling, so one idled second settles it and the
        // event has a page to move away from.
        pager.setCurrentItem(1, false);
        idle(1);
        EventBus.getDefault().post(new ShowPhoneLoginPage());
        // The looper is idled again after posting, so any main-thread work the subscriber queues
        // runs before the pager is checked.
        idle(1);
        assertEquals(0, pager.getCurrentItem());
    }

    /** Sign-up by phone: the code reaches the phone (the server's log line stands in for the SMS), the new account is signed in. */
    @Test
    public void signUpByPhoneCreatesTheAccountOnTheServer() {
        // The real console is kept so finally can restore it even when an assertion in the try
        // block fails.
        PrintStream console = System.out;
        ByteArrayOutputStream sms = tee(console);
        try {
            View v = fragment(open(LoginTypeActivity.SIGN_UP), SignUpPhoneFragment.class).getView();
            waitForCountry(v);
            ((EditText) v.findViewById(R.id.et_mine_edit_phone_number)).setText("5550177");
            ((EditText) v.findViewById(R.id.et_password)).setText("newpass12");
            ((CheckBox) v.findViewById(R.id.checkBox)).setChecked(true);
            Finger.tap(v.findViewById(R.id.tv_sign));
            // peekNextStartedActivity checks for a started activity without taking it, so
            // getNextStartedActivity on the next line still returns it.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
            Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CheckCodePhoneActivity.class.getName(), check.getComponent().getClassName());
            // The intent's "1" must match the "+1" that waitForCountry waited for, because the
            // page passes on the country it showed.
            assertEquals("1", check.getStringExtra("countryCode"));
            assertEquals("5550177", check.getStringExtra("phoneNumber"));
            // Robolectric records started activities instead of launching them, so the code page
            // is built by hand from the captured intent.
            CheckCodePhoneActivity page = Robolectric.buildActivity(CheckCodePhoneActivity.class, check).setup().get();
            // The pattern is matched against everything printed since tee, and group 1 holds only
            // the digits after the number; for a line "SMS code for +1 5550177: 4821" it gives
            // "4821".
            Matcher code = Pattern.compile("SMS code for \\+1 5550177: (\\d+)").matcher(sms.toString());
            assertTrue("no code sent: " + sms, code.find());
            ((EditText) page.findViewById(R.id.et_code)).setText(code.group(1));
            Finger.tap(page.findViewById(R.id.tv_verify));
            waitFor(LoginUtil::isLogin, 10);
        } finally {
            // System.out is put back before the assertions below, so later output goes only to the
            // real console.
            System.setOut(console);
        }
        assertEquals("5550177", LoginUtil.getPhone());
        // The id must be neither 10001 nor 10002, so the session belongs to a newly made account
        // rather than to one of those two.
        assertFalse(LoginUtil.getUserId() == 10001 || LoginUtil.getUserId() == 10002);
        assertFalse(LoginUtil.isVip());
        // The password typed at sign-up is the new account's.
        LoginUtil.clearUserInfo();
        // The account name is the country code "1" joined to the number "5550177", together with
        // the password typed at sign-up.
        Screens.signIn("15550177", "newpass12");
    }

    /** Sign-up by e-mail: the server mails a code (its log line stands in for the mail), which opens the account; it signs in by its password. */
    @Test
    public void signUpByEmailCreatesTheAccountOnTheServer() {
        PrintStream console = System.out;
        ByteArrayOutputStream mail = tee(console);
        try {
            View v = fragment(open(LoginTypeActivity.SIGN_UP), EmailLoginFragment.class).getView();
            ((EditText) v.findViewById(R.id.et_email)).setText("dora@example.com");
            ((EditText) v.findViewById(R.id.et_password)).setText("dora-pass1");
            ((CheckBox) v.findViewById(R.id.checkBox)).setChecked(true);
            // This press goes through Screens.tap, unlike the sign-up button on the phone page,
            // which is pressed with Finger.tap.
            Screens.tap(v.findViewById(R.id.tv_login));
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
            // The started page is opened without checking its class; the test only needs its
            // et_code and tv_verify views.
            Activity page = Screens.openStarted();
            // As with the SMS, the code is read from the captured console output, and group 1
            // takes only the digits after the address.
            Matcher code = Pattern.compile("e-mail code for dora@example.com: (\\d+)").matcher(mail.toString());
            assertTrue("no code sent: " + lastToast(), code.find());
            ((EditText) page.findViewById(R.id.et_code)).setText(code.group(1));
            Finger.tap(page.findViewById(R.id.tv_verify));
            waitFor(LoginUtil::isLogin, 10);
        } finally {
            System.setOut(console);
        }
        // Success is judged by the e-mail LoginUtil stored, since the test has no known id for the
        // new account.
        assertEquals("dora@example.com", LoginUtil.getUserEmail());
        LoginUtil.clearUserInfo();
        Screens.signIn("dora@example.com", "dora-pass1");
    }

    /** What the app prints from here on, also kept (the server prints the codes it sends). */
    private static ByteArrayOutputStream tee(PrintStream console) {
        // Returns the buffer while System.out stays redirected; the caller must restore the
        // console itself.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each byte goes to the real console and then to the buffer, so output stays visible while
        // the test reads it back. The stream flushes automatically, so a printed line reaches the
        // buffer before the test looks for it.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                out.write(b);
            }
        }, true));
        return out;
    }

    static LoginTypeActivity openSignIn() {
        // Opens the login-type screen in sign-in mode; see open for the steps.
        return open(LoginTypeActivity.SIGN_IN);
    }

    static LoginTypeActivity open(int signInOrUp) {
        // startLogin only records an intent on the application, so the next line takes it back out
        // and checks that it targets LoginActivity.
        PageJumpUtil.startLogin(0);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // setup takes the host through create, start and resume, so its views exist for the steps
        // that follow.
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The sign-in page's create-account link is in reach, with its word.
        Finger.reach(host.findViewById(R.id.tv_create_account));
        // openSelf starts from the host activity, so its intent is read from the host's shadow and
        // not from the application's.
        LoginTypeActivity.openSelf(host, signInOrUp);
        Intent type = shadowOf(host).getNextStartedActivity();
        LoginTypeActivity activity = Robolectric.buildActivity(LoginTypeActivity.class, type).setup().get();
        // Three seconds of looper time let delayed main-thread work run, such as the pager
        // creating its fragments, before callers look for them.
        idle(3);
        return activity;
    }

    /** The phone pages take the country (its code is what they send) from the server's getAllCountriesByIp. */
    static void waitForCountry(View page) {
        TextView code = page.findViewById(R.id.tv_mine_phone_country_code);
        // contentEquals compares against whatever CharSequence getText returns, styled or not; the
        // field reads "+1" only once the server's country answer is applied.
        waitFor(() -> "+1".contentEquals(code.getText()), 10);
    }

    static <T extends Fragment> T fragment(LoginTypeActivity activity, Class<T> type) {
        // Returns the first attached fragment of that class, searching only the activity's own
        // manager, so fragments nested in other fragments are not found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        // The failure message lists the fragments that do exist, to show what the pager actually
        // created.
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    static void idle(int seconds) {
        // Advances the paused main looper's clock by whole seconds and runs everything due in that
        // span; no real time passes, so it cannot wait for network threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void waitFor(BooleanSupplier done, int seconds) {
        // seconds * 1000L is multiplied as a long; the deadline counts real time, not looper time.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round runs 200 ms of looper time and then sleeps 50 ms of real time so
            // background threads can deliver. A 10-second limit allows at most about 200 rounds,
            // fewer when idling itself takes time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // The condition is checked once more after the loop, so one that turns true at the
        // deadline still passes; otherwise the test fails with the last toast.
        assertTrue("timed out; last toast: " + lastToast(), done.getAsBoolean());
    }

    static String lastToast() {
        // Returns null when no toast was shown or when the latest toast's view is not a TextView.
        if (ShadowToast.getLatestToast() == null || !(ShadowToast.getLatestToast().getView() instanceof TextView)) return null;
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
