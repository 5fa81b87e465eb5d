/*
 * Declares the three contracts of the market main screen. The view asks the presenter for all
 * products and the presenter asks the model. The model answers through the m2p callbacks, which
 * the presenter turns into p2v display calls: the product list, an empty message, a network error
 * or a tab switch.
 */
package com.evretra.bls.market.marketmain.main.interfaces;

import com.evretra.bls.market.entity.MarketStockBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface MarketMainMVP {
    interface IModel extends IBaseModel {
        void p2mGetAllProduct();
    }

    interface IView extends IBaseView {
        void p2vShowProducts(List<MarketStockBean> productBeans);

        void p2vShowEmpty(String msg);

        void p2vShowNetError(boolean isShowError);

        void p2vChangeNetErrorStatus(boolean showError);

        void p2vShiftTab(String tabName);
    }

    interface IPresenter extends IBasePresenter {
        void v2pGetAllProduct();

        void m2pGetAllProductSuccess(List<MarketStockBean> productBeans);

        void m2pGetFailure(String subCode, String msg);

        void m2pGetNetError(boolean isShow, String errorMsg);
    }
}
