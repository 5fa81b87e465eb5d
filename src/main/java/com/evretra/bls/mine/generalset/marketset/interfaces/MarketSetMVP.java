/*
 * Declares the contract for a market settings screen: the presenter loads stored choices and
 * handles clicks through v2p methods, then updates the view through matching p2v methods.
 */
package com.evretra.bls.mine.generalset.marketset.interfaces;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

/**
 * MVP:行情设置
 */
public interface MarketSetMVP {

    interface IView extends IBaseView {

        void p2vSetKColorRed();

        void p2vSetKColorGreen();

        void p2vSetMarketColor();

        void p2vSetMarketValue();
    }

    interface IPresenter extends IBasePresenter {

        void v2pGetSet();

        void v2pOnClickKRed();

        void v2pOnClickKGreen();

        void v2pOnClickPriceColor();

        void v2pOnClickPriceValue();
    }
}
