/*
 * Tapping pay on the recharge page places an order on the server, and with no purchase completing,
 * the page ends in a failure dialog while the coin count stays put. The test registers a Google
 * Play services package, signs in, and builds the wallet and recharge pages from their queued
 * intents. It captures standard output around the pay tap so the order line the server prints can
 * be checked. started only checks and returns each intent, and the test builds every activity
 * itself.
 */
package com.evretra.bls.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.wallet.recharge.view.RechargeActivity;
import com.evretra.bls.wallet.wallet.view.WalletActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Recharging coins from the wallet orders the server's product, which Play Billing never pays here: the page reports a failed top-up and the coins stay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class RechargeTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void rechargeOrdersTheProductAndEndsUnpaid() {
        // A phone with Google Play services, as the page requires for its Play Billing payment.
        PackageInfo gms = new PackageInfo();
        // A PackageInfo with an ApplicationInfo carrying the same package name is enough for the
        // shadow package manager to list the package as installed.
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        Screens.signIn("ana@example.com", "demo1234");
        SimpleRouter.getInstance().startActivity("wallet_activity", new Bundle());
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, started(WalletActivity.class)).setup().get();
        assertTrue(Screens.waitFor(() -> "120".contentEquals(((TextView) wallet.findViewById(R.id.tv_wallet_money)).getText()), 10));
        // The wait on a constant false always times out, giving a one-second pause before the tap.
        Screens.waitFor(() -> false, 1);
        Finger.tap(wallet.findViewById(R.id.cl_bull));
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class, started(RechargeActivity.class)).setup().get();
        RecyclerView products = page.findViewById(R.id.rv_list);
        // Seeing "60" in the product rows shows the server's product list arrived before pay is
        // tapped.
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(products).toString().contains("60"), 10));
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            Finger.tap(page.findViewById(R.id.tv_pay));
            // Both conditions are awaited together: the printed order line and a dialog that has
            // the result-type view, since either may come first.
            Screens.waitFor(() -> log.toString().contains("recharge order") && ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_result_type) != null, 10);
        } finally {
            System.setOut(console);
        }
        // The captured output must record the order for coins_60 marked unpaid.
        assertTrue(log.toString(), log.toString().contains("for coins_60 (unpaid)"));
        Dialog result = ShadowDialog.getLatestDialog();
        // The dialog shows the top-up failure string. The coin count still reads 120, the figure
        // the wallet showed before the tap.
        assertEquals(page.getString(R.string.fxchat_mine_wallet_top_up_fail), ((TextView) result.findViewById(R.id.tv_result_type)).getText().toString());
        assertEquals("120", ((TextView) page.findViewById(R.id.tv_bull_count)).getText().toString());
    }

    /**
     * Consumes the next queued start and checks its target class, returning the intent so the
     * caller builds the activity.
     */
    private static Intent started(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
