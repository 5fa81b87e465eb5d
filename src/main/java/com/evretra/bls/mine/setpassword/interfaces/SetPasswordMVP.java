package com.evretra.bls.mine.setpassword.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

/**
 * 重置密碼
 */
public interface SetPasswordMVP {

    /**
     * view层实现相关的操作
     */
    interface IView extends IBaseView {

        /**
         * 獲取新密碼一
         *
         * @return 密碼
         */
        String p2vGetPasswordEditOne();

        /**
         * 獲取新密碼二
         *
         * @return 密碼
         */
        String p2vGetPasswordEditTwo();

        /**
         * 獲取原密碼
         *
         * @return 密碼
         */
        String p2vGetPasswordEditOld();

        /**
         * 密碼是否是顯示
         *
         * @return true: 是，false: 否
         */
        boolean p2vGetPasswordEye();

        /**
         * 設置密碼為顯示效果
         */
        void p2vSetPasswordOneVisible();

        /**
         * 設置密碼為不顯示效果
         */
        void p2vSetPasswordOneInVisible();

        /**
         * 設置眼睛狀態顯示
         *
         * @param visibility View.Visible or View.Gone
         */
        void p2vSetEyeVisible(int visibility);

        /**
         * 重置密碼成功
         */
        void p2vResettingPasswordSuccess(String toast);

        /**
         * 獲取原密碼
         *
         * @return 密碼
         */
        String p2vGetOldPsd();

        /**
         * 判断是否可以进入重置密码逻辑
         *
         * @return true：进入重置密码 false：进入设置密码
         */
        boolean p2vIsReset();
    }

    /**
     * 处理view层传递过来的事件
     */
    interface IPresenter extends IBasePresenter {

        /**
         * 密碼顯示是否顯示狀態轉換事件
         */
        void v2pPasswordVisibilityStateChange();

        /**
         * 確定按鈕點擊事件
         */
        void v2pCheckOut();

        /**
         * 密碼修改監聽事件
         */
        void v2pEditPasswordChange();

        /**
         * 設置密碼成功
         */
        void m2pSetPsdSuccess(String toast);

        /**
         * 設置密碼失敗
         *
         * @param errorMessage 失敗提示
         */
        void m2pSetPasswordError(String errorMessage);

    }

    /**
     * 处理网络请求的相关操作
     */
    interface IModel extends IBaseModel {


        void p2vSetNewPassword(String pwd);

        /**
         * 重置密碼
         *
         * @param oldPsd 原始密碼
         * @param newPsd 新密碼
         */
        void p2mResetPsd(String oldPsd, String newPsd);


    }


}
