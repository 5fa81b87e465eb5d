/*
 * Forwards EventBus events to the view on the main thread. Target change events pass straight
 * through. A status push is acted on only when it matches the stock the base presenter currently
 * holds; the stock's value record is then fetched from MarketHelper and handed to the view.
 */
package com.evretra.bls.market.detail.land.presenter;

import com.evretra.bls.market.detail.land.interfaces.MarketDetialLandMVP;
import com.evretra.bls.market.detail.main.presenter.ImpBaseMarketDetailPresenter;
import com.evretra.bls.market.detail.main.v2.PushMarketStatusEvent;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketTargetChangeEvent;
import com.evretra.bls.market.utils.MarketHelper;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMarketDetailLandPresenter extends ImpBaseMarketDetailPresenter implements MarketDetialLandMVP.IPresenter {

    /**
     * Kept with the narrower view type so the two added callbacks can be called on it.
     */
    private final MarketDetialLandMVP.IView iView;

    public ImpMarketDetailLandPresenter(MarketDetialLandMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTargetEvent(MarketTargetChangeEvent marketTargetChangeEvent) {
        iView.p2vChangeTarget(marketTargetChangeEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMarketStatusEvent(PushMarketStatusEvent event) {
        MarketStockBaseBean baseBean = v2pGetDataBean();
        // Objects.equals also compares null ids without throwing, and pushes for any other stock
        // are ignored.
        if (baseBean != null && Objects.equals(event.getStockId(), baseBean.getStockId())) {
            MarketStockValueBean valueBean = MarketHelper.getInstance().getValueBean(baseBean.getStockId());
            // No update is sent when MarketHelper has no value record for the stock.
            if (valueBean != null) {
                iView.p2vUpdateMarketStatus(valueBean);
            }
        }
    }
}
