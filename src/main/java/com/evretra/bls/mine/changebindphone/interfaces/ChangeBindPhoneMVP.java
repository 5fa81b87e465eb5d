/*
 * Contracts for the first step of changing the bound phone, where the current number is checked.
 * They add old-phone verification to the base bind-phone view, model and presenter.
 * v2pMatchCurrentPhone starts the check, the model answers through m2pVerifySuccess or
 * m2pVerifyFailure, and on success the view moves to the new-phone screen.
 */
package com.evretra.bls.mine.changebindphone.interfaces;

import com.evretra.bls.mine.base.basebindphone.interfaces.BaseBindPhoneMVP;

public interface ChangeBindPhoneMVP {
    interface IView extends BaseBindPhoneMVP.IView {
        /**
         * 验证老手机号成功，跳转到编辑新手机页面
         */
        void p2vToEditNewPhone();
    }

    interface IModel extends BaseBindPhoneMVP.IModel {
        /**
         * 验证老手机号
         *
         * @param phone       老手机号
         * @param countryCode 区号
         */
        void p2mVerifyOldPhone(String phone, String countryCode);
    }

    interface IPresenter extends BaseBindPhoneMVP.IPresenter {
        /**
         * 验证原手机号
         */
        void v2pMatchCurrentPhone();

        /**
         * 验证老手机号成功
         */
        void m2pVerifySuccess();

        /**
         * 验证老手机号失败
         *
         * @param message 错误信息
         */
        void m2pVerifyFailure(String message);
    }
}
