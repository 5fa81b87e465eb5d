/*
 * Runs two-factor authentication end to end against the test server, opening each page through
 * SimpleRouter keys via route. The test reads the secret shown on the turn-on page, computes the
 * authenticator's code itself with totp, and gets mailed codes from the server's output captured
 * in the shared mail buffer. It then signs in through the raw API, which holds the session back,
 * completes the sign-in on the input page, and turns the feature off with a mailed code and a
 * backup code. A second test feeds a slider result back to the turn-off page and checks the code
 * request carries it.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.mine.authentication.close.AuthenticationCloseContract;
import com.evretra.bls.mine.entity.AccountLoginBean;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLEncryptUtils;
import com.google.common.io.BaseEncoding;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Two-factor authentication turned on (GOOGLE_AUTHENTICATION_OPEN), asked at sign-in (…_INPUT), turned off (…_CLOSE). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TwoFactorTest {
    /**
     * JUnit makes a new instance per test, so each test has an empty buffer; mailedCode reads it
     * after a test redirects System.out into it.
     */
    private final ByteArrayOutputStream mail = new ByteArrayOutputStream();
    /**
     * Captured when the instance is built, before any test replaces System.out.
     */
    private final PrintStream console = System.out;

    @After
    public void closeScreens() {
        // Restoring first means output during closeAll goes back to the real console.
        System.setOut(console);
        Screens.closeAll();
    }

    @Test
    public void authenticatorIsTurnedOnAskedAtSignInAndTurnedOff() throws Exception {
        System.setOut(new PrintStream(mail, true));
        Screens.signIn("ana@example.com", "demo1234");
        Robolectric.buildActivity(HomeActivity.class).setup(); // the Mine drawer keeps the e-mail the code pages send to
        // The code pages send to this e-mail, so they are opened only once the drawer has stored
        // it.
        assertTrue(Screens.waitFor(() -> "ana@example.com".equals(PersonaInfoUtil.getEmail()), 10));
        Activity open = route("GOOGLE_AUTHENTICATION_OPEN");
        Finger.whole(open.findViewById(R.id.tv_protection));
        Finger.tap(open.findViewById(R.id.tv_start));
        LoginTest.idle(1);
        TextView key = open.findViewById(R.id.tv_key);
        assertTrue(Screens.waitFor(() -> key.getText().length() > 0, 10));
        Finger.whole(key);
        // The text is the base32 key that totp decodes.
        String secret = key.getText().toString();
        Finger.tap(open.findViewById(R.id.tv_next));
        LoginTest.idle(1);
        ((EditText) open.findViewById(R.id.et_code)).setText(mailedCode(open));
        ((EditText) open.findViewById(R.id.et_backup_code)).setText(totp(secret));
        Finger.tap(open.findViewById(R.id.tv_confirm));
        // The backup-code list exists only after confirmation, so the view is null-checked before
        // its adapter; five codes are expected.
        assertTrue("no backup codes", Screens.waitFor(() -> open.findViewById(R.id.rv) != null
                && ((RecyclerView) open.findViewById(R.id.rv)).getAdapter().getItemCount() == 5, 10));
        // The first row's first text is a backup code, kept for turning the feature off later.
        String backup = Screens.rowTexts(open.findViewById(R.id.rv)).get(0).get(0);
        Finger.whole(((RecyclerView) open.findViewById(R.id.rv)).getChildAt(4));
        Finger.whole(open.findViewById(R.id.tv_confirm));

        // Signing in again: the server holds the session back until the authenticator's code is entered.
        Screens.closeAll();
        // Signs in through the API, not the UI, to see the server's raw answer.
        ReturnModel held = passwordLogin();
        // This subcode is the answer for an account that still needs the authenticator code; its
        // body is handed on unchanged.
        assertEquals("1000308", held.getSubCode());
        Bundle token = new Bundle();
        // The input page reads the held answer from the action_data extra.
        token.putString("action_data", held.getBodyMessage());
        Activity input = route("GOOGLE_AUTHENTICATION_INPUT", token);
        ((EditText) input.findViewById(R.id.et_google_code)).setText(totp(secret));
        Finger.tap(input.findViewById(R.id.tv_confirm));
        assertTrue("not signed in", Screens.waitFor(LoginUtil::isLogin, 10));
        // 10001 is the uid the mailed-code pattern expects.
        assertEquals(10001, LoginUtil.getUserId());

        // Turning it off takes a mailed code and one of the backup codes shown above.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.waitFor(() -> "ana@example.com".equals(PersonaInfoUtil.getEmail()), 10);
        Activity close = route("GOOGLE_AUTHENTICATION_CLOSE");
        ((EditText) close.findViewById(R.id.et_code)).setText(mailedCode(close));
        ((EditText) close.findViewById(R.id.et_backup_code)).setText(backup);
        Finger.tap(close.findViewById(R.id.tv_next));
        assertTrue("still on", Screens.waitFor(close::isFinishing, 10));
        assertFalse(LoginUtil.isBindGoogleAuth());
        // With the feature off, the same API login succeeds at once.
        assertTrue(passwordLogin().isSuccess());
    }

    @Test
    public void closingSendsTheSolvedSliderWithTheCodeRequest() throws Exception {
        System.setOut(new PrintStream(mail, true));
        Screens.signIn("ana@example.com", "demo1234");
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(Screens.waitFor(() -> "ana@example.com".equals(PersonaInfoUtil.getEmail()), 10));
        Activity close = route("GOOGLE_AUTHENTICATION_CLOSE");
        ((AuthenticationCloseContract.View) close).p2vCheckToSlider(); // as when the server asks for the slider
        // The slider page is started for a result, so its Intent is taken from the activity's
        // shadow.
        Intent slider = shadowOf(close).getNextStartedActivityForResult().intent;
        // Returns RESULT_OK with a SliderReqBean, as the slider page would after being solved.
        shadowOf(close).receiveResult(slider, Activity.RESULT_OK, new Intent().putExtra("SliderReq", new SliderReqBean("s-42", "t-42")));
        // The server's line must show both the address in parentheses and the slider id, so the
        // code request carried the slider result.
        assertTrue("slider not sent", Screens.waitFor(() -> mail.toString().contains("(ana@example.com): ")
                && mail.toString().contains(" after slider s-42"), 10));
    }

    /**
     * Clears the buffer so only the new line can match, taps get-code, waits for the mailed line
     * and returns its digits; a fresh matcher is needed because the one in the lambda is
     * discarded.
     */
    private String mailedCode(Activity page) {
        mail.reset();
        Finger.tap(page.findViewById(R.id.tv_get_code));
        // Only codes mailed for uid 10001 to the demo account's address match.
        Pattern sent = Pattern.compile("code for uid 10001 \\(ana@example.com\\): (\\d+)");
        assertTrue("no code mailed", Screens.waitFor(() -> sent.matcher(mail.toString()).find(), 10));
        Matcher m = sent.matcher(mail.toString());
        m.find();
        return m.group(1);
    }

    /**
     * The first extra Bundle is used, or an empty one; the started Intent's class is loaded by
     * name and built through its full lifecycle, so a missing class throws ClassNotFoundException.
     */
    private static Activity route(String key, Bundle... extras) throws Exception {
        SimpleRouter.getInstance().startActivity(key, extras.length > 0 ? extras[0] : new Bundle());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Builds the login body as the app does, with the MD5 of the password and client type 2, and
     * waits for the answer; if none arrives in time it returns null.
     */
    private static ReturnModel passwordLogin() {
        AccountLoginBean bean = new AccountLoginBean();
        bean.setAccount("ana@example.com");
        bean.setPassword(BLEncryptUtils.getMD5("demo1234"));
        bean.setClientType(2);
        ReturnModel[] answer = new ReturnModel[1];
        MineApi.passwordLogin(BLJsonUtils.toJson(bean), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                answer[0] = model;
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        });
        Screens.waitFor(() -> answer[0] != null, 10);
        return answer[0];
    }

    /** What an authenticator app shows for the secret now (RFC 6238: HMAC-SHA1, 30 s steps, 6 digits). */
    private static String totp(String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(BaseEncoding.base32().omitPadding().decode(secret), "HmacSHA1"));
        // The counter is the number of whole 30-second steps since the epoch, written as 8
        // big-endian bytes.
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30_000L).array());
        // The last byte's low 4 bits pick an offset from 0 to 15 into the 20-byte HMAC.
        int off = h[h.length - 1] & 0xf;
        // Four bytes at the offset, with the sign bit cleared, taken modulo 1000000 and
        // zero-padded: 1234567890 gives "567890", 42 gives "000042".
        return String.format("%06d", (ByteBuffer.wrap(h, off, 4).getInt() & 0x7fffffff) % 1_000_000);
    }
}
