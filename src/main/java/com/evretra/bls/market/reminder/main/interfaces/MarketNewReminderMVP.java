/*
 * Declares the contract between the model, presenter and view of the new-reminder screen. Method
 * prefixes mark the direction of each call: the view calls the presenter's v2p methods, and the
 * presenter calls the model's p2m methods. The model answers through the presenter's m2p methods,
 * and the presenter updates the view through its p2v methods. The interfaces declare signatures
 * only; all behaviour lives in the implementing classes.
 */
package com.evretra.bls.market.reminder.main.interfaces;

import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.reminder.entity.MyNoticeModel;
import com.evretra.bls.market.reminder.entity.StockNoticeModel;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface MarketNewReminderMVP {
    /**
     * Covers three requests: loading the stock by code, loading its notices by code, and saving a
     * notice.
     */
    interface IModel extends IBaseModel {
        void p2mGetMarketStock(String stockCode);

        void p2mGetMarketNotice(String stockCode);

        void p2mSaveMyNotice(MyNoticeModel myNoticeModel, String subsidiary, int type);
    }


    /**
     * Besides the resume and pause hooks, results come back split by outcome: a notice on success,
     * an empty case, and failures carrying either a message or an error code with a message.
     */
    interface IPresenter extends IBasePresenter {
        void v2pOnResume();

        void v2pOnPause();

        void m2pGetMarketStockFail(String error);

        void m2pGetNetError(boolean isFirst, String error);

        void m2pGetMyNoticesSuccess(MyNoticeModel myNotice);

        void m2pGetMyNoticesEmpty();

        void m2pGetFailure(String errorCode, String error);

        void m2pGetMyNoticesFail(String error);

        void m2pSaveMyNoticesFail(String error);

        void m2pSaveMyNoticeSuccess();


        void v2pSetFrequenEveryDay();

        void v2pOpenStockChartDialog(int oprationType, String value);

        void v2pSetFrequencyOnce();

        /**
         * Takes the values the view has collected, together with the operation type that was
         * active before the save.
         */
        void v2pSaveMyNotice(String stockName, String stockCode, String reminderValue, String url, int previousOperationType);

        void v2pSetValueFromChart(int operationType, String data);

        void v2pInitDataFromMyNotice(StockNoticeModel stock, MyNoticeModel myNotice);

        void v2pInitDataFromMarketDetail(MarketStockBaseBean stockBaseBean);

        void v2pShowAddedMarketStock(MarketStockBaseBean stockBaseBean);

        void v2pInitNewNotice();
    }

    /**
     * Each presenter outcome has a matching view method, such as a stock result or its failure, a
     * notice or an empty state, and a save success or failure.
     */
    interface IView extends IBaseView {

        // got data
        void p2vGetMarketStockSuccess(MarketStockValueBean stockBaseBean);

        void p2vGetMarketStockFail(String error);

        void p2vInitStockData(MarketStockBaseBean stockBaseBean);

        void p2vShowNoData();

        void p2vShowNew();

        void p2vGetMyNoticeSuccess(MyNoticeModel myNotice);

        void p2vShowNoNotice();

        void p2vGetMyNoticieFail(String error);

        //showactionview
        void p2vOpenStockChartDialog(MarketStockBaseBean stock, int oprationType, String value);

        void p2vSetFrequencyOnce();

        void p2vSetFrequencyEveryDay();

        void p2vSaveNoticesSuccess();

        void p2vSaveNoticesFail(String error);

        void p2vSetValueFromChart(int operationType, String data);

        void p2vInitFromMyNotice(StockNoticeModel stock, MyNoticeModel myNotice);

        void p2vShowAddedMarketStock(MarketStockBaseBean marketStockBaseBean);
    }
}
