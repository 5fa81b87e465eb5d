/*
 * Fetches pages of the user's saved news and cancels saved entries through MineApi, passing each
 * outcome back to the presenter. Both requests treat only the sub-code checked here as success;
 * any other sub-code or a transport error goes to the presenter's failure callback with the server
 * message.
 */
package com.evretra.bls.news.collectnewslist.model;

import android.text.TextUtils;

import com.evretra.bls.news.collectnewslist.entity.NewsCollectBean;
import com.evretra.bls.news.collectnewslist.entity.NewsCollectReturnBean;
import com.evretra.bls.news.collectnewslist.interfaces.CollectNewsListMVP;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpCollectNewsListModel implements CollectNewsListMVP.IModel {
    private final CollectNewsListMVP.IPresenter iPresenter;

    public ImpCollectNewsListModel(CollectNewsListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetDetailList(int mPageIndex, int mPageSize) {

        // The first argument 1 matches the one passed to cancelCollect, and the current user id
        // comes from LoginUtil.
        MineApi.getCollectList(1, mPageIndex, mPageSize, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    // The body is parsed as NewsCollectReturnBean, which the assignment shows is a
                    // PageByIndexReturnBean of NewsCollectBean.
                    PageByIndexReturnBean<NewsCollectBean> returnBean = BLJsonUtils.fromJson(model.getBodyMessage(), NewsCollectReturnBean.class);
                    iPresenter.m2pGetDataSuccess(returnBean);
                } else {
                    // A server-side rejection passes isAuto as true, while transport errors pass
                    // on the flag the callback received.
                    iPresenter.m2pGetDataFailed(true, model.getMessage());
                }
            }

            @Override
            public void onError(boolean isAuto, int code, String message) {
                iPresenter.m2pGetDataFailed(isAuto, message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mCancelCollect(String refId) {
        MineApi.cancelCollect(1, refId, new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    iPresenter.m2pDeleteSuccess();

                } else {
                    iPresenter.m2pDeleteFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isAuto, int code, String message) {
                // The delete failure callback carries no isAuto flag, so both failure kinds look
                // the same to the presenter.
                iPresenter.m2pDeleteFailure(message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
