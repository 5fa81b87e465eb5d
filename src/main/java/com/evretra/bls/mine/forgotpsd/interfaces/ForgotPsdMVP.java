/*
 * Declares the contracts of the forgot-password email screen. The view reports the typed email and
 * shows results. The presenter turns view events (v2p) and model results (m2p) into view updates.
 * The model sends the email code request.
 */
package com.evretra.bls.mine.forgotpsd.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.SliderReqBean;

public interface ForgotPsdMVP {

    interface IModel extends IBaseModel {

        void p2mSendEmailCode(String email, SliderReqBean sliderReq);
    }

    interface IPresenter extends IBasePresenter {

        void v2pCheckOut();

        void v2pEditContentChange();

        void m2pSendCodeSuccess();

        void m2pSendCodeFailure(String message);

        void v2pSendEmailCode(SliderReqBean sliderReq);
    }

    interface IView extends IBaseView {

        String p2vGetAccountEditContent();

        void p2vSetDeleteImageVisibility(int visibility);

        void p2vSetSendEnable(boolean enable);

        void p2vHideSoft();

        void p2vVerifySuccess();
    }
}
