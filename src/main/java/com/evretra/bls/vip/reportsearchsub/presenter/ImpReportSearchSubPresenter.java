/*
 * Presenter for the report search sub-list, which pages results through ImpReportSearchModel and
 * gets the model's callbacks. The view first hands over its list through v2pResetData. Each
 * load-more then fetches the page after curPage, appends it into that same list, asks the view to
 * redraw and posts a SubSearchLoadFinishEvent on the EventBus.
 */
package com.evretra.bls.vip.reportsearchsub.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.entity.SubSearchLoadFinishEvent;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.vip.db.ReportBean;
import com.evretra.bls.vip.reportsearch.interfaces.ReportSearchMVP;
import com.evretra.bls.vip.reportsearch.model.ImpReportSearchModel;
import com.evretra.bls.vip.reportsearchsub.interfaces.ReportSearchSubMVP;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpReportSearchSubPresenter extends ImpBasePresenter implements ReportSearchSubMVP.IPresenter {
    private final ReportSearchSubMVP.IView iView;
    private final ReportSearchMVP.IModel iModel;
    /**
     * Index of the last page that returned items; it goes back to 1 with each new list.
     */
    private int curPage = 1;
    /**
     * Kept by reference and null until v2pResetData runs, so a reset must come before any
     * load-more result.
     */
    private List<ReportBean> reportBeans;

    public ImpReportSearchSubPresenter(ReportSearchSubMVP.IView iView) {
        super(iView);
        this.iView = iView;
        iModel = new ImpReportSearchModel(this);
    }

    @Override
    public void v2pLoadMore(String content) {
        iModel.p2mSearch(curPage + 1, content);
    }

    @Override
    public void v2pResetData(List<ReportBean> reportBeans) {
        this.reportBeans = reportBeans;
        this.curPage = 1;
    }

    @Override
    public void v2pOnClickShare(ReportBean reportBean) {
        iView.p2vOpenShare(reportBean);
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<ReportBean> data) {
        if (!isAttach()) {
            return;
        }
        // 满20条为true，表示还有下一页
        List<ReportBean> pageDataBeans = data.getPageDatas();
        // An empty page leaves curPage as it is, so the next load-more asks for the same page
        // again; e.g. at curPage 2 an empty reply keeps asking for page 3.
        if (pageDataBeans.size() > 0) {
            curPage = data.getPageIndex();
        }
        reportBeans.addAll(pageDataBeans);
        iView.p2vRefreshData();
        EventBus.getDefault().post(new SubSearchLoadFinishEvent(pageDataBeans.size() >= 20));
    }

    @Override
    public void m2pGetNetError(boolean result, String message) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowMessage(message);
        // Posts true after a failure, the same as after a full page, so loading more stays
        // possible.
        EventBus.getDefault().post(new SubSearchLoadFinishEvent(true));
    }
}
