/*
 * Presenter for the login screen that chooses which login fragment the view shows and closes the
 * view when event-bus messages report a login or an auth result. v2pInitFragment picks
 * NormalLoginMainFragment when ProjectFlavorUtils.isFBCJ() is true and
 * LoginInternationLoginMainFragment otherwise. Between attachView and detachView the presenter is
 * registered on the default EventBus, so AuthEvent and LoginChangeEvent arrive on the main thread,
 * and each handler returns early once no view is attached.
 */
package com.evretra.bls.mine.login.main.presenter;

import com.evretra.bls.mine.common.MinePageParameter;
import com.evretra.bls.mine.login.logininternation.view.LoginInternationLoginMainFragment;
import com.evretra.bls.mine.login.main.interfaces.LoginMVP;
import com.evretra.bls.mine.login.main.loginmainbase.entity.AuthEvent;
import com.evretra.bls.mine.login.main.loginmainnormal.view.NormalLoginMainFragment;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.commonlib.project.ProjectFlavorUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpLoginPresenter extends ImpBasePresenter implements LoginMVP.IPresenter {

    private final LoginMVP.IView iView;

    public ImpLoginPresenter(LoginMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pNewIntent(int actionTag) {
        // Only PAGE_TAG_SUCCESS leads to a broadcast and close; any other tag is ignored.
        if (actionTag == MinePageParameter.PAGE_TAG_SUCCESS) {//重新登录一次
            hadLogin();
        }
    }

    @Override
    public void v2pInitFragment() {
        if (ProjectFlavorUtils.isFBCJ()) {
            iView.p2vShowFragment(new NormalLoginMainFragment());
        } else {
            iView.p2vShowFragment(new LoginInternationLoginMainFragment());
        }
    }

    /**
     * Posts LoginChangeEvent(true) before closing so that other subscribers learn of the login;
     * while registered, this presenter's own loginSuccess also receives the event.
     */
    private void hadLogin(){
        //发通知
        EventBus.getDefault().post(new LoginChangeEvent(true));
        //关闭
        iView.p2vFinish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authReciver(AuthEvent event) {
        if (!isAttach()) {
            return;
        }
        // Type 2 adds another NormalLoginMainFragment, and LoginActivity's p2vShowFragment adds
        // rather than replaces, so it stacks on the fragment that is already shown; types other
        // than 0, 1 and 2 do nothing.
        if (event.getType() == 0) {
            iView.p2vFinish();
        } else if (event.getType() == 1) {
            iView.p2vHideLoading();
        } else if (event.getType() == 2) {
            iView.p2vHideLoading();
            iView.p2vShowFragment(new NormalLoginMainFragment());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginChangeEvent event) {
        if (!isAttach()) {
            return;
        }
        // A LoginChangeEvent with isLogin false leaves the view open.
        if (event.isLogin()) {
            iView.p2vFinish();
        }
    }

    @Override
    public void attachView(IBaseView v) {
        super.attachView(v);
        // The isRegistered check stops a repeated attach from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Unregistering first stops further event delivery, and the handlers' isAttach() checks
        // act as a second guard.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.detachView();
    }
}
