/*
 * Declares the three contracts of the email link screen. The view exposes field contents, button
 * and countdown controls, and navigation. The presenter receives view events (v2p methods) and
 * model results (m2p methods). The model issues the send-code and bind requests, and each request
 * answers through a success or a failure callback on the presenter.
 */
package com.evretra.bls.mine.linkemail.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.SliderReqBean;

public interface LinkEmailMVP {

    interface IView extends IBaseView {

        /**
         * 获取界面输入框内的内容。
         */
        String p2vGetEditContent();

        String p2vGetCode();

        boolean p2vGetSureButtonEnable();

        void p2vSetSureButtonAble();

        void p2vSetSureButtonEnable();

        void p2vSetGetCodeAble(boolean isGetCodeAble);

        void p2vSetDeleteImageHide(int showOrHide);

        void p2vCountDown(int downCount);

        void p2vShowCountDown(boolean isCountDown);

        void p2vShowkeyboard();

        /**
         * 绑定完成后，根据类型跳转设置界面或关闭当前界面
         */
        void p2vFinish();

        /**
         * Returns the screen's mode. The presenter passes it to the bind request and picks the
         * send-code type from it.
         */
        int p2vGetType();

        void p2vVerifySuccess();
    }

    interface IPresenter extends IBasePresenter{

        void v2pCheckOut();

        /**
         * 关联
         */
        void v2pLink();

        void v2pSendCode(SliderReqBean sliderReqBean);

        void v2pEditChange();

        void m2pSendCodeSuccess();

        /**
         * 绑定成功
         */
        void m2pBindSuccess();

        void m2pSendCodeFailure(String error);

        void m2pBindFailure(String failure);
    }


    interface IModel extends IBaseModel {

        /**
         * 发送邮件验证码
         */
        void p2mSendEmailCode(String email, int type, SliderReqBean sliderReqBean);

        /**
         *  关联邮箱
         */
        void p2mBindEmail(String email, String code, int type);

    }
}
