/*
 * Presenter for the sign-up screen that reuses the base login presenter's flow and adds one
 * EventBus handler. When a login-change event reports a logged-in state, the handler tells the
 * view to close.
 */
package com.evretra.bls.mine.login.signup.presenter;

import com.evretra.bls.mine.login.main.loginmainbase.presenter.ImpLoginMainBasePresenter;
import com.evretra.bls.mine.login.signup.interfaces.SignUpMVP;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpSignUpPresenter extends ImpLoginMainBasePresenter implements SignUpMVP.IPresenter {

    private final SignUpMVP.IView iView;

    public ImpSignUpPresenter(SignUpMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Events that arrive while isAttach() is
     * false are ignored, and so are events whose isLogin() is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginChangeEvent loginSuccessEvent) {
        if (!isAttach()) {
            return;
        }
        if (loginSuccessEvent.isLogin()) {
            //登录成功
            iView.p2vFinish();
        }
    }
}
