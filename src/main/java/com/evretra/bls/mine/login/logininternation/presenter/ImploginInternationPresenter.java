/*
 * Presenter that opens agreement URLs as web pages and closes its view once a login event reports
 * a logged-in state. It keeps its own typed view reference alongside the one handed to the base
 * presenter, and EventBus delivers login events to it on the main thread.
 */
package com.evretra.bls.mine.login.logininternation.presenter;

import com.evretra.bls.mine.login.logininternation.interfaces.LoginInternationalMVP;
import com.evretra.bls.mine.login.main.loginmainbase.presenter.ImpLoginMainBasePresenter;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImploginInternationPresenter extends ImpLoginMainBasePresenter implements LoginInternationalMVP.IPresenter {

    private final LoginInternationalMVP.IView iView;

    public ImploginInternationPresenter(LoginInternationalMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @BLFastClickLimit
    @Override
    public void v2pClickAgreement(String url) {
        PageJumpUtil.startWeb(url);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginChangeEvent loginEvent) {
        // Events that arrive while isAttach() is false are ignored, so the view is not finished.
        if (!isAttach()) {
            return;
        }

        if (loginEvent.isLogin()) {
            iView.p2vFinish();
        }

    }
}
