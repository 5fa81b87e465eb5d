/*
 * Defines the MVP contracts for the avatar preview screen, each extending the base
 * personal-modification contract. The prefixes mark the direction of a call: v2p goes from view to
 * presenter, p2m from presenter to model, and m2p from model back to presenter. The view receives
 * a new resource URL through p2vRefreshRes. Upload and save each report to the presenter through a
 * success and a failure callback.
 */
package com.evretra.bls.mine.personaldetail.headpreview.interfaces;

import android.content.Context;
import android.content.Intent;

import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;

public interface HeadPreviewMVP {

    interface IView extends BaseModifyPersonalMVP.IView {
        void p2vRefreshRes(String resUrl);
    }

    interface IPresenter extends BaseModifyPersonalMVP.IPresenter {
        void v2pHandleCameraCropResult(Intent data);

        void v2pOpenCrop();

        void v2pUploadUserHeader(String headPath);

        void m2pUploadUserHeaderFailure(String msg);

        void m2pUploadUserHeaderSuccess(String msg);

        void v2pClickMore();

        void v2pSaveImage(String link);

        void m2pSaveSuccess(String url);

        void m2pSaveFailure(String msg);
    }

    interface IModel extends BaseModifyPersonalMVP.IModel {
        void p2mUploadUserHeader(String headPath);

        void p2vSaveImage(String link, Context context);
    }

}
