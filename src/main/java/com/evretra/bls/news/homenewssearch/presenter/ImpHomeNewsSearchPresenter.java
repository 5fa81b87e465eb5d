/*
 * Drives the search screen: it keeps the keyword, mode and last page, picks the quotes or analyst
 * model call, and turns model replies into view updates. Replies that arrive after the view is
 * detached are ignored.
 */
package com.evretra.bls.news.homenewssearch.presenter;

import android.text.TextUtils;

import com.evretra.bls.news.homenewssearch.interfaces.HomeNewsSearchMVP;
import com.evretra.bls.news.homenewssearch.model.ImpHomeNewsSearchModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

import java.util.ArrayList;
import java.util.List;

public class ImpHomeNewsSearchPresenter extends ImpBasePresenter implements HomeNewsSearchMVP.IPresenter {
    private final HomeNewsSearchMVP.IView iView;
    private final HomeNewsSearchMVP.IModel iModel = new ImpHomeNewsSearchModel(this);
    /**
     * Page of the last non-empty reply; v2pGetNext asks for the page after it.
     */
    private int curPage = 1;

    /**
     * Holds only the first page of results, so its size tells the error path whether a first page
     * has arrived.
     */
    private List<MarketNewsBean> listBeans = new ArrayList<>();
    private String searchContent;
    private boolean hasInit;
    private boolean analyst = false;

    public ImpHomeNewsSearchPresenter(HomeNewsSearchMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<MarketNewsBean> returnBean) {
        if (!isAttach()) {
            return;
        }
        List<MarketNewsBean> list = returnBean.getPageDatas();
        // An empty page leaves curPage unchanged. Example: page 3 comes back empty, curPage stays
        // 2, and the next load-more asks for page 3 again.
        if (list.size() > 0) {
            curPage = returnBean.getPageIndex();
        }
        // Page 1 replaces the stored list and sends the split search terms before the list, so the
        // adapter already holds the new terms when the list arrives.
        if (returnBean.getPageIndex() == 1) {
            listBeans.clear();
            listBeans.addAll(list);
            iView.p2vShowSearchContent(searchContent, returnBean.getIkAnalyzeSearchTerms());
            iView.p2vUpdateFirstList(listBeans);
        } else {
            iView.p2vUpdateMoreList(list);
        }
    }

    @Override
    public void m2pGetNetError(boolean netFailure, String message) {
        if (!isAttach()) {
            return;
        }
        // With no first page yet, the whole list shows the error state; otherwise only the message
        // is shown and the list's loading is finished.
        if (listBeans.size() == 0) {
            iView.p2vShowMessage(message);
            iView.p2vUpdateNetFailure(netFailure);
        } else {
            iView.p2vShowMessageAndFinishLoad(message);
        }
    }

    @Override
    public void v2pGetFirst() {
        // An empty or null keyword sends nothing.
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        search(1, searchContent);
    }

    @Override
    public void v2pGetNext() {
        search(curPage + 1, searchContent);
    }

    private void search(int curPage, String searchContent) {
        if (analyst) {
            iModel.p2mSearchAnalyst(curPage, searchContent);
        } else {
            iModel.p2mSearch(curPage, searchContent);
        }
    }

    @Override
    public void v2pOnClickShare(MarketNewsBean listBean) {
    }

    @Override
    public void v2pSetInitData(boolean analyst, String searchContent) {
        this.searchContent = searchContent;
        this.analyst = analyst;
        // Before the first search only the parameters are stored
        if (!hasInit) {
            return;
        }
        // After the first search, each new keyword restarts from page 1 at once.
        this.curPage = 1;
        v2pSearch();
    }

    @Override
    public void v2pSearch() {
        hasInit = true;
        v2pGetFirst();
    }
}
