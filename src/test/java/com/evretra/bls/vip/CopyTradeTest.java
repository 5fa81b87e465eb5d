package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.dialog.vip.VipAlertDialog;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.copytrade.confirmcopytradeinfo.ConfirmCopyTradeInfoActivity;
import com.evretra.bls.vip.copytrade.confirmpay.ConfirmPayActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.galvenia.common.utils.BLActivityLifecycleUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Copying a trader (VIP_SELECT_COPY_TRADE_ACCOUNT, from the pre-subscribe page) through my account, confirming and paying, from getPreSubscribeAccountDetail; an account of the app's own platform needs membership. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class CopyTradeTest {

    /**
     * The VIP offer is shown on the top screen that BLActivityLifecycleUtils tracks; the app hands it the application
     * once a process, and VipAlertDialog keeps its "shown" mark for 2 s. Robolectric makes a new application (and drops
     * pending delays) for every test of a JVM, so a test run after others must give this test's application the tracker
     * (exactly once) and clear the mark, as a new process would have them.
     */
    @Before
    public void freshProcessState() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(BLActivityLifecycleUtils.getInstance());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(BLActivityLifecycleUtils.getInstance());
        VipAlertDialog.INSTANCE.setShow(false);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json: Clara's signal account 7701 (#3300777, 30.0 a month); Ana copies it with her account #1000123; the payment asks for her pay password and ends there. */
    @Test
    public void copyingATraderLeadsToThePaymentOfTheServersPrice() {
        Screens.signIn("ana@example.com", "demo1234");
        // An account of the app's own platform (7702) is copied in place (/fb/subscribe/follow): Ana is no member, the server refuses, the app offers VIP.
        Bundle ownPlatform = new Bundle();
        ownPlatform.putLong("action_id", 7702);
        SimpleRouter.getInstance().startActivity("VIP_SELECT_COPY_TRADE_ACCOUNT", ownPlatform);
        RecyclerView accounts = Screens.openStarted().findViewById(R.id.rv_not_subscribe);
        assertTrue("no accounts from the server", Screens.waitFor(() -> accounts.getAdapter().getItemCount() == 2, 10));
        Screens.idle(500);
        Finger.tap(accounts.getChildAt(1).findViewById(R.id.btn_subscribe));
        assertTrue("no VIP offer", Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Become a VIP"), 10));

        Bundle args = new Bundle();
        args.putLong("action_id", 7701);
        SimpleRouter.getInstance().startActivity("VIP_SELECT_COPY_TRADE_ACCOUNT", args);
        Activity select = Screens.openStarted();
        RecyclerView mine = select.findViewById(R.id.rv_not_subscribe);
        // data.json copyFollows: account 501 copies Clara already, 1000123 may.
        assertTrue("no accounts from the server", Screens.waitFor(() -> mine.getAdapter().getItemCount() == 1, 10));
        assertEquals("Clara swing", ((TextView) select.findViewById(R.id.tv_name)).getText().toString());
        Screens.idle(500);
        // The account's row, with its copy button, as the page lays it out.
        Finger.tap(Finger.row(mine, "1000123").findViewById(R.id.btn_subscribe));

        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(ConfirmCopyTradeInfoActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(1000123L, confirm.getLongExtra("accountNum", 0));
        Activity info = Screens.openStarted();
        assertTrue("no price from the server", Screens.waitFor(() -> "30.0".contentEquals(((TextView) info.findViewById(R.id.tvPrice)).getText()), 10));
        Finger.beside(info.findViewById(R.id.tv_follow_account_name), info.findViewById(R.id.tv_follow_account_num));
        Finger.tap(info.findViewById(R.id.btn_go_to_pay));

        Activity pay = Screens.openStarted();
        assertEquals(ConfirmPayActivity.class, pay.getClass());
        assertTrue("no signal account from the server", Screens.waitFor(() -> "3300777".contentEquals(((TextView) pay.findViewById(R.id.tv_signal_account_num)).getText()), 10));
        Screens.waitFor(() -> false, 2);
        // Recharging: the dialog's coin packs carry their words and a finger picks one, then pays.
        Finger.tap(pay.findViewById(R.id.tv_recharge_now));
        android.app.Dialog recharge = ShadowDialog.getLatestDialog();
        android.view.View sheet = recharge.getWindow().getDecorView();
        Finger.tap(sheet.findViewById(R.id.tv_price5));
        assertTrue(sheet.findViewById(R.id.ll_price5).isSelected() && !sheet.findViewById(R.id.ll_price1).isSelected());
        Finger.tap(sheet.findViewById(R.id.tv_pay_now));
        assertTrue(Screens.toastShown("5"));
        Finger.tap(sheet.findViewById(R.id.iv_close));
        pay.findViewById(R.id.btn_go_to_pay).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The copy-trade list (NiuSignalListActivity, getSignalAccountList): Clara's signal account is a row a finger reaches. */
    @Test
    public void signalListShowsTheTradersAccounts() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startNiuSignalListActivity();
        Activity page = Screens.openStarted();
        RecyclerView list = page.findViewById(R.id.rv_main);
        assertTrue("no signal accounts from the server", Screens.waitFor(() -> Screens.texts(list).contains("Clara swing"), 10));
        Finger.reach(Finger.row(list, "Clara swing"));
    }
}
