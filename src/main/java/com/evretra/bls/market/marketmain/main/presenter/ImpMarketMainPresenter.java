/*
 * Mediates between the market main view and its model. View requests pass straight to the model,
 * and model results reach the view only while it is attached. Delivered products are kept in a
 * field and fed into MarketHelper. A tab name from a sticky shift event is kept, then applied once
 * products exist and again after every later delivery.
 */
package com.evretra.bls.market.marketmain.main.presenter;

import com.evretra.bls.market.entity.MarketStockBean;
import com.evretra.bls.market.entity.MarketStockTypeBean;
import com.evretra.bls.market.event.MarketNetStatusEvent;
import com.evretra.bls.market.marketmain.main.interfaces.MarketMainMVP;
import com.evretra.bls.market.marketmain.main.model.ImpMarketMainModel;
import com.evretra.bls.market.utils.MarketCacheUtils;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.market.event.MarketMainTabShiftEvent;
import com.evretra.bls.uilib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMarketMainPresenter extends ImpBaseEventBusPresenter implements MarketMainMVP.IPresenter {
    private final MarketMainMVP.IModel iModel = new ImpMarketMainModel(this);
    private final MarketMainMVP.IView iView;
    private String shiftTabName;
    private List<MarketStockBean> productBeans;

    public ImpMarketMainPresenter(MarketMainMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetAllProduct() {
        iModel.p2mGetAllProduct();
    }

    @Override
    public void m2pGetAllProductSuccess(List<MarketStockBean> productBeans) {
        // Results arrive asynchronously and may come after the view is gone; this guard drops
        // them.
        if (!isAttach()) {
            return;
        }
        if (productBeans==null) {
            productBeans = new ArrayList<>();
        }
        // Runs before the list is stored and shown, so the view receives the list only after this
        // call has handled it.
        MarketCacheUtils.getInstance().addUserSelfSelected(productBeans);
        this.productBeans = productBeans;
        iView.p2vShowProducts(this.productBeans);
        // Feeds each group's hot stocks, stocks and per-type stock models into MarketHelper;
        // market models can be null, hence the check.
        for (MarketStockBean marketStockBean : this.productBeans) {
            MarketHelper.getInstance().updateDataByApi(marketStockBean.getHotStocks());
            MarketHelper.getInstance().updateDataByApi(marketStockBean.getStocks());
            if (marketStockBean.getMarketModels() != null) {
                for (MarketStockTypeBean stockTypeBean : marketStockBean.getMarketModels()) {
                    MarketHelper.getInstance().updateDataByApi(stockTypeBean.getStockModels());
                }
            }
        }
        setShift();
    }

    @Override
    public void m2pGetFailure(String subCode, String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowEmpty(msg);
    }

    @Override
    public void m2pGetNetError(boolean isShowStatusPage, String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowNetError(isShowStatusPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeNetEvent(MarketNetStatusEvent marketNetStatusEvent) {
        iView.p2vChangeNetErrorStatus(marketNetStatusEvent.isShowError());
    }

    /**
     * The event is sticky, so a shift posted before this presenter registered still arrives. If
     * products are not loaded yet, the name waits for m2pGetAllProductSuccess.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShiftEvent(MarketMainTabShiftEvent marketMainTabShiftEvent) {
        shiftTabName = marketMainTabShiftEvent.getTabName();
        if (productBeans==null)
            return;
        setShift();
    }

    private void setShift() {
        // shiftTabName is never cleared, so each data delivery switches to the same tab again.
        if (StringUtil.isEmpty(shiftTabName)) {
            return;
        }
        iView.p2vShiftTab(shiftTabName);
    }
}
