/*
 * Presenter for the new-phone entry screen. It reuses the base bind-phone presenter and adds one
 * step to sending an SMS code: it forwards the entered number, the selected country code, the
 * fixed value 3, the logged-in user id and the slider result to the base bind-phone model.
 */
package com.evretra.bls.mine.changebindphone.editnewphone.presenter;

import com.evretra.bls.mine.base.basebindphone.interfaces.BaseBindPhoneMVP;
import com.evretra.bls.mine.base.basebindphone.model.ImpBaseBindPhoneModel;
import com.evretra.bls.mine.base.basebindphone.presenter.ImpBaseBindPhonePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;

public class ImpEditNewPhonePresenter extends ImpBaseBindPhonePresenter implements BaseBindPhoneMVP.IPresenter {

    private final BaseBindPhoneMVP.IModel iModel;
    private final BaseBindPhoneMVP.IView iView;

    public ImpEditNewPhonePresenter(BaseBindPhoneMVP.IView iView) {
        super(iView);
        iModel = new ImpBaseBindPhoneModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pSendSms(SliderReqBean bean) {
        // The base behaviour runs first, and the code request to the model follows it.
        super.v2pSendSms(bean);
        // countryModel comes from the base presenter, and concatenating it with "" makes the code
        // a String. bean is passed through unchanged and is null when EditNewPhoneActivity decided
        // no slider check was needed.
        iModel.p2mSendCode(countryModel.getCode() + "",
                iView.p2vGetEditContent(), 3, String.valueOf(LoginUtil.getUserId()), bean);
    }
}
