/*
 * Declares the contracts for a general settings screen: the view reports clicks to the presenter
 * through v2p methods, and the presenter calls back the view through p2v methods.
 */
package com.evretra.bls.mine.generalset.interfaces;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

/**
 * MVP:通用设置
 */
public interface GeneralSetMVP {

    interface IView extends IBaseView {
        
        void p2vToPlatSet();
        void p2vToMarketSet();

        void p2vToNewsTag();

    }

    interface IPresenter extends IBasePresenter {

        /** 点击平台设置 */
        void v2pOnClickPlat();
        /** 点击行情设置 */
        void v2pOnClickMarket();

        /** 点击资讯标签 */
        void v2pOnClickNewsTag();
    }
}
