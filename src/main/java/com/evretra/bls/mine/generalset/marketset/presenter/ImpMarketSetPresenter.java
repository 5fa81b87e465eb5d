/*
 * Keeps two market display choices, kline coloring and price display type, each as 0 or 1, loads
 * them through AppSetUtil in v2pGetSet and mirrors them to the view. Each click handler ignores a
 * choice that is already selected. Otherwise it updates the field, refreshes the view, persists
 * the value and posts a string event on the default EventBus.
 */
package com.evretra.bls.mine.generalset.marketset.presenter;

import com.evretra.bls.mine.generalset.marketset.interfaces.MarketSetMVP;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import org.greenrobot.eventbus.EventBus;

/**
 * 行情设置
 */
public class ImpMarketSetPresenter extends ImpBasePresenter implements MarketSetMVP.IPresenter
{
    private final MarketSetMVP.IView iView;

    public ImpMarketSetPresenter(MarketSetMVP.IView iView)
    {
        super(iView);
        this.iView = iView;
    }



    //===================================================================================
    //    MVP Presenter
    //===================================================================================
    /** k线涨跌色，1：绿涨红跌，0：红涨绿跌 */
    private int klineColor = 0;
    /** 行情价格颜色 ，1：文字 */
    private int price = 0;

    @Override
    public void v2pGetSet()
    {
        klineColor = AppSetUtil.getKlineColor();
        if(klineColor==0){iView.p2vSetKColorRed();}
        else {iView.p2vSetKColorGreen();}

        //价格颜色
        price = AppSetUtil.getMarketPriceType();
        if(price==0){iView.p2vSetMarketColor();}
        else{iView.p2vSetMarketValue();}
    }

    @BLFastClickLimit
    @Override
    public void v2pOnClickKRed()
    {
        // The early return skips redundant view updates, writes and events. It depends on
        // v2pGetSet having loaded the stored value first: the field otherwise starts at 0, so a
        // click here is dropped even when green is stored.
        if(klineColor==0)return;
        klineColor = 0;
        iView.p2vSetKColorRed();
        saveKColor();
    }

    @BLFastClickLimit
    @Override
    public void v2pOnClickKGreen()
    {
        if(klineColor==1)return;
        klineColor = 1;
        iView.p2vSetKColorGreen();
        saveKColor();
    }

    @BLFastClickLimit
    @Override
    public void v2pOnClickPriceColor()
    {
        if(price==0)return;
        price = 0;
        iView.p2vSetMarketColor();
        savePriceType();
    }

    @BLFastClickLimit
    @Override
    public void v2pOnClickPriceValue()
    {
        if(price==1)return;
        price = 1;
        iView.p2vSetMarketValue();
        savePriceType();
    }



    //===================================================================================
    //    private
    //===================================================================================
    private void savePriceType()
    {
        AppSetUtil.saveMarketPriceType(price);
        // Subscribers receive a plain String, so they must match this exact text, and the kline
        // handler posts its own distinct string.
        EventBus.getDefault().post("MARKET_PRICE_COLOR_CHANGE");
    }


    private void saveKColor()
    {
        AppSetUtil.saveKlineColor(klineColor);
        EventBus.getDefault().post("MARKET_K_COLOR_CHANGE");
    }




}
