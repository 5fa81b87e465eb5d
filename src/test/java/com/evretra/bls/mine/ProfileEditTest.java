package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.mine.personaldetail.main.view.PersonalDetailActivity;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The personal details' rows: a new nickname and a location from the server's country list are saved on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class ProfileEditTest {

    @Test
    public void nicknameRowSavesTheNewNameOnTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        tapRow(detailRows(), 0, R.id.cl_contains);
        Activity page = Screens.openStarted();
        ((EditText) page.findViewById(R.id.et_mine_modify_nick_name)).setText("Ana Lee");
        Finger.tap(page.findViewById(R.id.btn_mine_save));
        assertTrue("not saved", Screens.waitFor(() -> "Ana Lee".equals(LoginUtil.getNickName()), 10));
        assertTrue(page.isFinishing());
        assertTrue(serversInfo(), serversInfo().contains("\"nickName\":\"Ana Lee\""));
    }

    @Test
    public void locationRowSavesACountryOfTheServersList() {
        Screens.signIn("ana@example.com", "demo1234");
        tapRow(detailRows(), 2, R.id.cl_contains);
        Activity page = Screens.openStarted();
        RecyclerView countries = page.findViewById(R.id.rv_country);
        Screens.waitFor(() -> countries.getAdapter().getItemCount() > 0, 10);
        assertEquals("[[Japan], [United Kingdom], [United States]]", Screens.rowTexts(countries).toString());
        tapRow(countries, 0, 0);
        assertTrue("not saved", Screens.waitFor(page::isFinishing, 10));
        assertTrue(serversInfo(), serversInfo().contains("\"location\":\"Japan\",\"countryCode\":81"));
    }

    /** The gender row opens its sheet on a ground of its own, not drawn on the dimmed profile. */
    @Test
    public void sexRowOpensASheetOnItsOwnGround() {
        signInAtHome("ana@example.com", "demo1234");
        tapRow(detailRows(), 1, R.id.cl_contains);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertNotNull("the sheet lies open on the dimmed profile", content.getChildAt(0).getBackground());
        // data.json's Ana is a woman, in the app's coding (0 male, 1 female): her sheet ticks Female only.
        assertEquals(View.GONE, content.findViewById(R.id.iv_check_man).getVisibility());
        assertEquals(View.VISIBLE, content.findViewById(R.id.iv_check_woman).getVisibility());
    }

    /** data.json's Ben is a man: his gender row reads so, and his sheet ticks Male only. */
    @Test
    public void sexRowReadsTheServersGender() {
        signInAtHome("ben@example.com", "vip-pass");
        java.util.List<String> row = Screens.rowTexts(detailRows()).get(1);
        assertTrue(row.toString(), row.contains(RuntimeEnvironment.getApplication().getString(R.string.mine_personal_sex_man)));
        tapRow(detailRows(), 1, R.id.cl_contains);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, content.findViewById(R.id.iv_check_man).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.iv_check_woman).getVisibility());
    }

    /** Signs in and opens home, whose Mine drawer loads the user's details from the server (getUserByUid) as the detail page reads them. */
    private static void signInAtHome(String email, String password) {
        Screens.signIn(email, password);
        Screens.open(HomeActivity.class, null);
        assertTrue("details not loaded", Screens.waitFor(() -> PersonaInfoUtil.getUserInfo().getUid() == LoginUtil.getUserId(), 15));
    }

    private static RecyclerView detailRows() {
        return Screens.open(PersonalDetailActivity.class, null).findViewById(R.id.recycle_personal_msg);
    }

    /** A user's tap on a row as its adapter builds it (on the view {@code id} of the row, or the row itself for 0). */
    @SuppressWarnings("unchecked")
    private static void tapRow(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        View target = id == 0 ? row.itemView : row.itemView.findViewById(id);
        Screens.tap(target);
    }

    /** What the server answers for the signed-in user (the request the Mine drawer makes). */
    private static String serversInfo() {
        ReturnModel[] info = new ReturnModel[1];
        MineApi.getPersonalInfo(LoginUtil.getUserId(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                info[0] = model;
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
            }
        });
        assertTrue(Screens.waitFor(() -> info[0] != null, 10));
        return info[0].getBodyMessage();
    }

    @After
    public void restoreProfileAndCloseScreens() {
        restoreAnasProfile();
        Screens.closeAll();
    }

    /** The server outlives the test (other classes sign in as Ana): her name and location go back as the app would send them. */
    public static void restoreAnasProfile() {
        boolean[] done = new boolean[1];
        MineApi.modifyPersonal("{\"nickName\":\"Ana\",\"location\":\"\",\"countryCode\":0,\"uid\":10001}", new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                done[0] = true;
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                done[0] = true;
            }
        });
        Screens.waitFor(() -> done[0], 10);
    }
}
