/*
 * Contracts for the phone-binding screen's model, view and presenter, named by direction: p2m
 * calls go from presenter to model, p2v from presenter to view, v2p from view to presenter, and
 * m2p, m2v and mv2 results come back from the model. The presenter sits in the middle, asking the
 * model to send a code or fetch the location and pushing the results to the view.
 */
package com.evretra.bls.mine.base.basebindphone.interfaces;

import android.content.Intent;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.module.mine.db.CountryModel;

public interface BaseBindPhoneMVP {

    interface IModel extends IBaseModel{

        void p2mSendCode(String countryCode, String phone, int sendWay, String acctId, SliderReqBean sliderReqBean);

        void p2mGetLocation();

    }

    interface IView extends IBaseView {

        String p2vGetEditContent();

        void p2vRefreshCountryCodeText(String countryCode);

        boolean p2vGetSureButtonEnable();

        void p2vSetSureButtonAble();

        void p2vSetSureButtonEnable();

        void p2vSetDeleteImageHide();

        void p2vSetDeleteImageShow();

        void p2vVerifySuccess();

        void p2vSendCodeSuccess(String phone, SMSCodeBean bean);

        void p2vToSelectCountry();

        void p2vShowLocation(CountryModel countryModel);

    }

    interface IPresenter extends IBasePresenter{


        void v2pDisposeActivityResult(int requestCode, int resultCode, Intent data);

        void v2pVerifyPhone();

        void v2pSendSms(SliderReqBean sliderReqBean);

        void m2vSendSuccess(SMSCodeBean bean);

        void mv2SendError(String message);

        void m2pGetLocationSuccess(CountryModel model);

        /**
         * hasLastData comes from the network error callback; when it is true and a country is
         * already known, the presenter keeps the current country.
         */
        void m2pGetLocationFail(boolean hasLastData);

        void v2pCountryCode();

        void v2pEditChange();

        void v2pClickSelectCountry();

        String v2pGetCountryCode();

        int v2pGetSendSmsWay();
    }
}
