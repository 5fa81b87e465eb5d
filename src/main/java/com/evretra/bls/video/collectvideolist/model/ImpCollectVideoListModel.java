/*
 * Sends the list and cancel requests through MineApi and reports each outcome to the presenter.
 * Both requests pass 2 as the type argument and treat a sub-code of "1000000" as success. Any
 * other sub-code, or a transport error, goes to the presenter's matching failure callback.
 */
package com.evretra.bls.video.collectvideolist.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.video.collectvideolist.entity.CollectVideoReturnBean;
import com.evretra.bls.video.collectvideolist.interfaces.CollectVideoListMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpCollectVideoListModel implements CollectVideoListMVP.IModel {

    /**
     * The presenter builds this model with itself, so each one holds the other.
     */
    private final CollectVideoListMVP.IPresenter iPresenter;

    public ImpCollectVideoListModel(CollectVideoListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    @Override
    public void p2mGetDetailList(int mPageIndex, int pageSize) {

        // The current user's id from LoginUtil is sent along with the page index and page size.
        MineApi.getCollectList(2, mPageIndex, pageSize, LoginUtil.getUserId(), new CallBack() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The body is parsed into the paged type. If parsing gives null, the presenter
                    // handles that as a failure.
                    CollectVideoReturnBean collectVideoReturnBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), CollectVideoReturnBean.class);
                    iPresenter.m2pGetDataSuccess(collectVideoReturnBean);
                } else
                    iPresenter.m2pGetDataFailed(true, returnModel.getMessage());
            }

            @Override
            public void onError(boolean noNetwork, int apiCode, String msg) {
                iPresenter.m2pGetDataFailed(noNetwork, msg);
            }
        });
    }

    @Override
    public void p2mCancelCollect(String id) {

        MineApi.cancelCollect(2, id, new CallBack() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {

                    iPresenter.m2pDeleteSuccess();

                } else
                    iPresenter.m2pDeleteFailure(returnModel.getMessage());
            }

            @Override
            public void onError(boolean noNetwork, int apiCode, String msg) {

                // The noNetwork flag and apiCode are dropped here, and only the message reaches
                // the presenter.
                iPresenter.m2pDeleteFailure(msg);
            }
        });
    }

}
