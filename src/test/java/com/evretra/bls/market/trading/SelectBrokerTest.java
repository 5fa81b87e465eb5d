package com.evretra.bls.market.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.account.add.view.TradeAccountShariahTipDialog;
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean;
import com.evretra.bls.mine.ProfileEditTest;
import com.evretra.bls.mine.broker.BrokerDetailActivity;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Choosing a partner broker (SelectBrokerActivity, route TRADE_SELECT_BROKER_ACTIVITY) lists the server's brokers;
 * Kestrel Capital (data.json "brokers", opened in the app) opens a demo account, then a real one with the holder's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class SelectBrokerTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    /** A nickname (saved on the nickname page, which sets no limit) longer than the form's 64 characters is cut to them, the cursor at its end. */
    @Test
    public void aLongNicknameIsCutToTheFormsLimit() {
        Screens.signIn("ana@example.com", "demo1234");
        try {
            TradeAccountCreateTest.rename(TradeAccountCreateTest.LONG_NAME);
            Activity form = openForm(R.id.cl_mock_account, "Standard demo");
            EditText name = form.findViewById(R.id.nick_name_edit);
            String cut = TradeAccountCreateTest.LONG_NAME.substring(0, 64);
            Screens.waitFor(() -> cut.equals(name.getText().toString()), 5);
            assertEquals(cut, name.getText().toString());
            assertEquals(64, name.getSelectionStart());
        } finally {
            ProfileEditTest.restoreAnasProfile();
        }
    }

    @Test
    public void aPartnerBrokerOpensADemoAndARealAccount() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity form = openForm(R.id.cl_mock_account, "Standard demo");
        // The starting balance from its popup (a worded "Complete" beside its own amount), picked with a finger.
        Finger.tap(form.findViewById(R.id.tv_amount));
        Finger.reach(form.findViewById(R.id.finish_button));
        Finger.tap(Finger.row(form.findViewById(R.id.recycler), "50000"));
        type(form, R.id.nick_name_edit, "Ana demo");
        type(form, R.id.ed_pwd, "Kestrel#2024");
        Finger.tap(form.findViewById(R.id.create_button));
        TradeAccountCreateSuccessBean demo = success(false);
        assertEquals(50000, demo.getInitAmount(), 0);

        form = openForm(R.id.cl_true_account, "FSA");
        // Kestrel's form asks no email: its field and its title are hidden together.
        assertEquals(View.GONE, form.findViewById(R.id.email_edit).getVisibility());
        assertFalse("the email's title stays without its field", Screens.texts(form.getWindow().getDecorView()).contains(form.getString(R.string.market_trade_account_create_email) + "|"));
        type(form, R.id.nick_name_edit, "");
        Finger.tap(form.findViewById(R.id.create_button));
        assertEquals("the name warning", View.VISIBLE, form.findViewById(R.id.tv_name_warn).getVisibility());
        type(form, R.id.nick_name_edit, "Ana real");
        type(form, R.id.ed_pwd, "Kestrel#2024");
        Finger.tap(form.findViewById(R.id.create_button));
        Activity personal = Screens.openStarted();
        type(personal, R.id.et_surname, "Lopez");
        type(personal, R.id.et_name, "Ana");
        Finger.tap(personal.findViewById(R.id.create_button));
        Activity agreement = Screens.openStarted();
        Finger.tap(agreement.findViewById(R.id.tv_sure));
        assertTrue(success(true).getAccountNum() > demo.getAccountNum());
    }

    /** A linked broker's page (the list of linked brokers): each of its rows says what it does, and the demo one opens the demo form. */
    @Test
    public void aLinkedBrokersRowsAreWordedAndReached() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startTradeBrokerSelectActivity(1);
        Activity brokers = Screens.openStarted();
        Screens.waitForText(brokers, "Kestrel Capital");
        Finger.tap(Finger.row(brokers.findViewById(R.id.rv_broker), "Kestrel Capital"));
        Activity page = Screens.openStarted();
        Screens.waitForText(page, "Kestrel Capital");
        assertTrue("the title stands below the rows", Screens.place(((BrokerDetailActivity) page).getBinding().tvTitle).bottom <= Screens.place(page.findViewById(R.id.cl_contract)).top);
        for (int row : new int[]{R.id.cl_contract, R.id.cl_help_center, R.id.cl_open_account, R.id.cl_open_true_account, R.id.cl_relink, R.id.cl_unbind}) {
            Finger.reach(page.findViewById(row));
            Finger.reach(Screens.find(page.findViewById(row), TextView.class));
        }
        Finger.tap(page.findViewById(R.id.cl_open_true_account));
        assertTrue(Screens.waitForText(Screens.openStarted(), "Standard demo").contains("Standard demo"));
    }

    /** The Islamic-account note of the form, open when the system recreates its screen (a turn of the device), closes instead of crashing it. */
    @Test
    public void theIslamicAccountNoteClosesWhenItsScreenIsRecreated() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new TradeAccountShariahTipDialog(true, "", null, () -> Unit.INSTANCE).show(screen.get().getSupportFragmentManager(), "shariahTip");
        Screens.idle(200);
        screen.recreate();
        Screens.idle(200);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("shariahTip"));
        screen.pause().stop().destroy();
    }

    /** From the broker list (which shows the server's brokers) through Kestrel Capital's page to its form of one kind. */
    private static Activity openForm(int kind, String accountType) {
        PageJumpUtil.startTradeBrokerSelectActivity(0);
        Activity brokers = Screens.openStarted();
        String shown = Screens.waitForText(brokers, "Harbor Markets");
        assertTrue(shown, shown.contains("Demo Broker") && shown.contains("Harbor Markets"));
        // The broker's row of the full list, where a finger finds it.
        Finger.tap(Finger.row(brokers.findViewById(R.id.rv_broker), "Kestrel Capital"));
        Activity operate = Screens.openStarted();
        Screens.waitForText(operate, "Kestrel Capital");
        Finger.tap(operate.findViewById(kind));
        Activity form = Screens.openStarted();
        shown = Screens.waitForText(form, accountType);
        assertTrue(shown, shown.contains(accountType));
        return form;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The success page the app opens shows the account the server made. */
    private static TradeAccountCreateSuccessBean success(boolean real) {
        Screens.idle(2000);
        TradeAccountCreateSuccessBean created = (TradeAccountCreateSuccessBean) shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity().getSerializableExtra("action_data");
        assertEquals(real, created.isTrueAccount());
        Activity page = Screens.openStarted();
        String shown = Screens.waitForText(page, String.valueOf(created.getAccountNum()));
        assertTrue(shown, shown.contains(String.valueOf(created.getAccountNum())) && shown.contains("Kestrel-CT4"));
        Finger.beside(page.findViewById(R.id.tv_account_title), page.findViewById(R.id.tv_account));
        Finger.beside(page.findViewById(R.id.tv_server_title), page.findViewById(R.id.tv_server));
        Finger.reach(page.findViewById(R.id.finish_button));
        return created;
    }
}
