/*
 * Normal login contract: the presenter gains an agreement-click action on top of the base
 * contract, and the view adds nothing.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.interfaces;

import com.evretra.bls.mine.login.main.loginmainbase.interfaces.LoginMainBaseMVP;

public interface LoginMainNormalMVP {

    interface IPresenter extends LoginMainBaseMVP.IPresenter {

        void v2pClickAgreement(String url);

    }

    interface IView extends LoginMainBaseMVP.IView {

    }

}
