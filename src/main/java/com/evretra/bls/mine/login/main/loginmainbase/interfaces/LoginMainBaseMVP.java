/*
 * Defines the three-way contract for third-party and one-key login. The view triggers a login
 * channel through the presenter, and the presenter hands the credentials to the model. The model's
 * network results come back through the presenter's m2p methods, and the presenter then tells the
 * view to report success, finish, or route to phone or email binding. Many channel and lifecycle
 * methods have empty default bodies, so an implementation overrides only the ones it supports.
 */
package com.evretra.bls.mine.login.main.loginmainbase.interfaces;

import com.evretra.bls.mine.login.main.entity.ThirdBindBean;
import com.evretra.bls.mine.minemain.entity.OneKeyLoginBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.login.LoginManager;
import com.evretra.bls.uilib.loginThird.ThirdUserModel;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;

public interface LoginMainBaseMVP {
    interface IModel extends IBaseModel {
        /**
         * Sends a one-key login request; the result comes back through m2pAuthLoginSuccess or
         * m2pAuthLoginFail.
         */
        void p2vAuthLogin(OneKeyLoginBean oneKeyLoginBean);

        /**
         * Submits a third-party SDK identity to the server; the result comes back through
         * m2pLoginSuccess, m2pUnbindPhone, m2pUnBindEmail or m2pLoginFailure.
         */
        void p2vThirdLogin(ThirdUserModel model);
    }


    interface IView extends IBaseView {
        /**
         * 关闭页面
         */
        void p2vFinish();

        void p2vToBindEmail(ThirdBindBean bean);

        void p2vToBindPhone(ThirdBindBean bean);

        void p2vLoginSuccess();

        default void getConfigSuccess(LoginManager.LoginTypeBean loginTypeBean) {

        }

        /**
         * 打开登录页面
         */
        default void p2vToLogin() {
        }

        /**
         * 验证码登录
         */
        void p2vToCodeLogin();

        /**
         * 绑定FxChat
         * @param info 用户信息
         */
        default void p2vToBindFxChat(UserInfo info) {}
    }


    interface IPresenter extends IBasePresenter {
        /**
         * 微信登录
         */
        void v2pLoginWithWeixin();

        default void v2pLoginWithHuiliao() {
        }

        /**
         * facebook 登录
         */
        default void v2pLoginWithFaceBook() {
        }

        /**
         * zalo 登录
         */
        default void v2pLoginWithZalo() {
        }

        default void v2pLoginWithGoogle() {
        }

        default void v2pInitAuth() {

        }

        default void v2pDestroyAuth() {

        }

        default void v2pCheckPhoneLogin() {

        }

        default void onResume() {

        }


        default void getRemoteLoginConfig() {

        }

        void m2pUnbindPhone(ThirdUserModel model,UserInfo info);

        void m2pLoginSuccess();

        void m2pLoginFailure(String message);

        void m2pUnBindEmail(ThirdUserModel model);

        default void  m2pAuthLoginSuccess(UserInfo info) {

        }

        default void m2pAuthLoginFail(String message) {

        }
    }
}
