/*
 * Fetches one page of research reports for a given id and passes the outcome to the presenter.
 * Each result carries the page that was requested, so the presenter can tell the first page from
 * later ones.
 */
package com.evretra.bls.vip.reportlist.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.reportlist.interfaces.ReportListMVP;
import com.evretra.bls.vip.view.ReportRetrunBean;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpReportListModel implements ReportListMVP.IModel {
    private final ReportListMVP.IPresenter iPresenter;

    public ImpReportListModel(ReportListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData(int aboutId, int page, int pageSize) {
        VipApi.getResearchReportList(aboutId, page, pageSize, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only sub code 1000000 counts as success. Any other sub code is reported as a
                // non-network failure with the server's message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // An empty body is passed on as a null list, which the presenter treats as an
                    // empty page.
                    if (TextUtils.isEmpty(returnModel.getBodyMessage())) {
                        iPresenter.m2pGetDataSuccess(null, page);
                    } else {
                        // The body is parsed as ReportRetrunBean, and only its page data is passed
                        // on.
                        PageByTimeReturnBean returnBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), ReportRetrunBean.class);
                        iPresenter.m2pGetDataSuccess(returnBean.getPageData(), page);
                    }

                } else {
                    iPresenter.p2mGetDataFailure(page, false, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean networkError, int errorCode, String errorMessage) {
                // The requested page is echoed back so the failure can be matched to the request
                // that failed.
                iPresenter.p2mGetDataFailure(page, networkError, errorMessage);

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
