/*
 * Fetches news or research-report details and forwards each outcome to the presenter given at
 * construction. Both requests treat sub-code "1000000" as success and parse the body into a bean.
 * Any other sub-code is sent to the failure callback, and transport errors are sent to the
 * net-error callback. Report responses are converted into ChoiceDetailBean, so the presenter
 * handles one type.
 */
package com.evretra.bls.market.choicenewsdetail.model;

import android.text.TextUtils;

import com.evretra.bls.market.choicenewsdetail.entity.ChoiceDetailBean;
import com.evretra.bls.market.choicenewsdetail.entity.ReportDetailBean;
import com.evretra.bls.market.choicenewsdetail.interfaces.NewsDetailMVP;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpNewsDetailModel implements NewsDetailMVP.IModel {

    private final NewsDetailMVP.IPresenter iPresenter;

    public ImpNewsDetailModel(NewsDetailMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetNewsDetail(String id) {
        NewsApi.getOfficialNewsDetailByNewsId(id, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {

                // Only this exact sub-code counts as success; TextUtils.equals returns false for a
                // null sub-code, so that case takes the failure path.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // Body JSON maps onto ChoiceDetailBean fields directly, including
                    // selectionStatus from the server.
                    ChoiceDetailBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), ChoiceDetailBean.class);
                    iPresenter.m2pGetNewsSuccess(bean);
                } else {
                    iPresenter.m2pGetNewsFailure(returnModel.getSubCode(), returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String error) {
                // The numeric code is dropped; only the network flag and message reach the
                // presenter.
                iPresenter.m2pGetNewsNetError(isNetError, error);
            }

            // Nothing is left to do here, since each outcome was already delivered in onSuccess or
            // onError.
            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void p2mGetReportDetail(int reportId) {
        VipApi.getResearchReport(reportId, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {

                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    ReportDetailBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), ReportDetailBean.class);
                    // The constructor scales seconds to milliseconds and marks the report
                    // restricted.
                    ChoiceDetailBean temp = new ChoiceDetailBean(bean);
                    iPresenter.m2pGetNewsSuccess(temp);
                } else {
                    iPresenter.m2pGetNewsFailure(returnModel.getSubCode(), returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String error) {
                // Same error path as the news request, so the view cannot tell which request
                // failed.
                iPresenter.m2pGetNewsNetError(isNetError, error);
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
