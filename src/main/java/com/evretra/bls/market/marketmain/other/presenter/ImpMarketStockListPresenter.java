/*
 * Builds the rows of one market stock list page from a MarketStockBean and keeps them in step with
 * group expansion. v2pInitData turns the bean's hot stocks, typed groups or plain stock list into
 * per-group row lists and flattens them into listBeans. It then requests snapshots, shows the rows
 * and subscribes to live quotes. A group click flips the head's expand flag and rebuilds the flat
 * list. A bean fetched by code through the model goes through the same set-then-init path.
 */
package com.evretra.bls.market.marketmain.other.presenter;

import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockBean;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockDataHeadBean;
import com.evretra.bls.market.entity.MarketStockTypeBean;
import com.evretra.bls.market.marketmain.other.interfaces.MarketStockListMVP;
import com.evretra.bls.market.marketmain.other.model.ImpMarketStockListModel;
import com.evretra.bls.market.marketmain.other.view.MarketStockListFragment;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ImpMarketStockListPresenter extends BaseMarketStockListPresenter implements MarketStockListMVP.IPresenter {

    /**
     * Built with this presenter, so model callbacks reach this instance.
     */
    private final MarketStockListMVP.IModel iModel = new ImpMarketStockListModel(this);
    private final MarketStockListMVP.IView iView;

    /**
     * Hot-stock rows, placed ahead of all groups each time the flat list is rebuilt.
     */
    private List<MarketStockDataBean> hotBeans = new ArrayList<>();
    /**
     * Flat list handed to the view; showExpandData clears and refills it on every rebuild.
     */
    private List<MarketStockDataBean> listBeans = new ArrayList<>();
    /**
     * One row list per group, whose first entry is the head; its expand flag decides whether the
     * whole group or only the head is shown.
     */
    private List<List<MarketStockDataBean>> listTypeBeans = new ArrayList<>();

    public ImpMarketStockListPresenter(MarketStockListMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    protected MarketStockListMVP.IModel getIModel() {
        return iModel;
    }


    @Override
    public void v2pSetData(MarketStockBean marketStockBean) {
        this.stockBean = marketStockBean;
    }

    @Override
    public void v2pInitData() {
        // stockBean must already be set through v2pSetData, since it is read below without a null
        // check; hasInit is set first so the final subMarket call can pass its guard.
        hasInit = true;

        List<MarketStockBaseBean> hotStocks = stockBean.getHotStocks();
        if (hotStocks != null) {
            hotBeans.clear();
            for (int i = 0; i < hotStocks.size(); i++) {
                hotBeans.add(new MarketStockDataBean(hotStocks.get(i), 2));
            }
        }


        // Each typed group becomes its head, its stocks, then a line row; a group whose stock list
        // is null gets only its head.
        if (stockBean.getMarketModels() != null && stockBean.getMarketModels().size() > 0) {
            listTypeBeans.clear();
            for (int j = 0; j < stockBean.getMarketModels().size(); j++) {
                MarketStockTypeBean typeBean = stockBean.getMarketModels().get(j);
                listTypeBeans.add(new ArrayList<>());
                MarketStockDataHeadBean headBean = new MarketStockDataHeadBean(typeBean, null, 0);
                listTypeBeans.get(j).add(headBean);
                listTypeBeans.get(j).get(0).setExpand(true);

                if (typeBean.getStockModels() != null) {
                    List<MarketStockBaseBean> stockBeans = typeBean.getStockModels();
                    for (int i = 0; i < stockBeans.size(); i++) {
                        listTypeBeans.get(j).add(new MarketStockDataBean(stockBeans.get(i), 1));
                    }


                    //加入一条线
                    listTypeBeans.get(j).add(new MarketStockDataHeadBean(null, 4));
                }
            }

        }

        // A non-empty plain stock list replaces any typed groups built above with a single group
        // whose head is a line row, marked expanded so its stocks show.
        if (stockBean.getStocks() != null && stockBean.getStocks().size() > 0) {
            listTypeBeans.clear();
            listTypeBeans.add(new ArrayList<>());
            //加入一条线
            listTypeBeans.get(0).add(new MarketStockDataHeadBean(null, 4));
            listTypeBeans.get(0).get(0).setExpand(true);

            List<MarketStockBaseBean> stocks = stockBean.getStocks();
            for (int i = 0; i < stocks.size(); i++) {
                listTypeBeans.get(0).add(new MarketStockDataBean(stocks.get(i), 1));
            }
        }


        // Rows are flattened before initSnapshotData, which reads them through getDataBeans
        // whenever the adapter holds no data.
        showExpandData();

        initSnapshotData(getDataBeans(), false);
        // A leading TYPE_TITLE2 row is removed only after the snapshot ids were gathered, so it is
        // hidden but its id may already be in the request.
        if (listBeans.size() > 0 && listBeans.get(0).getType() == MarketStockDataBean.TYPE_TITLE2) {
            listBeans.remove(0);
        }
        iView.p2vShowData(listBeans);

        // isInit set to true lets this first refresh bypass the three-second throttle.
        subMarket(false,true);
    }

    private void showExpandData() {
        listBeans.clear();
        listBeans.addAll(hotBeans);

        int closeCount = 0;
        for (int i = 0; i < listTypeBeans.size(); i++) {
            if (listTypeBeans.get(i).size() > 0) {
                if (listTypeBeans.get(i).get(0).isExpand()) {
                    listBeans.addAll(listTypeBeans.get(i));
                } else {
                    closeCount++;
                    listBeans.add(listTypeBeans.get(i).get(0));
                }
            }
        }
        // Also true when there are no groups at all. Example: with two collapsed groups the filler
        // is the view height minus dp2px(221), and it is added only when positive.
        if (closeCount == listTypeBeans.size() && iView != null) {
            MarketStockDataBean emptyBean = new MarketStockDataBean();
            emptyBean.setType(MarketStockDataBean.TYPE_BOTTOM);
            emptyBean.setHeight(iView.p2vGetHeight() - ScreenUtil.dp2px(55 * closeCount + 111));
            if (emptyBean.getHeight() > 0) {
                listBeans.add(emptyBean);
            }
        }

        iView.enableSortBar(Utils.INSTANCE.enableSortBar(listBeans));
    }


    @Override
    public void v2pOnClickItem(MarketStockDataBean tempData) {
        iView.p2vOpenDetail(tempData);
    }

    @Override
    public void v2pOnRefrsh() {
        if (!hasInit) return;
        initSnapshotData(getDataBeans(), true);
    }

    @Override
    public void m2pLoadValueCompleted() {
        iView.p2vFinishLoad();
    }

    @Override
    public void v2pOnClickGroup(MarketStockDataBean groupData) {
        if (groupData == null) return;
        // showExpandData reads each group's first row, so the list changes only if groupData is
        // that head object.
        groupData.setExpand(!groupData.isExpand());
        showExpandData();
        ((MarketStockListFragment) iView).p2vExpandableData();
    }

    @Override
    public void v2pOnClickMore(MarketStockDataBean marketStockBean) {
        if (marketStockBean == null) return;
        iView.p2vOpenMore(marketStockBean);
    }

    @Override
    public String v2pGetSimpleName() {
        // A fixed name before any bean is set, with the bean's name appended once it is.
        if (stockBean == null) return "MarketStockListFragment";
        return "MarketStockListFragment-" + stockBean.getName();
    }

    @Override
    protected void refreshUi() {
        if (!isAttach()) return;
        iView.p2vRefreshData();
    }

    @Override
    protected List<MarketStockDataBean> getDataBeans() {
        // Adapter rows are preferred whenever the view has them; listBeans is the fallback until
        // the adapter holds data.
        List<MarketStockDataBean> adapterBeans = iView.p2vGetAdapterData();

        if(adapterBeans==null) return listBeans;
        return adapterBeans;
    }

    /**
     * Used by subMarket only when the view reports no visible range; its inclusive loop then
     * covers up to twelve rows.
     */
    @Override
    protected int getUiPageSize() {
        //控制扫描数
        return 10 + 1;
    }

    @Override
    public void v2pGetSelectStock(String code) {
        iModel.p2mGetSelectStock(code);
    }

    @Override
    public void m2pGetSelectStockSuccess(MarketStockBean marketStockBean) {
        // Replaces the current bean, then rebuilds every row list from it and resubscribes through
        // v2pInitData.
        iView.p2vHideLoading();
        v2pSetData(marketStockBean);
        v2pInitData();
    }

    @Override
    public void switchQuoteFieldOnClick() {
        iView.switchQuoteFieldOnClick();
    }
}
