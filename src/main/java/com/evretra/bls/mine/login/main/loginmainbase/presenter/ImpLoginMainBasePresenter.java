/*
 * Drives third-party login from the login screen. Each channel method shows a loading state and
 * starts an STLAnySDK login for a numeric channel id. A single SDK listener, registered in the
 * constructor, receives every result. On a success state, the listener converts the SDK user into
 * a ThirdUserModel and passes it to the model. The model's callbacks hide the loading state and
 * then either finish the screen with a login-changed event or route to phone or email binding. The
 * handler and the loginWithWeChat flag together hide the loading state five seconds after a resume
 * if a WeChat login was started and no SDK result has arrived.
 */
package com.evretra.bls.mine.login.main.loginmainbase.presenter;

import android.os.Handler;
import android.os.Looper;

import com.evretra.bls.mine.login.main.entity.ThirdBindBean;
import com.evretra.bls.mine.login.main.loginmainbase.interfaces.LoginMainBaseMVP;
import com.evretra.bls.mine.login.main.loginmainbase.model.ImpLoginMainBaseModel;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.login.LoginManager;
import com.evretra.bls.uilib.loginThird.ThirdLoginUtil;
import com.evretra.bls.uilib.loginThird.ThirdUserModel;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.event.LoginUnBindEmail;
import com.evretra.bls.uilib.utils.EquipmentUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.STLAnyListenerProxy;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.facebook.AccessToken;
import com.galvenia.any.STLAnySDK;
import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;

import org.greenrobot.eventbus.EventBus;

public class ImpLoginMainBasePresenter extends ImpBaseEventBusPresenter implements LoginMainBaseMVP.IPresenter {

    private final LoginMainBaseMVP.IView iView;
    private final LoginMainBaseMVP.IModel iModel;
    /**
     * Main-thread handler whose only queued work is the delayed hide posted by onResume.
     */
    private Handler handler;
    /**
     * True from a successful WeChat login call until the next SDK listener result; onResume checks
     * it.
     */
    private boolean loginWithWeChat;

    public ImpLoginMainBasePresenter(LoginMainBaseMVP.IView iView) {
        super(iView);
        this.iModel = new ImpLoginMainBaseModel(this);
        this.iView = iView;
        handler = new Handler(Looper.getMainLooper());
        loginWithWeChat = false;
        // Registers this presenter as the SDK listener; detachView unregisters it by setting the
        // listener to null.
        setThirdLoginCallback();
    }

    @Override
    @BLFastClickLimit
    public void v2pLoginWithWeixin() {
        iView.p2vShowLoading();
        try {
            STLAnySDK.getInstance().login(7);
            // Set only after login(7) returns without throwing, so a failed start does not arm the
            // onResume timeout.
            loginWithWeChat = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("TAG", "---->wechat error=" + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        if (loginWithWeChat) {
            // If no result arrives, the loading state is hidden 5000 ms after resuming. A listener
            // result removes this pending hide first, and each resume while the flag is set posts
            // another one.
            handler.postDelayed(iView::p2vHideLoading, 5000);
        }
    }

    @Override
    public void getRemoteLoginConfig() {
        iView.getConfigSuccess(LoginManager.getLoginTypeBean());
    }

    @Override
    @BLFastClickLimit
    public void v2pLoginWithHuiliao() {

    }

    @Override
    public void v2pLoginWithFaceBook() {
        iView.p2vShowLoading();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A current, unexpired Facebook token makes the SDK log out of channel 3 before logging in
        // again.
        if (accessToken != null && !accessToken.isExpired()) {
            STLAnySDK.getInstance().loginOut(3);
        }
        STLAnySDK.getInstance().login(3);
    }

    @Override
    public void v2pLoginWithGoogle() {
        iView.p2vShowLoading();
        STLAnySDK.getInstance().login(9);
    }

    @Override
    public void v2pLoginWithZalo() {
        iView.p2vShowLoading();
        STLAnySDK.getInstance().login(12);
    }

    /**
     * 第三方登录回调
     */
    private void setThirdLoginCallback() {
        STLAnyListenerProxy.getInstance().setAnySdkListener(((state, sdkId, result) -> {
            // Every result clears the WeChat flag and cancels the delayed hide, even when the view
            // has already detached.
            loginWithWeChat = false;
            handler.removeCallbacksAndMessages(null);
            if (!isAttach()) {
                return;
            }
            LanguageUtil.checkLanguage(iView.p2vGetContext());
            switch (state) {
                case 4:
                    // Stores the channel id of the successful SDK login under user_login_type
                    // before the server login is attempted.
                    BLSpUtils.getInstance().putInt("SP_NAME_LOGIN", "user_login_type", sdkId);
                    //登录成功
                    STLAnyUserInfo userInfo = BLJsonUtils.fromJson(result, STLAnyUserInfo.class);
                    ThirdUserModel model = doWithUserModel(sdkId, userInfo);
                    // unionid stays null when the SDK result has no uid or the sdkId is not one
                    // mapped in doWithUserModel; the login then ends here with a failure message
                    // and no server call.
                    if (model.getUnionid() == null) {
                        iView.p2vShowMessage(iView.p2vGetContext().getResources().getString(com.evretra.bls.mine.R.string.mine_third_login_failure));
                        iView.p2vHideLoading();
                        return;
                    }
                    iModel.p2vThirdLogin(model);
                    break;
                case 5:
                    iView.p2vShowMessage(iView.p2vGetContext().getString(com.evretra.bls.mine.R.string.mine_third_login_failure));
                    iView.p2vHideLoading();
                    break;
                case 6:
                    iView.p2vShowMessage(iView.p2vGetContext().getString(R.string.common_uninstall_tips));
                    iView.p2vHideLoading();
                    break;
                // This state only hides the loading state and shows no message; any state not
                // listed is ignored.
                case 8:
                    iView.p2vHideLoading();
                    break;
            }
        }));
    }



    @Override
    public void v2pCheckPhoneLogin() {
        iView.p2vToCodeLogin();
    }

    @Override
    public void m2pUnbindPhone(ThirdUserModel model, UserInfo info) {
        // Model callbacks arrive after a network round trip, so each one first checks that the
        // view is still attached.
        if (!isAttach()){
            return;
        }

        iView.p2vHideLoading();
        ThirdBindBean bean = getThirdBindBean(model);
        // Attaches the user that the model has already saved.
        bean.setUserInfo(info);
        iView.p2vToBindPhone(bean);

    }

    @Override
    public void m2pUnBindEmail(ThirdUserModel model) {
        if (!isAttach()){
            return;
        }

        iView.p2vHideLoading();
        iView.p2vToBindEmail(getThirdBindBean(model));
        // After the email binding screen opens, the login is still treated as done:
        // LoginUnBindEmail is posted, then hadLogin posts a LoginChangeEvent and closes this
        // screen.
        EventBusUtil.post(new LoginUnBindEmail());
        hadLogin();
    }

    /**
     * Copies the same identity and device fields as the model's login JSON, except regId and
     * email, with clientType fixed at 2.
     */
    private ThirdBindBean getThirdBindBean(ThirdUserModel model){
        ThirdBindBean bean = new ThirdBindBean();
        bean.setDeviceId(EquipmentUtils.getDeviceId(iView.p2vGetContext()));
        bean.setDeviceModel(EquipmentUtils.getSystemModel());
        bean.setClientType(2);
        bean.setNickName(model.getNickName());
        bean.setPlatType(ThirdLoginUtil.getType(model.getPlatform()));
        bean.setUniqueId(model.getUnionid());
        bean.setUserHeadImg(model.getAvatar());
        return bean;
    }

    @Override
    public void m2pLoginSuccess() {
        if (!isAttach()){
            return;
        }

        // Success is shown before the loading state is hidden and before the login-change event
        // and finish in hadLogin.
        iView.p2vLoginSuccess();

        iView.p2vHideLoading();

        hadLogin();
    }

    private void hadLogin() {
        // Posted on the default EventBus; both the success path and the unbound-email path reach
        // it.
        EventBus.getDefault().post(new LoginChangeEvent(true));
        //关闭登录页面
        iView.p2vFinish();
    }

    @Override
    public void m2pLoginFailure(String message) {
        if (!isAttach()){
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);

    }

    @Override
    public void v2pInitAuth() {

    }


    /**
     * 包装sdk用户信息
     *
     * @param sdkId    登录渠道
     * @param userInfo 用户信息
     * @return 包装好的用户信息
     */
    private ThirdUserModel doWithUserModel(int sdkId, STLAnyUserInfo userInfo) {
        // Maps SDK ids to platform names: 7 to Wechat, 3 to Facebook and 9 to GooglePlus, and only
        // 9 copies the email. Any other id returns a model with only sdkId set.
        ThirdUserModel userModel = new ThirdUserModel();
        userModel.sdkId = sdkId;
        if (sdkId == 7) {
            userModel.platform = "Wechat";
            userModel.avatar = userInfo.getAvatar();
            userModel.nickName = userInfo.getUsername();
            userModel.unionid = userInfo.getUid();

        } else if (sdkId == 3) {
            userModel.platform = "Facebook";
            userModel.avatar = userInfo.getAvatar();
            userModel.nickName = userInfo.getUsername();
            userModel.unionid = userInfo.getUid();

        } else if (sdkId == 9) {
            userModel.platform = "GooglePlus";
            userModel.avatar = userInfo.getAvatar();
            userModel.nickName = userInfo.getUsername();
            userModel.email =userInfo.getEmail();
            userModel.unionid = userInfo.getUid();

        }
        return userModel;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregisters the SDK listener and drops any pending delayed hide, so neither the proxy
        // nor the handler keeps work pointing at this presenter.
        STLAnyListenerProxy.getInstance().setAnySdkListener(null);
        handler.removeCallbacksAndMessages(null);
    }
}
