/*
 * Drives a paged stock list for one list type between the view and ImpMarketListModel. v2pInitData
 * stores the type and shows the title, then asks for page 1. v2pGetFirst and v2pGetNext ask the
 * model for pages, and the model answers through m2pGetSuccess or m2pGetNetError. Those handlers
 * wrap each row in MarketStockDataBean, push it to the view, and hand it to the base class's
 * snapshot and subscription steps. curPage and isRequest are shared between the requests and the
 * replies, and they keep load-more calls in order.
 */
package com.evretra.bls.market.marketlist.presenter;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketlist.interfaces.MarketListMVP;
import com.evretra.bls.market.marketlist.model.ImpMarketListModel;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;
import com.evretra.bls.market.marketmain.other.presenter.BaseMarketStockListPresenter;
import com.evretra.bls.market.marketmain.other.view.MarketStockListFragment;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> Desc：MarketList DynamicPresenter </p>
 */
public class ImpMarketListPresenter extends BaseMarketStockListPresenter implements MarketListMVP.IPresenter {

    /**
     * The model is created here with this presenter as its callback target, so replies always come
     * back to this instance.
     */
    private final MarketListMVP.IModel iModel;
    private final MarketListMVP.IView iView;
    /**
     * Holds only the first page's beans. Later pages go to the view but are never added here.
     */
    private List<MarketStockDataBean> listBeans;
    private String type;
    /**
     * Highest page index that has returned rows. It starts at 1, so the first load-more asks for
     * page 2.
     */
    private int curPage;
    /**
     * Set only by v2pGetNext and cleared by every reply. This drops repeated load-more calls while
     * one is pending.
     */
    private boolean isRequest;

    public ImpMarketListPresenter(MarketListMVP.IView iView) {
        super(iView);
        this.iModel = new ImpMarketListModel(this);
        this.listBeans = new ArrayList<>();
        this.curPage = 1;
        this.isRequest = false;
        this.iView = iView;
    }

    @Override
    protected MarketBaseStockListMVP.IModel getIModel() {
        return iModel;
    }

    @Override
    protected void refreshUi() {
        iView.p2vRefreshData();
    }

    @Override
    protected List<MarketStockDataBean> getDataBeans() {
        // Reads rows from a MarketStockListFragment view's adapter when the view is one. Otherwise
        // it falls back to listBeans.
        return iView instanceof MarketStockListFragment?
                ((MarketStockListFragment) iView).mAdapter.getDatas() : listBeans;

    }

    @Override
    public void v2pInitData(String type, String title) {
        hasInit = true;
        isUserVisible = true;
        isParentVisible = true;
        // type must be stored before v2pGetFirst, because the page request sends it.
        this.type = type;
        iView.p2vShowTitle(title);
        v2pGetFirst();
    }

    @Override
    public void v2pGetFirst() {
        // Ignores and does not set isRequest, so a refresh or retry can run even while a load-more
        // is pending.
        iModel.p2mGetData(1, type);
    }

    @Override
    public void v2pGetNext() {
        if (isRequest) return;
        isRequest = true;
        iModel.p2mGetData(curPage + 1, type);
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<MarketStockValueBean> returnBean) {
        // The flag is cleared before the attach check, so a reply that arrives after the page has
        // closed still unblocks later requests.
        this.isRequest = false;
        // After leaving the page
        if (!isAttach()) return;

        List<MarketStockValueBean> listDatas = returnBean.getPageDatas();
        if (listDatas.size() > 0) {
            // An empty page leaves curPage alone. For example, with curPage 3, asking for page 4
            // and getting no rows keeps curPage at 3, so the next load-more asks for page 4 again.
            curPage = returnBean.getPageIndex();
        }

        // First page data
        if (returnBean.getPageIndex() == 1) {
            // Page 1 replaces the kept rows, so a refresh does not stack new rows on old ones.
            listBeans.clear();
            for (int i = 0; i < listDatas.size(); i++) {
                listBeans.add(new MarketStockDataBean(listDatas.get(i)));
            }
            iView.p2vUpdateFirstList(listBeans);
            initSnapshotData(listBeans, false);
        }
        // Multi page data
        else {
            List<MarketStockDataBean> moreBeans = new ArrayList<>();
            for (int i = 0; i < listDatas.size(); i++) {
                moreBeans.add(new MarketStockDataBean(listDatas.get(i)));
            }
            iView.p2vUpdateMoreList(moreBeans);
            initSnapshotData(moreBeans, false);
        }

        // Runs after every successful page, for the first page and for later pages alike.
        subMarket(true, true);
    }

    @Override
    public void m2pGetNetError(boolean isNetError, String message) {
        this.isRequest = false;
        // After leaving the page
        if (!isAttach()) return;

        // Request first page data
        if (listBeans.size() == 0) {
            iView.p2vShowMessage(message);
            iView.p2vUpdateNetFailure(isNetError);
        }
        // Request multi page data
        else {
            iView.p2vShowMessageAndFinishLoad(message);
        }
    }

    @Override
    public void v2pOnClickItem(MarketStockDataBean item) {
        iView.p2vOpenDetail(item);
    }

    @Override
    public void m2pLoadValueCompleted() {
        // A null message only ends the list's loading state.
        iView.p2vShowMessageAndFinishLoad(null);
    }

    @Override
    public void switchQuoteFieldOnClick() {
        iView.switchQuoteFieldOnClick();
    }

    @Override
    protected int getUiPageSize() {
        return 8;
    }

}
