/*
 * Declares the three contracts for a market detail screen: a model that fetches kline data, kline
 * data by range and accumulated volume; a presenter that takes requests from the view and results
 * from the model; and a view the presenter drives. Model calls are asynchronous and return
 * nothing. ImpBaseMarketDetailModel reports each result back through the presenter's callback
 * methods, handing back the TempKBean or TempKRangeBean given with the request so the presenter
 * can match the answer to its request. Several IView methods have empty default bodies, so views
 * may skip them.
 */
package com.evretra.bls.market.detail.main.interfaces;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.detail.main.model.TempKBean;
import com.evretra.bls.market.detail.main.model.TempKRangeBean;
import com.evretra.bls.market.entity.AccumulatedVolumeBean;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketKlineByRangeReqBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.entity.TargetSettingBean;
import com.evretra.bls.market.utils.sci.SciK;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketKlineReqBean;

import java.util.Date;

public class BaseMarketDetailMVP {

    /**
     * Results come back through the IPresenter callbacks in its from-M section, not as return
     * values.
     */
    public interface IModel extends IBaseModel {
        /**
         * The tempBean is not sent to the server; the same object is passed back to the success or
         * failure callback.
         */
        void p2mGetKline(TempKBean tempBean, MarketKlineReqBean reqBean);

        /**
         * Only a success reply whose body has a non-null C reaches the presenter; IPresenter has
         * no failure callback for range loads.
         */
        void p2mGetKlineRange(TempKRangeBean tempBean, MarketKlineByRangeReqBean reqBean);

        /**
         * The cycle is written onto the returned AccumulatedVolumeBean so the presenter can tell
         * which cycle the totals belong to.
         */
        void p2mGetAccumulatedVolume(String code,int cycle);

    }

    public interface IPresenter extends IBasePresenter {

        //=========================from-V=========================================================
        void v2pSetMarketDetailBean(MarketStockBaseBean baseBean);

        void v2pLoadFirstData(MarketHistoryTypeDefine typeDefine);

        void v2pLoadPreData(long endTime);

        void v2pLoadKData(boolean isFullScreen, long startTime, MarketHistoryTypeDefine typeDefine);

        MarketStockBaseBean v2pGetDataBean();

        void v2pOnResume();

        void v2pOnPause();

        void v2pGetTargetSetting();

        void v2pRefreshAccumulatedVolume();

        void v2pRefreshData();
        //=========================from-M=========================================================

        void m2pGetKlineSuccess(TempKBean tempBean, HistoryReturnBean reqBean);

        /**
         * msg is the server message for a non-success sub-code, or the message from the network
         * error callback.
         */
        void m2pGetKlineFailure(TempKBean tempBean, String msg);

        void m2pGetKlineRangeSuccess(TempKRangeBean tempBean, HistoryReturnBean reqBean);

        void m2pGetAccumulatedVolumeSuccess(AccumulatedVolumeBean accumulatedVolume);

    }

    public interface IView extends IBaseView {

        //=========================from-P=========================================================
        void p2vSetTypeDefine(MarketHistoryTypeDefine typeDefine);

        void p2vRefreshData(MarketKDataBean marketKDataBean);

        void p2vResetData(MarketKDataBean marketKDataBean);

        void p2vShowCurData(MarketStockValueBean value);

        void p2vShowInsertData(MarketKDataBean marketKDataBean);

        /**
         * Both p2vShowK overloads do nothing by default; a view that overrides one still gets
         * nothing from the other.
         */
        default void p2vShowK(Date time, Double price) {}

        default void p2vShowK(Date time, Double price, MarketStockValueBean value) {}

        MarketHistoryTypeDefine p2vGetTypeDefine();

        SciK p2vGetSciK();

        void p2vSetTargetSetting(int index,TargetSettingBean targetSettingBean);

        void p2vChangeMarketColor();

        void p2vShowTab(MarketHistoryTypeDefine type);

        /**
         * Defaults to doing nothing, so a view that does not show accumulated volume can leave it
         * out.
         */
        default void p2vRefreshAccumulatedVolume(AccumulatedVolumeBean accumulatedVolume) {};

    }

}
