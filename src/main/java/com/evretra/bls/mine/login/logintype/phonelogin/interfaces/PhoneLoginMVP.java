/*
 * Defines the contract for phone-number login. The view supplies input and shows results. The
 * presenter takes view requests through its v2p methods and model results through its m2p methods.
 * The model runs the p2m requests and answers only through the presenter's m2p callbacks. Control
 * runs from view to presenter to model and back again.
 */
package com.evretra.bls.mine.login.logintype.phonelogin.interfaces;

import android.content.Intent;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.LoginManager;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.module.mine.db.CountryModel;

public interface PhoneLoginMVP {

    interface IModel extends IBaseModel {

        /**
         * The message is handed back unchanged to m2pSendCodeSuccess, so the view can show it once
         * the code has been sent.
         */
        void p2mSendCode(int countryCode, String phone, SliderReqBean bean, String message);

        void p2mSendVoiceCode(int areaCode, String phone, SliderReqBean bean, String message);

        void p2mCodeLogin(String phone, String cade, String password);

        void p2mPasswordLogin(String phone, String password, String areaCode);

        void p2mGetLocation();
    }

    interface IPresenter extends IBasePresenter {

        void v2pVerifyPhone();

        /**
         * Falls back to a default country when none has been chosen, so callers get a value before
         * the location lookup finishes.
         */
        CountryModel v2pGetCountryModel();

        void v2pSendCode(SliderReqBean bean, int type);

        void v2pCodeLogin();

        void m2pSendCodeSuccess(SMSCodeBean smsCodeBean, String message);

        void m2pSendCodeFail(String message);

        void m2pLoginSuccess(boolean newRegister);

        void m2pLoginFail(String message);

        void v2pPasswordLogin(String phone, String password);

        void v2pCountryCode();

        void v2pDisposeActivityResult(int requestCode, int resultCode, Intent data);

        void m2pGetLocationSuccess(CountryModel countryModel);

        void m2pGetLocationFail(boolean isNetWorkError);

        void onResume();

        void setLoginTypeBean(LoginManager.LoginTypeBean bean);

        void m2pAccountNotExist(String message);
    }

    interface IView extends IBaseView {

        String p2vGetEditContent();

        void p2vVerifySuccess();

        String p2vGetCode();

        void p2vShowCountDown(boolean show);

        void p2vCountDown(int downSeconds);

        void p2vSuccess(boolean newRegister);

        void p2vShowLocation(CountryModel countryModel);

        /**
         * Called to fill in the code carried in the send-code response once its interval has
         * elapsed.
         */
        void autoSetCode(String code);

        void p2vToLoginTypeActivity();
    }

}
