package com.evretra.bls.mine;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.personaldetail.modifynickname.view.ModifyNickNameActivity;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 125: editing the nickname (ModifyNickNameActivity, from the personal details) saves it on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class ProfileEditTest {

    @Test
    public void newNicknameIsSavedOnTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        ModifyNickNameActivity page = Robolectric.buildActivity(ModifyNickNameActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et_mine_modify_nick_name)).setText("Ana Lee");
        page.findViewById(R.id.btn_mine_save).performClick();
        assertTrue("not saved", Screens.waitFor(() -> "Ana Lee".equals(LoginUtil.getNickName()), 10));
        assertTrue(page.isFinishing());
        // What the server now answers for Ana (the request the Mine drawer makes).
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
        assertTrue(info[0].getBodyMessage(), info[0].getBodyMessage().contains("\"nickName\":\"Ana Lee\""));
    }

    /** The server outlives the test (other classes sign in as Ana): her name goes back as the app would send it, then the screens close. */
    @After
    public void restoreNameAndCloseScreens() {
        boolean[] done = new boolean[1];
        MineApi.modifyPersonal("{\"nickName\":\"Ana\",\"uid\":10001}", new SimpleCallBack() {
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
        Screens.closeAll();
    }
}
