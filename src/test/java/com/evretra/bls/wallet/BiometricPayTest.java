/*
 * Walks the biometric pay setup end to end under Robolectric. It first makes the device report a
 * usable biometric and a secure screen lock. It then signs in and opens the wallet, pay management
 * and pay password verification screens in turn. Each screen is built from the intent that the
 * previous tap queued, so the steps must run in this order for next to find the expected activity.
 * The test passes once the biometric switch on the pay management page, still alive behind the
 * verify page, turns on after the six digits are entered.
 */
package com.evretra.bls.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Bundle;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.wallet.password.view.VerifyPayPasswordActivity;
import com.evretra.bls.wallet.paymanager.PayManagerActivity;
import com.evretra.bls.wallet.wallet.view.WalletActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/** On a phone with an enrolled biometric and a screen lock, biometric pay is switched on after the server checks the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class BiometricPayTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void biometricPayOpensAfterThePayPasswordIsVerified() {
        Context app = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        Screens.signIn("ana@example.com", "demo1234");
        SimpleRouter.getInstance().startActivity("wallet_activity", new Bundle());
        WalletActivity wallet = next(WalletActivity.class);
        // The coin count showing 120 means the wallet's data has arrived. The waitFor on a
        // constant false that follows always times out, so it is a plain one-second pause before
        // the tap.
        assertTrue(Screens.waitFor(() -> "120".contentEquals(((TextView) wallet.findViewById(R.id.tv_wallet_money)).getText()), 10));
        Screens.waitFor(() -> false, 1);
        Finger.tap(wallet.findViewById(R.id.cl_pay_manager));
        PayManagerActivity manager = next(PayManagerActivity.class);
        Finger.tap(manager.findViewById(R.id.v_biometric_status));
        VerifyPayPasswordActivity verify = next(VerifyPayPasswordActivity.class);
        // The six digits are tapped one by one in this order, and nothing else is tapped before
        // the switch is checked.
        for (int key : new int[]{R.id.tv_number_2, R.id.tv_number_4, R.id.tv_number_6, R.id.tv_number_8, R.id.tv_number_1, R.id.tv_number_0}) {
            Finger.tap(verify.findViewById(key));
        }
        // The switch is read from the manager instance built earlier, so its state reflects the
        // server's answer to the verified password.
        SlideButton on = manager.findViewById(R.id.sb_biometric_status);
        assertTrue("biometric pay not switched on", Screens.waitFor(on::isChecked, 10));
    }

    /**
     * getNextStartedActivity removes the start it returns from the queue, so each call consumes
     * exactly one. The call fails unless that start targets the given class, then creates, starts
     * and resumes the activity with its intent.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
