/*
 * Presenter for the SMS-code screen of a phone change. It reuses the base verification flow and,
 * once the base check of the code succeeds, asks ImpVerifyNewPhoneModel to bind the new number. A
 * bind success hides loading and tells the view, while a bind failure takes the same path as a
 * failed code check.
 */
package com.evretra.bls.mine.changebindphone.verifynewphone.presenter;

import com.evretra.bls.mine.base.baseverification.presenter.ImpBaseVerificationPresenter;
import com.evretra.bls.mine.changebindphone.verifynewphone.interfaces.VerifyNewPhoneMVP;
import com.evretra.bls.mine.changebindphone.verifynewphone.model.ImpVerifyNewPhoneModel;

public class ImpVerifyNewPhonePresenter extends ImpBaseVerificationPresenter implements VerifyNewPhoneMVP.IPresenter {

    private final VerifyNewPhoneMVP.IModel iModel;
    private final VerifyNewPhoneMVP.IView iView;

    public ImpVerifyNewPhonePresenter(VerifyNewPhoneMVP.IView iView) {
        super(iView);
        this.iModel = new ImpVerifyNewPhoneModel(this);
        this.iView = iView;
        // Set to 3, the same value EditNewPhoneActivity passes for the slider page and
        // ImpEditNewPhonePresenter sends with the SMS request.
        type = 3;
    }

    @Override
    public void m2pCheckSuccess() {
        super.m2pCheckSuccess();
        // The base handling runs first; countryCode and number are fields inherited from the base
        // presenter.
        iModel.p2mChangePhone(countryCode, number);
    }

    @Override
    public void m2pBindSuccess() {
        if (!isAttach()) return;
        iView.p2vHideLoading();

        iView.p2vChangeSuccess();
    }

    @Override
    public void m2pBindError(String message) {
        // Routing through m2pCheckError keeps bind failures and code-check failures on one
        // handling path.
        this.m2pCheckError(message);
    }
}
