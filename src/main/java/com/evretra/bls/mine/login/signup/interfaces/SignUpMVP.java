/*
 * Sign-up MVP contracts that only extend the login base view, presenter and model interfaces and
 * add no methods.
 */
package com.evretra.bls.mine.login.signup.interfaces;

import com.evretra.bls.mine.login.main.loginmainbase.interfaces.LoginMainBaseMVP;

/**
 * 功能描述：注册
 */
public interface SignUpMVP {

    interface IView extends LoginMainBaseMVP.IView {

    }

    interface IPresenter extends LoginMainBaseMVP.IPresenter {
    }

    interface IModel extends LoginMainBaseMVP.IModel {

    }
}
