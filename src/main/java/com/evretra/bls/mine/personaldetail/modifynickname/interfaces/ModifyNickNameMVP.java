/*
 * Declares the view and presenter contracts for nickname editing: the presenter receives input
 * length changes and tells the view to hide or show the clear button.
 */
package com.evretra.bls.mine.personaldetail.modifynickname.interfaces;

import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;

public interface ModifyNickNameMVP {

    interface IView extends BaseModifyPersonalMVP.IView{
        /**
         * 让删除按钮消失
         */
        void p2vSetDeleteGone();

        /**
         * 显示删除按钮
         */
        void p2vSetDeleteVisible();
    }

    interface IPresenter extends BaseModifyPersonalMVP.IPresenter{
        /**
         * 输入长度变化
         * @param length 修改后大小
         */
        void v2pOnTextChange(int length);
    }
}
