/*
 * Runs a paged stock search and shows the results through the view. v2pSetInitData stores the
 * query, and after v2pSearch has run once it also resets the paging and searches again.
 * v2pGetFirst and v2pGetNext ask the model for a page. The model reports back through
 * m2pGetSuccess or m2pGetNetError. A successful result is wrapped into display beans, sent to the
 * view as either a fresh first page or an appended page, and then followed by a call to the base
 * class's subMarket. The base class reads the stored results through getDataBeans and redraws the
 * view through refreshUi.
 */
package com.evretra.bls.market.marketsearch.presenter;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;
import com.evretra.bls.market.marketmain.other.presenter.BaseMarketStockListPresenter;
import com.evretra.bls.market.marketsearch.interfaces.MarketSearchMVP;
import com.evretra.bls.market.marketsearch.model.ImpMarketSearchModel;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

import java.util.ArrayList;
import java.util.List;

public class ImpMarketSearchPresenter extends BaseMarketStockListPresenter implements MarketSearchMVP.IPresenter {
    private final MarketSearchMVP.IView iView;
    private final MarketSearchMVP.IModel iModel = new ImpMarketSearchModel(this);
    /**
     * Moves only when a returned page has rows, so an empty next page leaves it unchanged and the
     * following v2pGetNext asks for the same index again.
     */
    private int curPage = 1;
    private String searchContent;
    /**
     * Holds first-page results only, because later pages go straight to the view.
     */
    private List<MarketStockDataBean> listBeans = new ArrayList<>();

    public ImpMarketSearchPresenter(MarketSearchMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    protected MarketBaseStockListMVP.IModel getIModel() {
        return iModel;
    }

    @Override
    protected int getUiPageSize() {
        return 8;
    }

    @Override
    public void v2pOnClickItem(MarketStockDataBean dataBean) {
        iView.p2vOpenDetail(dataBean);
    }

    @Override
    public void m2pLoadValueCompleted() {

    }


    @Override
    protected void refreshUi() {
        iView.p2vRefreshData();
    }

    @Override
    protected List<MarketStockDataBean> getDataBeans() {
        return listBeans;
    }

    @Override
    public void v2pGetFirst() {
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        // Always requests page 1, whatever curPage holds, and does nothing while the query is null
        // or empty.
        iModel.p2mSearch(1, searchContent);
    }

    @Override
    public void v2pGetNext() {
        // Unlike v2pGetFirst, this has no empty-query check. With curPage 2 it requests page 3.
        iModel.p2mSearch(curPage + 1, searchContent);
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<MarketStockValueBean> result) {
        if (!isAttach()) {
            return;
        }
        List<MarketStockValueBean> datas = result.getPageDatas();

        // For example, if page 3 comes back with no rows, curPage stays at 2.
        if (datas.size() > 0) {
            curPage = result.getPageIndex();
        }
        // Page 1 replaces the stored list and the shown query terms. Any other page is wrapped
        // into a separate list for the view and is not added to listBeans.
        if (result.getPageIndex() == 1) {
            listBeans.clear();
            for (int i = 0; i < datas.size(); i++) {
                listBeans.add(new MarketStockDataBean(datas.get(i)));
            }

            iView.p2vShowSeachContent(searchContent, result.getIkAnalyzeSearchTerms());

            iView.p2vUpdateFirstList(listBeans);
        } else {
            List<MarketStockDataBean> newPageDatas = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                newPageDatas.add(new MarketStockDataBean(datas.get(i)));
            }
            iView.p2vUpdateMoreList(newPageDatas);
        }


        subMarket(false, true);

    }

    @Override
    public void m2pGetNetError(boolean isFirstPage, String error) {
        if (!isAttach()) {
            return;
        }
        // With nothing yet shown, the view gets the failure state for that page. Otherwise only a
        // message is shown and loading is stopped, so the existing rows stay.
        if (listBeans.size() == 0) {
            iView.p2vShowMessage(error);
            iView.p2vUpdateNetFailure(isFirstPage);
        } else {
            iView.p2vShowMessageAndFinishLoad(error);
        }
    }


    @Override
    public void v2pSetInitData(String searchContent) {
        this.searchContent = searchContent;
        // hasInit is inherited and set by v2pSearch. Until then, only the query is kept.
        if (!hasInit) {
            return;
        }
        curPage = 1;
        listBeans = new ArrayList<>();
        v2pSearch();
    }

    @Override
    public void v2pSearch() {
        // Setting this first makes later v2pSetInitData calls re-run the search.
        hasInit = true;
        v2pGetFirst();
    }

}
