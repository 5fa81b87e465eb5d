/*
 * Declares the contract for the phone-binding verification screen. The presenter drives a view
 * that reports bind results and supplies intent data. It also drives a model that either binds a
 * phone or registers through a third-party login.
 */
package com.evretra.bls.mine.login.thirdlogin.verificationcode.interfaces;

import android.content.Intent;

import com.evretra.bls.mine.base.baseverification.interfaces.BaseVerificationMVP;
import com.evretra.bls.mine.login.main.entity.ThirdBindBean;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;

import java.io.Serializable;

public interface VerificationCodeMVP {
    interface IView extends BaseVerificationMVP.IView {
        void p2vBindSuccess();

        Serializable p2vGetIntentData();

        String p2vGetIntentUid();
    }

    interface IModel extends BaseVerificationMVP.IModel {
        /**
         * hasUserData is expected to be 0 or 1, and the model saves data locally in a different
         * way for each.
         */
        void p2mBindPhone(UserInfo bindInfo, String countryCode, String phone, int hasUserData);

        void p2mThirdLogin(ThirdBindBean thirdBindBean);
    }

    interface IPresenter extends BaseVerificationMVP.IPresenter {

        void m2pBindSuccess();

        void m2pBindError(String error);

        void v2pInitData(Intent intent);

        void m2pLoginSuccess();
    }
}
