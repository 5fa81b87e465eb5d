/*
 * Pairs view and presenter contracts extending the base login contracts; the presenter adds only
 * an agreement-click action that takes a URL.
 */
package com.evretra.bls.mine.login.logininternation.interfaces;

import com.evretra.bls.mine.login.main.loginmainbase.interfaces.LoginMainBaseMVP;

public interface LoginInternationalMVP {

    interface IView extends LoginMainBaseMVP.IView {
    }

    interface IPresenter extends LoginMainBaseMVP.IPresenter {
        void v2pClickAgreement(String url);
    }
}
