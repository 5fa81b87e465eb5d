/*
 * Robolectric tests of the demo account form, filled from the signed-in user's details. One test
 * creates an account and checks that the success page shows the number the server gave. The other
 * saves a nickname longer than 64 characters through rename and checks that the form cuts it, with
 * the cursor at the end. rename and LONG_NAME are package-visible so other tests in this package
 * can reuse them. The long-name test restores the profile in a finally block, so the saved long
 * name does not reach later tests even when an assertion fails.
 */
package com.evretra.bls.market.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean;
import com.evretra.bls.mine.ProfileEditTest;
import com.evretra.bls.mine.personaldetail.modifynickname.view.ModifyNickNameActivity;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Open a demo account (TradeAccountCreateActivity, route TRADE_ACCOUNT_CREATE_ACTIVITY) with the signed-in user's details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TradeAccountCreateTest {

    /** A long full name, as a user may save it on the nickname page (which sets no limit); the account forms take 64 characters. */
    static final String LONG_NAME = "Ana Sofia Valentina Rodriguez de la Cruz Fernandez-Montenegro y Alvarado";

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The signed-in user saves a new nickname on the nickname page of her details. */
    static void rename(String name) {
        // With a null intent the nickname page opens on its own, for whoever is signed in.
        Activity page = Screens.open(ModifyNickNameActivity.class, null);
        ((EditText) page.findViewById(com.evretra.bls.mine.R.id.et_mine_modify_nick_name)).setText(name);
        Finger.tap(page.findViewById(com.evretra.bls.mine.R.id.btn_mine_save));
        // Waiting until LoginUtil reports the new nickname ensures the save has reached the stored
        // login state before any form reads it.
        assertTrue("not saved", Screens.waitFor(() -> name.equals(LoginUtil.getNickName()), 10));
    }

    @Test
    public void demoAccountIsCreatedAndItsCredentialsShown() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startTradeAccountCreateActivity();
        Activity create = Screens.openStarted();
        // The email appears once the user's details have filled the form, so the create tap below
        // submits a complete form.
        Screens.waitForText(create, "ana@example.com");
        Finger.tap(create.findViewById(R.id.create_button));
        Screens.idle(2000);
        // peekNextStartedActivity reads the intent without taking it off the queue, so the success
        // page can still be opened from it below.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("no success screen", next);
        // The created account travels to the success page as the serializable "action_data" extra.
        TradeAccountCreateSuccessBean created = (TradeAccountCreateSuccessBean) next.getSerializableExtra("action_data");
        assertNotNull(next.getExtras().toString(), created);
        Activity page = Screens.openStarted();
        // The wait uses the server's account number, so it passes only when the page shows that
        // exact account.
        String shown = Screens.waitForText(page, String.valueOf(created.getAccountNum()));
        assertTrue(shown, shown.contains(String.valueOf(created.getAccountNum())));
        Finger.beside(page.findViewById(R.id.tv_account_title), page.findViewById(R.id.tv_account));
    }

    /** A nickname longer than the form's 64 characters is cut to them, the cursor at its end. */
    @Test
    public void aLongNicknameIsCutToTheFormsLimit() {
        Screens.signIn("ana@example.com", "demo1234");
        try {
            // The rename happens before the form opens, because the form takes the nickname when
            // it starts.
            rename(LONG_NAME);
            PageJumpUtil.startTradeAccountCreateActivity();
            Activity create = Screens.openStarted();
            Screens.waitForText(create, "ana@example.com");
            EditText name = create.findViewById(R.id.nick_name_edit);
            // substring(0, 64) keeps the first 64 characters, and a selection start of 64 puts the
            // cursor right after the last kept one.
            assertEquals(LONG_NAME.substring(0, 64), name.getText().toString());
            assertEquals(64, name.getSelectionStart());
        } finally {
            // Restoring in finally runs whether or not the asserts pass.
            ProfileEditTest.restoreAnasProfile();
        }
    }
}
