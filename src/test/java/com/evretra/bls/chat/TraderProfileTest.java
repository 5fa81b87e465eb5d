package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.personal.game.view.GameHomeFragment;
import com.evretra.bls.chat.personal.info.occupation.view.PersonalInfoOccupationTypeFragment;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.indicatoradapter.ClipPagerTitleView;
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My trader profile (PERSONAL_INFO_ACTIVITY, the edit button of my home): the industry picked from the server's list is saved and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TraderProfileTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void anIndustryPickedFromTheServersListIsSaved() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        NewsScreens.openHome();
        PageJumpUtil.openPersonalHomeActivity(new OpenPersonalHomeParamBean(810001L, null, null, null, false, null, null, null, false, null));
        Activity home = Screens.openStarted();
        // A first visit lays a guide over my home; a new user's tap on its mask takes it away, and the home then asks for
        // my accounts' ended brokers. The server names each request it has no answer for on System.err.
        java.io.ByteArrayOutputStream unanswered = new java.io.ByteArrayOutputStream();
        java.io.PrintStream err = System.err;
        System.setErr(new java.io.PrintStream(unanswered, true));
        assertTrue("no guide over the page", Screens.tapGuidesAway(home, 15) > 0);
        Screens.idle(2000);
        System.setErr(err);
        assertFalse(unanswered.toString(), unanswered.toString().contains("[stubserver-404]"));
        // My home's account page lists the signal account that my account #1 copies (the server's "copyFollows").
        String following = Screens.waitForText(home.findViewById(R.id.viewFollowTradingNow), "Clara swing");
        assertTrue(following, following.contains("880001"));
        // My two trading accounts; filtered by the server's platform list to the MT4 server, one stays.
        View accounts = home.findViewById(R.id.viewTradingAccount);
        Screens.waitForText(accounts, "(1000123)");
        assertTrue(Screens.texts(accounts), Screens.texts(accounts).contains("(880001)"));
        // The income analysis' periods (day, week, month) stand side by side, each where a finger finds it.
        RecyclerView periods = home.findViewById(R.id.viewIncomeAnalysis).findViewById(R.id.rvTimes);
        for (String period : new String[]{home.getString(R.string.fx_niu_day), home.getString(R.string.fx_niu_weekly), home.getString(R.string.fx_niu_month)}) Finger.whole(Finger.row(periods, period));
        Finger.tap(accounts.findViewById(R.id.tvFilter));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        Screens.waitFor(() -> Screens.rowTexts(platforms).toString().contains("Demo-MT4"));
        int mt4 = 0;
        while (!Screens.rowTexts(platforms).get(mt4).toString().contains("Demo-MT4")) mt4++;
        Finger.tap(platforms.findViewHolderForAdapterPosition(mt4).itemView);
        Screens.waitFor(() -> !Screens.texts(accounts).contains("(880001)"));
        assertTrue(Screens.texts(accounts), Screens.texts(accounts).contains("(1000123)") && !Screens.texts(accounts).contains("(880001)"));
        // My contest tab: the contest host's running season with my rank, and my past season's prize.
        Screens.tap(title(home.findViewById(R.id.indicator), home.getString(R.string.fxchat_mine_competition)));
        RecyclerView contests = NewsScreens.fragmentView(home, GameHomeFragment.class).findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rowTexts(contests).toString().contains("Gold Cup S83"));
        assertTrue(Screens.rowTexts(contests).toString(), Screens.rowTexts(contests).toString().contains("[Running contests, Gold Cup S84, XAUUSD, 84000123, Room rank, 3,")
                && Screens.rowTexts(contests).toString().contains("300 USD"));
        Activity info = editProfile(home);
        // The industry's title and its value share a row, where a finger taps the value.
        Finger.beside(info.findViewById(R.id.layoutIndustry).findViewById(R.id.tvLeft), info.findViewById(R.id.layoutIndustry).findViewById(R.id.tvRight));
        Finger.tap(info.findViewById(R.id.layoutIndustry).findViewById(R.id.tvRight));
        Activity industries = Screens.openStarted();
        RecyclerView list = NewsScreens.fragmentView(industries, PersonalInfoOccupationTypeFragment.class).findViewById(R.id.rvType);
        Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Brokerage"));
        assertEquals("[[Banking], [Asset management], [Brokerage]]", Screens.rowTexts(list).toString());
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        Finger.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Finger.tap(industries.findViewById(R.id.tv_right));
        Screens.waitFor(industries::isFinishing);
        assertTrue(industries.isFinishing());
        // The profile, opened again, reads the saved industry from the server.
        Activity again = editProfile(home);
        TextView industry = again.findViewById(R.id.layoutIndustry).findViewById(R.id.tvRight);
        Screens.waitFor(() -> "Asset management".contentEquals(industry.getText()));
        assertEquals("Asset management", industry.getText().toString());
        // The nickname's sheet saves the name typed into it.
        Finger.tap(again.findViewById(R.id.layoutName).findViewById(R.id.tvRight));
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittext)).setText("Ana L");
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        TextView name = again.findViewById(R.id.layoutName).findViewById(R.id.tvRight);
        assertTrue(name.getText().toString(), Screens.waitFor(() -> "Ana L".contentEquals(name.getText())));
    }

    private static View title(View v, String text) {
        if (v instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = title(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static Activity editProfile(Activity home) {
        Screens.waitFor(() -> home.findViewById(R.id.ivEdit).isShown());
        // A finger swipes my home back to its top, then presses its edit button.
        Screens.find(home.getWindow().getDecorView(), com.google.android.material.appbar.AppBarLayout.class).setExpanded(true, false);
        Finger.tap(home.findViewById(R.id.ivEdit));
        Activity info = Screens.openStarted();
        TextView name = info.findViewById(R.id.layoutName).findViewById(R.id.tvRight);
        Screens.waitFor(() -> "Ana".contentEquals(name.getText()));
        return info;
    }
}
