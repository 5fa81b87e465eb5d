/*
 * Declares the three contracts for the personal-profile edit screens. The view can be closed and
 * can return its edit text. The presenter takes one field change at a time and receives success or
 * failure. The model sends a JSON string that is already built.
 */
package com.evretra.bls.mine.base.basemodifypersonal.interfaces;

import com.evretra.bls.mine.personaldetail.modifylocation.entity.ModifyBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface BaseModifyPersonalMVP {
    interface IView extends IBaseView{
        void p2vFinish();
        String p2vGetEditContext();
    }
    interface IPresenter extends IBasePresenter{
        void v2pModifyHeadImage(String fileUrl);
        void v2pModifySignature(String text);
        void v2pModifyLocation(ModifyBean modifyBean);
        void v2pModifySex(int sex);
        void v2pModifyNickname(String nickname);
        void m2pModifySuccess();
        void m2pModifyFailure(String msg);
    }
    interface IModel extends IBaseModel{
        void p2mModifyPersonal(String json);
    }
}
