package com.evretra.bls.market.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.account.price.view.TradeAccountPriceActivity;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.SlideSettingView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A trading account's settings (TradeAccountSettingActivity, route TRADE_ACCOUNT_SETTING_ACTIVITY), kept by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TradeAccountSettingTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void strategyAndHiddenAccountAreKept() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity settings = open();
        // Opening the page saves nothing: its switches take the stored state without reporting a change.
        Screens.idle(1500);
        assertFalse(Screens.toastShown(settings.getString(R.string.mine_set_password_success)));
        // The strategy, saved with the account's trade password (data.json); a wrong password is refused.
        ((EditText) settings.findViewById(R.id.etStrategy)).setText("Gold swings held two to five days");
        ((EditText) settings.findViewById(R.id.etPassword)).setText("not-the-password");
        Finger.tap(settings.findViewById(R.id.tvSureBase));
        assertTrue(Screens.waitFor(() -> Screens.toastShown("invalid account password")));
        ((EditText) settings.findViewById(R.id.etPassword)).setText("Ana-trade-1");
        Finger.tap(settings.findViewById(R.id.tvSureBase));
        assertTrue(Screens.waitFor(() -> Screens.toastShown(settings.getString(R.string.mine_set_password_success))));
        // Hiding the account from others (the account switch of the permission tab, confirmed).
        Finger.tap(settings.findViewById(R.id.tvPermission));
        assertTrue("no permission settings", Screens.waitFor(() -> permissionsAnswered(settings)));
        assertTrue(((SlideSettingView) settings.findViewById(R.id.ssvAccount)).isChecked());
        Finger.tap(settings.findViewById(R.id.vClickAccount));
        Screens.idle(500);
        Screens.tap(TradeAccountListTest.dialog().findViewById(R.id.bt_sure));
        // The server's answer to the change shows the same message a second time.
        String saved = settings.getString(R.string.mine_set_password_success);
        assertTrue("the change was not saved", Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> Screens.texts(t.getView()).contains(saved)).count() == 2));
        settings.finish();

        Activity again = open();
        assertTrue(Screens.waitForText(again, "Gold swings held two to five days").contains("Gold swings held two to five days"));
        // The switch takes the stored state with the permission settings, which may answer after the base settings.
        Finger.tap(again.findViewById(R.id.tvPermission));
        assertTrue("no permission settings", Screens.waitFor(() -> permissionsAnswered(again)));
        // The setting's name stands before its switch on one row.
        Finger.beside(again.findViewById(R.id.ssvAccount).findViewById(R.id.tvSlideName), again.findViewById(R.id.ssvAccount).findViewById(R.id.slideButton));
        assertFalse("the account is shown again", ((SlideSettingView) again.findViewById(R.id.ssvAccount)).isChecked());
    }

    @Test
    public void providerPushDelayAndPriceStayThroughEachOthersSaves() throws Exception {
        Screens.signIn("ana@example.com", "demo1234");
        // Ana's account 1000123 (502 in data.json), not taking subscribers yet.
        PageJumpUtil.startTradeAccountSettingActivity(502L);
        Activity settings = Screens.openStarted();
        Screens.waitForText(settings, "Demo-MT4");
        Finger.tap(settings.findViewById(R.id.tvPermission));
        SlideSettingView subscribe = settings.findViewById(R.id.ssvSubscribe), push = settings.findViewById(R.id.ssvPush);
        Screens.waitFor(() -> settings.findViewById(R.id.vSettingProvider).isShown());
        Finger.tap(settings.findViewById(R.id.vClickSubscribe));
        Screens.waitFor(subscribe::isChecked);
        // Push on in the section, a price of 40 on the price page, a 20-minute delay, then the weekly report switch.
        Finger.tap(settings.findViewById(R.id.vClickPush));
        Screens.waitFor(push::isChecked);
        Finger.tap(settings.findViewById(R.id.clPrice));
        Intent pricing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity price = Screens.open(TradeAccountPriceActivity.class, pricing);
        ((EditText) price.findViewById(R.id.et_price)).setText("40");
        Finger.tap(price.findViewById(R.id.rtv_sure));
        Screens.waitFor(price::isFinishing);
        shadowOf(settings).receiveResult(pricing, shadowOf(price).getResultCode(), shadowOf(price).getResultIntent());
        Finger.tap(settings.findViewById(R.id.rtvPushTime20));
        Screens.idle(1500);
        Screens.tap(settings.findViewById(R.id.ssvReportWeek).findViewById(R.id.slideButton));
        String saved = settings.getString(R.string.mine_set_password_success);
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> Screens.texts(t.getView()).contains(saved)).count() == 2);
        settings.finish();

        PageJumpUtil.startTradeAccountSettingActivity(502L);
        Activity again = Screens.openStarted();
        Screens.tap(again.findViewById(R.id.tvPermission));
        String shown = Screens.waitForText(again, "|40|");
        assertTrue(shown, shown.contains("|40|") && ((SlideSettingView) again.findViewById(R.id.ssvPush)).isChecked());
        assertEquals(again.getColor(R.color.theme_c3), ((TextView) again.findViewById(R.id.rtvPushTime20)).getCurrentTextColor());
    }

    /**
     * Whether the permission settings have answered: until then the report switches stand as the page builds them (on);
     * the answer sets them from the stored report setting, which for this account has neither report (data.json's 1).
     */
    private static boolean permissionsAnswered(Activity settings) {
        return !((SlideSettingView) settings.findViewById(R.id.ssvReportMonth)).isChecked()
                && !((SlideSettingView) settings.findViewById(R.id.ssvReportWeek)).isChecked();
    }

    private static Activity open() {
        PageJumpUtil.startTradeAccountSettingActivity(501L);
        Activity settings = Screens.openStarted();
        String shown = Screens.waitForText(settings, "Demo-CT4");
        assertTrue(shown, shown.contains("880001") && shown.contains("Demo-CT4"));
        return settings;
    }
}
