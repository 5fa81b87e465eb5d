/*
 * Coordinates sending a binding SMS: it reads the number, uid and country from the view, asks
 * ImpBindingPhoneModel to send the code, and turns the model's callbacks into loading, message and
 * navigation calls on the view. Each model callback checks isAttach() first, so a detached view is
 * not touched.
 */
package com.evretra.bls.mine.login.thirdlogin.bindingphone.presenter;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.baseeditphone.presenter.ImpBaseEditPhonePresenter;
import com.evretra.bls.mine.login.thirdlogin.bindingphone.entity.PlatTypeBean;
import com.evretra.bls.mine.login.thirdlogin.bindingphone.interfaces.BindingPhoneMVP;
import com.evretra.bls.mine.login.thirdlogin.bindingphone.model.ImpBindingPhoneModel;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class ImpBindingPhonePresenter extends ImpBaseEditPhonePresenter implements BindingPhoneMVP.IPresenter {

    private final BindingPhoneMVP.IView iView;
    private final BindingPhoneMVP.IModel iModel;

    /**
     * Cached bind type; -1 means it has not been read yet, after which it holds the view's answer
     * of 0 or 1.
     */
    private int type = -1;

    public ImpBindingPhonePresenter(BindingPhoneMVP.IView iView) {
        super(iView);
        this.iView = iView;
        this.iModel = new ImpBindingPhoneModel(this);
    }

    @Override
    public void v2pSendSms(SliderReqBean bean) {

        // Only the first send asks the view for the bind type; later sends reuse the cached value.
        if (type == -1)//判断是账号绑定手机 还是第三方登录绑定手机
            type = iView.p2vGetBindType();

        iView.p2vShowLoading();
        // Uses SMS way 6; appending "" turns the numeric country code into the string the model
        // expects.
        iModel.p2mSendCode(countryModel.getCode() + "", iView.p2vGetEditContent(), iView.p2vGetIntentUid(), 6,bean);
    }

    @Override
    public void m2pQuerySuccess(List<PlatTypeBean> list) {
        if (!isAttach()) return;

        int jPlatType = iView.p2vGetPlatType();//账号绑定进来时值 为零，第三方登陆绑定成功值为对应的

        // Only a matching entry changes the view, by hiding loading and showing the already-bound
        // message; an empty list or no match returns without touching the view.
        if (BLCollectionUtils.isEmpty(list)) return;

        boolean hasBind = false;
        for (PlatTypeBean platTypeBean : list) {
            if (platTypeBean.getPlatType() == jPlatType) {
                hasBind = true;
                break;
            }
        }

        if (hasBind) {//true 是当前引进账号的手机号码已经绑定入参第三方平台
            iView.p2vHideLoading();
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_Link_phone_had_bind));
        }
    }

    private void sendBindMessage(SliderReqBean bean) {
        // Same request as v2pSendSms but with SMS way 7.
        iModel.p2mSendCode(countryModel.getCode() + "", iView.p2vGetEditContent(), iView.p2vGetIntentUid(), 7,bean);
    }


    @Override
    public void m2pQueryFailure(String message) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    @Override
    public void m2vSendSuccess(SMSCodeBean loginLockBean) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        // The country code goes along so the next page knows it; loginLockBean is null when the
        // reply had an empty body.
        iView.p2vSendCodeSuccess(countryModel.getCode()+"",loginLockBean);
    }

    @Override
    public void mv2SendError(String errMsg) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(errMsg);
    }
}
