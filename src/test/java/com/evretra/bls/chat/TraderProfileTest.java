package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.personal.info.occupation.view.PersonalInfoOccupationTypeFragment;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 101: my trader profile (PERSONAL_INFO_ACTIVITY, the edit button of my home): the industry picked from the server's list is saved and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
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
        Activity info = editProfile(home);
        info.findViewById(R.id.layoutIndustry).findViewById(R.id.tvRight).performClick();
        Activity industries = Screens.openStarted();
        RecyclerView list = NewsScreens.fragmentView(industries, PersonalInfoOccupationTypeFragment.class).findViewById(R.id.rvType);
        Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Brokerage"));
        assertEquals("[[Banking], [Asset management], [Brokerage]]", Screens.rowTexts(list).toString());
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        industries.findViewById(R.id.tv_right).performClick();
        Screens.waitFor(industries::isFinishing);
        assertTrue(industries.isFinishing());
        // The profile, opened again, reads the saved industry from the server.
        TextView industry = editProfile(home).findViewById(R.id.layoutIndustry).findViewById(R.id.tvRight);
        Screens.waitFor(() -> "Asset management".contentEquals(industry.getText()));
        assertEquals("Asset management", industry.getText().toString());
    }

    private static Activity editProfile(Activity home) {
        Screens.waitFor(() -> home.findViewById(R.id.ivEdit).isShown());
        home.findViewById(R.id.ivEdit).performClick();
        Activity info = Screens.openStarted();
        TextView name = info.findViewById(R.id.layoutName).findViewById(R.id.tvRight);
        Screens.waitFor(() -> "Ana".contentEquals(name.getText()));
        return info;
    }
}
