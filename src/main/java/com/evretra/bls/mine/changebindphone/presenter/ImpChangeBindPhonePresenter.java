/*
 * Presenter for checking the current phone before a change. It shows loading and sends the entered
 * number and selected country code to ImpChangeBindPhoneModel. When the model answers, it hides
 * loading and either moves the view on to the new-phone screen or shows the error message.
 */
package com.evretra.bls.mine.changebindphone.presenter;

import com.evretra.bls.mine.base.basebindphone.presenter.ImpBaseBindPhonePresenter;
import com.evretra.bls.mine.changebindphone.interfaces.ChangeBindPhoneMVP;
import com.evretra.bls.mine.changebindphone.model.ImpChangeBindPhoneModel;

public class ImpChangeBindPhonePresenter extends ImpBaseBindPhonePresenter implements ChangeBindPhoneMVP.IPresenter {

    private final ChangeBindPhoneMVP.IModel iModel;
    private final ChangeBindPhoneMVP.IView iView;

    public ImpChangeBindPhonePresenter(ChangeBindPhoneMVP.IView iView) {
        super(iView);
        this.iModel = new ImpChangeBindPhoneModel(this);
        this.iView = iView;
    }

    @Override
    public void m2pVerifySuccess() {
        // Results arrive asynchronously, so if the view has been detached in the meantime nothing
        // is touched.
        if (!isAttach()) return;
        iView.p2vHideLoading();

        iView.p2vToEditNewPhone();
    }

    @Override
    public void m2pVerifyFailure(String message) {
        if (!isAttach()) return;
        iView.p2vHideLoading();

        iView.p2vShowMessage(message);
    }

    @Override
    public void v2pMatchCurrentPhone() {
        iView.p2vShowLoading();
        // countryModel is inherited from the base presenter, and its code is converted to a String
        // here.
        iModel.p2mVerifyOldPhone(iView.p2vGetEditContent(), String.valueOf(countryModel.getCode()));
    }
}
