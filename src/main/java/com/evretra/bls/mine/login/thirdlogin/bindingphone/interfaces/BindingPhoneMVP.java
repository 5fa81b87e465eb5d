/*
 * Declares the view, presenter and model contracts for a screen that sends an SMS code to a phone
 * number being bound. Calls go from view to presenter (v2p), from presenter to model (p2m), from
 * model back to presenter (m2p, m2v, mv2) and from presenter to view (p2v). The view and presenter
 * contracts extend the shared edit-phone contracts, so number entry and country handling come from
 * those.
 */
package com.evretra.bls.mine.login.thirdlogin.bindingphone.interfaces;

import com.evretra.bls.mine.base.baseeditphone.interfaces.BaseEditPhoneMVP;
import com.evretra.bls.mine.login.thirdlogin.bindingphone.entity.PlatTypeBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;

import java.util.List;

public interface BindingPhoneMVP {
    interface IView extends BaseEditPhoneMVP.IView {
        /**
         * 获取新的UID
         */
        String p2vGetIntentUid();

        /**
         * 发送验证码成功
         * @param countryCode
         */
        void p2vSendCodeSuccess(String countryCode,SMSCodeBean bean);

        /**
         * Presenter 获取绑定的类型
         */
        int p2vGetBindType();

        /**
         * 获取平台类型
         */
        int p2vGetPlatType();
    }

    interface IPresenter extends BaseEditPhoneMVP.IPresenter {



        /**
         * 发送验证码
         * @param bean
         */
        void v2pSendSms(SliderReqBean bean);

        /**
         * 查询手机号绑定失败
         * @param message
         */
        void m2pQueryFailure(String message);

        /**
         * 查询成功
         * @param list
         */
        void m2pQuerySuccess(List<PlatTypeBean> list);

        /**
         * 发送成功
         * @param bean
         */
        void m2vSendSuccess(SMSCodeBean bean);

        /**
         * 发送验证码失败
         * @param errMsg
         */
        void mv2SendError(String errMsg);

    }

    interface IModel extends IBaseModel {
        /**
         * sendSmsWay selects the kind of SMS request, and the presenter's send path passes 6; bean
         * carries the slider check result and can be null when the view sends without a slider
         * step.
         */
        void p2mSendCode(String countryCode, String mobileNo, String newUid, int sendSmsWay,SliderReqBean bean);
    }
}
