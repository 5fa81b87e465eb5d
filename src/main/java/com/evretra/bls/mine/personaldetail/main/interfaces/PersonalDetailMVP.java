/*
 * Declares the view, presenter and model contracts for the personal detail screen, each extending
 * its base modify-personal contract. Calls are named by direction: v2p goes from view to
 * presenter, p2m from presenter to model, m2p from model to presenter and p2v from presenter to
 * view.
 */
package com.evretra.bls.mine.personaldetail.main.interfaces;

import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;

/***
 * 个人信息详情
 */

public interface PersonalDetailMVP {

    interface IView extends BaseModifyPersonalMVP.IView {
        void p2vRefreshNickname(String nickname);

        void p2vToModifyNickName();

        void p2vRefreshSex(int sex);

        void p2vShowSexSelectDialog(int sex);

        void p2vRefreshHeadImage(String imageUrl);

        void p2vModifyLocation();

        void p2vRefreshLocation(String location);

        void p2vRefreshSignature(String signature);
    }


    interface IPresenter extends BaseModifyPersonalMVP.IPresenter {
        void v2pClickItem(String type);

        void v2pSelectSex(int sex);

        void v2pUploadUserHeader(String mediaPath);

        /**
         * The model calls exactly one of these two per upload: success with the image URL from the
         * response body, or failure with an error message.
         */
        void m2pUploadUserHeaderSuccess(String imageUrl);

        void m2pUploadUserHeaderFailure(String errorMessage);
    }


    interface IModel extends BaseModifyPersonalMVP.IModel {
        void p2mUploadUserHeader(String mediaPath);
    }
}
