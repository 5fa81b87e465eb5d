/*
 * Opens the confirm screen an outside app would start with clientId and clientSecret extras, as
 * signed-in Ana, taps confirm and waits for the page to finish. The two tests then read the result
 * Robolectric recorded for the page: granted with a token for the known secret, failed for a
 * guessed one.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.login.forthirdparty.view.ForThirdPartyAuthConfirmActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Another app asks for this account (ForThirdPartyAuthConfirmActivity, authorize); a known client gets a token, a wrong secret none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AuthoriseAppTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void knownClientGetsAnAccessToken() {
        ForThirdPartyAuthConfirmActivity page = confirm("demo-trader-secret");
        assertEquals(ForThirdPartyAuthConfirmActivity.RESULT_AUTH_GRANTED, shadowOf(page).getResultCode());
        // The granted result carries the token as the EXTRA_AUTH_RESULT string extra; only its
        // length, over 10 characters, is checked, not its value.
        assertTrue(shadowOf(page).getResultIntent().getStringExtra(ForThirdPartyAuthConfirmActivity.EXTRA_AUTH_RESULT).length() > 10);
    }

    @Test
    public void wrongClientSecretIsRefused() {
        ForThirdPartyAuthConfirmActivity page = confirm("guessed");
        // A refusal is checked by its result code alone; the result intent is not read.
        assertEquals(ForThirdPartyAuthConfirmActivity.RESULT_AUTH_FAILED, shadowOf(page).getResultCode());
    }

    /** Signed in as Ana, the screen an outside app opens with its client id and secret; confirmed. */
    private static ForThirdPartyAuthConfirmActivity confirm(String secret) {
        Screens.signIn("ana@example.com", "demo1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForThirdPartyAuthConfirmActivity.class)
                .putExtra("clientId", "demo-trader").putExtra("clientSecret", secret);
        ForThirdPartyAuthConfirmActivity page = Robolectric.buildActivity(ForThirdPartyAuthConfirmActivity.class, intent).setup().get();
        Finger.tap(page.findViewById(R.id.tv_confirm_authorization));
        // Finishing is the sign that the page has set its result; without this wait of up to 10
        // seconds for the server's answer, the result code could be read before it is set.
        assertTrue("no answer", Screens.waitFor(page::isFinishing, 10));
        return page;
    }
}
