/*
 * Sign-up model with no behaviour of its own: all data work comes from ImpLoginMainBaseModel,
 * which gets the same presenter that is kept here in iPresenter.
 */
package com.evretra.bls.mine.login.signup.model;

import com.evretra.bls.mine.login.main.loginmainbase.model.ImpLoginMainBaseModel;
import com.evretra.bls.mine.login.signup.interfaces.SignUpMVP;

public class ImpSignUpModel extends ImpLoginMainBaseModel implements SignUpMVP.IModel {

    private final SignUpMVP.IPresenter iPresenter;

    public ImpSignUpModel(SignUpMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

}
