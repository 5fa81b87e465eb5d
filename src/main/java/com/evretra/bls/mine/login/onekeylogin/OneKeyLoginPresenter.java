/*
 * Drives one-key login through OneKeyLoginManager, with WeChat login through STLAnySDK as the
 * alternative, and hands the token or third-party profile to ImpLoginMainBaseModel, whose m2p
 * callbacks finish the flow. v2pInitAuth shows loading, arms a 10-second fallback to the normal
 * login page, installs the manager callback and starts the check; the callback cancels the
 * fallback once the auth page appears. The flags jump, authPageStartSuccess and loginWithWeChat
 * are shared between these callbacks: they decide whether a token failure falls back, whether
 * detach must quit the auth page, and whether onResume schedules hiding the loading view. Every
 * m2p callback returns early once the view is detached.
 */
package com.evretra.bls.mine.login.onekeylogin;

import android.os.Handler;
import android.os.Looper;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.login.main.entity.ThirdBindBean;
import com.evretra.bls.mine.login.main.loginmainbase.interfaces.LoginMainBaseMVP;
import com.evretra.bls.mine.login.main.loginmainbase.model.ImpLoginMainBaseModel;
import com.evretra.bls.mine.minemain.entity.OneKeyLoginBean;
import com.evretra.bls.onekeylogin.OneKeyLoginCallback;
import com.evretra.bls.onekeylogin.OneKeyLoginManager;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.loginThird.ThirdLoginUtil;
import com.evretra.bls.uilib.loginThird.ThirdUserModel;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.event.LoginUnBindEmail;
import com.evretra.bls.uilib.utils.EquipmentUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.STLAnyListenerProxy;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.any.STLAnySDK;
import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import org.greenrobot.eventbus.EventBus;

public class OneKeyLoginPresenter extends ImpBasePresenter implements LoginMainBaseMVP.IPresenter {

    private final String TAG = "OneKeyLoginPresenter";
    private LoginMainBaseMVP.IView iView;
    private final LoginMainBaseMVP.IModel iModel = new ImpLoginMainBaseModel(this);
    /**
     * One main-looper handler holds both the 10-second fallback and the 5-second loading hide, so
     * removeCallbacksAndMessages(null) clears both at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set once onTokenFail has started the fallback to normal login, so repeated failures navigate
     * only once; reset when the auth page starts.
     */
    boolean jump = false;
    /**
     * True once the SDK has shown its auth page; it decides whether a token failure only shows a
     * message and whether detachView must quit the page.
     */
    boolean authPageStartSuccess = false;
    /**
     * Set only after STLAnySDK login(7) returns without throwing, and cleared by the first
     * listener callback.
     */
    private boolean loginWithWeChat = false;

    public OneKeyLoginPresenter(LoginMainBaseMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pInitAuth() {
        iView.p2vShowLoading();
        //最多关闭10s, 超出10s 都会跳转普通登录页面
        handler.postDelayed(() -> {
            OneKeyLoginManager.INSTANCE.setCallback(null);
            iView.p2vToLogin();
            iView.p2vFinish();
        }, 10000);
        //显示sdk
        OneKeyLoginManager.INSTANCE.setCallback(new OneKeyLoginCallback() {
            @Override
            public void envCheckSuccess() {
                //sdk 环境检测成功
            }

            @Override
            public void onStartAuthPageSuccess() {
                // Cancels the pending 10-second fallback, along with any other work queued on this
                // handler.
                handler.removeCallbacksAndMessages(null);
                iView.p2vHideLoading();
                jump = false;
                authPageStartSuccess = true;
            }

            @Override
            public void onPhoneLogin() {
                //跳转普通手机登录模式
                iView.p2vToCodeLogin();
            }

            @Override
            public void onWeChatLogin() {
                //跳转微信登录模式
                v2pLoginWithWeixin();
            }

            @Override
            public void onTokenSuccess(String token) {
                postAuthLogin(token);
            }

            @Override
            public void onTokenFail(String message) {
                LogUtil.e(TAG, "--->onTokenFail=" + message);
                iView.p2vHideLoading();
                // A message equal to "700002" gets its own text and neither navigates nor closes.
                if (message.equals("700002")) {
                    iView.p2vShowMessage(BLResUtils.getString(R.string.mine_login_register_checked));
                } else {//sdk流程
                    // With the auth page already shown, the user stays on it and sees a failure
                    // message.
                    if (authPageStartSuccess) {
                        iView.p2vShowMessage(BLResUtils.getString(R.string.mine_login_one_key_login_fail));
                    } else {
                        //由于未启动成功，sdk 不会出现任何页面, 执行跳转普通登录页面流程
                        if (!jump) {
                            jump = true;
                            iView.p2vToLogin();
                            iView.p2vFinish();
                        }
                    }
                }
            }

            @Override
            public void onUserCancel() {
                // Cleared so that detachView does not quit a page the user has already left.
                authPageStartSuccess = false;
                iView.p2vFinish();
                LogUtil.e(TAG, "--->onUserCancel");
            }
        });

        //启动欲一键登录环境检测，通过后显示一键登录界面
        OneKeyLoginManager.INSTANCE.startOneKeyLogin();
    }


    /**
     * Builds the one-key request from the SDK token plus this device's id, model and push
     * registration id; client type 2 is the same value getThirdBindBean uses.
     */
    public void postAuthLogin(String token){
        OneKeyLoginBean bean = new OneKeyLoginBean();
        bean.setAccessToken(token);
        bean.setClientType(2);
        bean.setDeviceId(EquipmentUtils.getDeviceId(BLAndroidUtils.app()));
        bean.setDeviceModel(EquipmentUtils.getSystemModel());
        bean.setRegId(PushUtils.getPushId());
        iModel.p2vAuthLogin(bean);
    }

    @Override
    public void v2pLoginWithWeixin() {
        iView.p2vShowLoading();
        // The listener is installed before login starts so that an SDK result cannot arrive before
        // it is in place.
        setThirdLoginCallback();
        try {
            STLAnySDK.getInstance().login(7);
            // Set after login returns, so if login throws the flag stays false and onResume
            // schedules nothing.
            loginWithWeChat = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("TAG", "---->wechat error=" + e.getMessage());
            iView.p2vHideLoading();
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_third_login_failure));

        }
    }

    @Override
    public void onResume() {
        // Coming back from WeChat without an SDK result yet hides loading 5 s later; when a result
        // does arrive, the listener clears both this task and the flag.
        if (loginWithWeChat) {
            handler.postDelayed(() -> iView.p2vHideLoading(), 5 * 1000);
        }
    }

    @Override
    public void v2pDestroyAuth() {

    }


    /*********************************第三方登录*********************************/


    private void setThirdLoginCallback() {
        // One-shot listener: it removes itself, clears loginWithWeChat and empties the handler
        // before checking attachment, so these resets happen even after the view is gone.
        STLAnyListenerProxy.getInstance().setAnySdkListener((action, platform, jsonStr) -> {
            STLAnyListenerProxy.getInstance().setAnySdkListener(null);
            loginWithWeChat = false;
            handler.removeCallbacksAndMessages(null);
            if (!isAttach()) {
                return;
            }
            LanguageUtil.checkLanguage(iView.p2vGetContext());
            switch (action) {
                // Only action 4 continues the login; 5 and 6 show a message, 8 only hides loading,
                // and any other action leaves the loading indicator as it is.
                case 4:
                    BLSpUtils.getInstance().putInt("SP_NAME_LOGIN", "user_login_type", platform);
                    // 用户资料
                    STLAnyUserInfo user = BLJsonUtils.fromJson(jsonStr, STLAnyUserInfo.class);
                    ThirdUserModel userModel = doWithUserModel(platform, user);
                    // doWithUserModel sets unionid only for platforms 7, 3 and 9.
                    if (userModel.getUnionid() == null) {//检查不能为空
                        iView.p2vShowMessage(iView.p2vGetContext().getResources().getString(R.string.mine_third_login_failure));
                        iView.p2vHideLoading();
                        return;
                    }
                    // 登录成功回调 跳转 进入登录页面，但是暂时没有登录
                    iModel.p2vThirdLogin(userModel);
                    break;
                case 8:
                    iView.p2vHideLoading();
                    break;
                case 5:
                    iView.p2vShowMessage(iView.p2vGetContext().getString(R.string.mine_third_login_failure));
                    iView.p2vHideLoading();
                    break;
                case 6:
                    iView.p2vShowMessage(iView.p2vGetContext().getString(com.evretra.bls.uilib.R.string.common_uninstall_tips));
                    iView.p2vHideLoading();
                    break;
                    default:break;
            }
        });
    }

    /**
     * 第三方登录后续流程，两种结果，未绑定 & 已绑定 直接登录成功
     */
    @Override
    public void m2pUnbindPhone(ThirdUserModel thirdUserModel, UserInfo userInfo) {
        // Unlike the email case, this leaves the one-key page and the view open and posts no login
        // event.
        if (!isAttach()) return;
        iView.p2vHideLoading();
        ThirdBindBean thirdBindBean = getThirdBindBean(thirdUserModel);
        thirdBindBean.setUserInfo(userInfo);
        iView.p2vToBindPhone(thirdBindBean);
    }

    @Override
    public void m2pUnBindEmail(ThirdUserModel thirdUserModel) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vToBindEmail(getThirdBindBean(thirdUserModel));
        // Email binding counts as a finished login here: the event is posted, the SDK page is quit
        // and hadLogin broadcasts LoginChangeEvent and closes.
        EventBusUtil.post(new LoginUnBindEmail());
        OneKeyLoginManager.INSTANCE.quitLoginPage();
        hadLogin();
    }

    @Override
    public void m2pAuthLoginSuccess(UserInfo userInfo) {
        if (!isAttach()) return;
        iView.p2vLoginSuccess();
        OneKeyLoginManager.INSTANCE.quitLoginPage();
        hadLogin();
    }

    @Override
    public void m2pAuthLoginFail(String reason) {
        if (!isAttach()) return;
        // Only the SDK page's own loading is hidden; the page stays open and this presenter's
        // loading view is not touched.
        OneKeyLoginManager.INSTANCE.hideLoginLoading();
        iView.p2vShowMessage(BLResUtils.getString(R.string.mine_login_one_key_login_fail));
    }

    /**
     * uniqueId comes from unionid, which the WeChat path checks for null before calling the model;
     * the plat type comes from ThirdLoginUtil.getType on the platform name.
     */
    private ThirdBindBean getThirdBindBean(ThirdUserModel userModel) {
        ThirdBindBean thirdBindBean = new ThirdBindBean();
        thirdBindBean.setDeviceId(EquipmentUtils.getDeviceId(iView.p2vGetContext()));
        thirdBindBean.setDeviceModel(EquipmentUtils.getSystemModel());
        thirdBindBean.setClientType(2);
        thirdBindBean.setNickName(userModel.getNickName());
        thirdBindBean.setPlatType(ThirdLoginUtil.getType(userModel.getPlatform()));
        thirdBindBean.setUniqueId(userModel.getUnionid());
        thirdBindBean.setUserHeadImg(userModel.getAvatar());
        return thirdBindBean;
    }

    /**
     * 登录成功
     */
    @Override
    public void m2pLoginSuccess() {
        if (!isAttach())
            return;
        iView.p2vHideLoading();
        iView.p2vLoginSuccess();
        OneKeyLoginManager.INSTANCE.quitLoginPage();
        hadLogin();
    }

    /**
     * Posts LoginChangeEvent(true) so subscribers such as ImpLoginPresenter close their own
     * screens, then closes this view.
     */
    private void hadLogin(){
        //发通知
        EventBus.getDefault().post(new LoginChangeEvent(true));
        //关闭
        iView.p2vFinish();
    }

    /**
     * 登录失败
     *
     * @param s 原因
     */
    @Override
    public void m2pLoginFailure(String s) {
        if (!isAttach())
            return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(s);
    }


    /**
     * Example: platform 9 gives "GooglePlus" and also copies the email; platforms 7 and 3 copy
     * avatar, name and uid without email; any other value sets only sdkId.
     */
    private ThirdUserModel doWithUserModel(int platform, STLAnyUserInfo userInfo) {
        ThirdUserModel userModel = new ThirdUserModel();
        userModel.sdkId = platform;
        if (platform == 7) {
            userModel.platform = "Wechat";
            userModel.avatar = userInfo.getAvatar();
            userModel.nickName = userInfo.getUsername();
            userModel.unionid = userInfo.getUid();
        } else if (platform == 3) {
            userModel.platform = "Facebook";
            userModel.avatar = userInfo.getAvatar();
            userModel.nickName = userInfo.getUsername();
            userModel.unionid = userInfo.getUid();
        } else if (platform == 9) {
            userModel.platform = "GooglePlus";
            userModel.avatar = userInfo.getAvatar();
            userModel.nickName = userInfo.getUsername();
            userModel.email = userInfo.getEmail();
            userModel.unionid = userInfo.getUid();
        }
        return userModel;
    }

    @Override
    public void detachView() {
        // Quits the auth page only if it was shown, drops the manager callback so late SDK results
        // do nothing, and clears both delayed tasks before releasing the view.
        super.detachView();
        if (authPageStartSuccess) {
            OneKeyLoginManager.INSTANCE.quitLoginPage();
        }
        OneKeyLoginManager.INSTANCE.setCallback(null);
        handler.removeCallbacksAndMessages(null);
        iView = null;
    }
}
