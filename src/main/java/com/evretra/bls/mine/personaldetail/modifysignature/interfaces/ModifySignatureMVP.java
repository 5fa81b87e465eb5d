package com.evretra.bls.mine.personaldetail.modifysignature.interfaces;

import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;

/**
 * Contract between the signature edit screen and its presenter, built on the shared personal-info
 * modify contract.
 */
public interface ModifySignatureMVP {

    interface IView extends BaseModifyPersonalMVP.IView
    {
        /**
         * P to V 设置保存按钮可点击
         */
        void p2vSetSaveEnable();
    }

    interface IPresenter extends BaseModifyPersonalMVP.IPresenter
    {
        /**
         * V to P 用户改变个性签名长度
         *
         * @param length 长度
         */
        void v2pOnEditChange(int length);
    }
}
