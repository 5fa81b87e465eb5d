/*
 * Contracts for the final step of a phone change, where the SMS code for the new number is
 * checked. They add a change-phone call to the base verification model and bind result callbacks
 * to the presenter. p2vChangeSuccess tells the view the new number is bound.
 */
package com.evretra.bls.mine.changebindphone.verifynewphone.interfaces;

import com.evretra.bls.mine.base.baseverification.interfaces.BaseVerificationMVP;

public interface VerifyNewPhoneMVP {

    interface IView extends BaseVerificationMVP.IView {
        /**
         * 修改成功
         */
        void p2vChangeSuccess();
    }

    interface IModel extends BaseVerificationMVP.IModel {
        /**
         * 修改手机号
         *
         * @param countryCode 区号
         * @param number      新手机号
         */
        void p2mChangePhone(String countryCode, String number);
    }

    interface IPresenter extends BaseVerificationMVP.IPresenter {
        /**
         * 修改成功
         */
        void m2pBindSuccess();

        /**
         * 绑定手机号失败
         *
         * @param message 错误信息
         */
        void m2pBindError(String message);
    }
}
