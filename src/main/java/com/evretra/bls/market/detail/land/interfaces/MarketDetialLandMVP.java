/*
 * Defines the view and presenter contract for this detail screen: the view adds callbacks for a
 * changed target and for a refreshed market status, while the presenter adds nothing to the base
 * contract.
 */
package com.evretra.bls.market.detail.land.interfaces;

import com.evretra.bls.market.detail.main.interfaces.BaseMarketDetailMVP;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketTargetChangeEvent;

public class MarketDetialLandMVP {

    public interface IView extends BaseMarketDetailMVP.IView {
        void p2vChangeTarget(MarketTargetChangeEvent targetChangeEvent);

        void p2vUpdateMarketStatus(MarketStockValueBean baseBean);
    }

    public interface IPresenter extends BaseMarketDetailMVP.IPresenter {

    }
}
