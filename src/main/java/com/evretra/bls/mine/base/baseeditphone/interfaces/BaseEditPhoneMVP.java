/*
 * Contract for the phone-number editing screen. In the shown implementation the presenter owns the
 * model and the view. The model reports the location lookup back through the m2p methods. The
 * presenter drives the view through the p2v methods in answer to the view's v2p calls.
 */
package com.evretra.bls.mine.base.baseeditphone.interfaces;

import android.content.Intent;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.mine.db.CountryModel;

public interface BaseEditPhoneMVP {

    interface IModel extends IBaseModel {

        void p2mGetLocation();

    }

    interface IView extends IBaseView {

        boolean p2vGetSureButtonEnable();

        void p2vSetSureButtonAble();

        void p2vSetSureButtonEnable();

        /**
         * Raw text of the phone field; the presenter treats an empty string as no number entered.
         */
        String p2vGetEditContent();

        void p2vRefreshCountryCodeText(String text);

        void p2vToSelectCountry();

        void p2vSetDeleteImageHide();

        void p2vSetDeleteImageShow();

        void p2vShowLocation(CountryModel countryModel);

        void p2vAgreementSelected();

        void p2vAgreementUnSelected();

        void p2vToAgreement();

        void p2vToPrivacyAgreement();

        void p2vVerifySuccess();

    }

    interface IPresenter extends IBasePresenter {

        /**
         * Both answers come from the chosen country, falling back to the default country when none
         * is set yet.
         */
        String v2pGetCountryCode();

        int v2pGetSendSmsWay();

        void v2pDisposeActivityResult(int requestCode, int resultCode, Intent data);

        void v2pVerifyPhone();

        void v2pCountryCode();

        void m2pGetLocationSuccess(CountryModel countryModel);

        void m2pGetLocationFail(boolean isNetWorkError);

        void v2pChickAgreement();

        void v2pChickPrivacyAgreement();

        void v2pAgreementStateChange();

        void v2pEditChange();

        void v2pClickSelectCountry();


    }

}
