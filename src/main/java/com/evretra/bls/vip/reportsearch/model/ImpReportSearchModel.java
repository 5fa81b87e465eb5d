/*
 * Sends one keyword search for research reports per call and hands each reply to the presenter
 * given at construction, either as a parsed page or as an error. p2mSearch records the keyword in
 * a field, puts the page index and keyword into a request, serializes it to JSON and posts it. The
 * callback compares its own captured keyword with that field, so only replies for the most recent
 * keyword reach the presenter.
 */
package com.evretra.bls.vip.reportsearch.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.common.api.SearchApi;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;
import com.evretra.bls.vip.reportsearch.interfaces.ReportSearchMVP;
import com.evretra.bls.vip.reportsearch.interfaces.ReportSearchSubPresenter;
import com.evretra.bls.vip.view.ReportSearchRetrunBean;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpReportSearchModel implements ReportSearchMVP.IModel {

    private final ReportSearchSubPresenter iPresenter;
    /**
     * The keyword of the latest search. Replies to an earlier keyword are dropped.
     */
    private String content;

    public ImpReportSearchModel(ReportSearchSubPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSearch(int pageIndex, String content) {
        this.content = content;

        SearchReqBean reqBean = new SearchReqBean();
        reqBean.setPageIndex(pageIndex);
        reqBean.setKeyword(content);

        SearchApi.postSearchResearchReport(BLJsonUtils.toJson(reqBean), new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // The check compares keywords only, not pages: searching "gold" and then "oil"
                // drops a late "gold" reply, while pages 1 and 2 of "oil" both pass.
                if (!TextUtils.equals(content, ImpReportSearchModel.this.content)) return;
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    PageByIndexReturnBean bean = BLJsonUtils.fromJson(model.getBodyMessage(), ReportSearchRetrunBean.class);
                    iPresenter.m2pGetSuccess(bean);
                } else {
                    // Any other sub-code is reported as an error with connect set to true and the
                    // server's message.
                    iPresenter.m2pGetNetError(true, model.getMessage());
                }
            }

            @Override
            public void onError(boolean connect, int subCode, String subMessage) {
                if (!TextUtils.equals(content, ImpReportSearchModel.this.content)) return;
                iPresenter.m2pGetNetError(connect, subMessage);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
