/*
 * Drives the report search screen: it keeps the current keyword, asks the model for page one or
 * the next page, and turns the model's replies into view updates. v2pSetInitData may arrive before
 * the first lazy load and then only stores the keyword; v2pSearch later marks the presenter
 * initialized and fetches page one. Once initialized, each new keyword resets paging and searches
 * at once.
 */
package com.evretra.bls.vip.reportsearch.presenter;

import android.text.TextUtils;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.vip.db.ReportBean;
import com.evretra.bls.vip.reportsearch.interfaces.ReportSearchMVP;
import com.evretra.bls.vip.reportsearch.model.ImpReportSearchModel;

import java.util.ArrayList;
import java.util.List;

public class ImpReportSearchPresenter extends ImpBasePresenter implements ReportSearchMVP.IPresenter {

    private final ReportSearchMVP.IView iView;
    private final ReportSearchMVP.IModel iModel = new ImpReportSearchModel(this);

    /**
     * Last page that returned at least one item; v2pGetNext requests the page after it.
     */
    private int curPage = 1;
    /**
     * Holds page-one results only, since later pages go straight to the view; its emptiness
     * decides how errors are shown.
     */
    private List<ReportBean> listBeans = new ArrayList<>();

    private boolean hasInit;

    private String searchContent;

    public ImpReportSearchPresenter(ReportSearchMVP.IView view) {
        super(view);
        this.iView = view;
    }

    @Override
    public void v2pGetFirst() {
        if (TextUtils.isEmpty(searchContent)) return;
        iModel.p2mSearch(1, searchContent);
    }

    @Override
    public void v2pGetNext() {
        iModel.p2mSearch(curPage + 1, searchContent);
    }

    @Override
    public void v2pSetInitData(String searchContent) {
        this.searchContent = searchContent;
        if (!hasInit) return;
        this.curPage = 1;
        this.listBeans = new ArrayList<>();
        this.v2pSearch();
    }

    @Override
    public void v2pSearch() {
        hasInit = true;
        this.v2pGetFirst();
    }

    @Override
    public void v2pOnClickShare(ReportBean bean) {
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<ReportBean> bean) {
        // Replies that arrive after the view has detached are ignored.
        if (!isAttach()) return;
        List<ReportBean> beans = bean.getPageDatas();
        // An empty page leaves curPage unchanged: with curPage at 2 and an empty page 3, the next
        // load asks for page 3 again.
        if (beans.size() > 0) curPage = bean.getPageIndex();

        if (bean.getPageIndex() == 1) {
            listBeans.clear();
            listBeans.addAll(beans);

            iView.p2vShowSeachContent(searchContent, bean.getIkAnalyzeSearchTerms());
            iView.p2vUpdateFirstList(listBeans);
        } else {
            iView.p2vUpdateMoreList(beans);
        }
    }

    @Override
    public void m2pGetNetError(boolean connect, String subMessage) {
        if (!isAttach()) return;
        // With nothing listed, the whole list shows the failure state; otherwise the message is
        // shown and loading ends, keeping existing rows.
        if (listBeans.size() == 0) {
            iView.p2vShowMessage(subMessage);
            iView.p2vUpdateNetFailure(connect);
        } else {
            iView.p2vShowMessageAndFinishLoad(subMessage);
        }
    }
}
