/*
 * Declares the three roles of the market calendar screen and the calls between them. The view asks
 * the presenter through v2p methods, and the presenter asks the model through p2m methods. The
 * model answers asynchronously through m2p methods, and the presenter drives the view through p2v
 * methods. Each K-line request carries a TempMarketCalendarBean that comes back unchanged in the
 * matching m2p reply, so the presenter can tie a reply to the request that caused it.
 */
package com.evretra.bls.market.marketcalendar.interfaces;

import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.marketcalendar.entity.TempMarketCalendarBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReqBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;

import java.util.Date;
import java.util.List;

public interface MarketCalendarMVP {
    interface IModel extends IBaseModel {
        void p2mGetStocks();

        void p2mGetKlineByRange(TempMarketCalendarBean tempDatBean, MarketKlineByBothWayReqBean reqBean);
    }

    interface IPresenter extends IBasePresenter{
        void v2pLoadPre(Date date, int range);
        void loadNext(Date date, int range);
        void m2pGetSuccess(List<MarketStockBaseBean> dataList);
        void m2pGetNetError(boolean isNet,String error);
        void m2pGetKlineFailure(TempMarketCalendarBean tempDatBean, String msg);
        void m2pGetKlineNetError(TempMarketCalendarBean tempDatBean, boolean isNet);
        void m2pGetKlineSuccess(TempMarketCalendarBean tempDatBean,HistoryReturnBean historyReturnBean);
        void v2pRefreshData();
        /**
         * 点击类别
         */
        void v2pOnClickType();
        /**
         * 点击时间
         */
        void v2pOnClickTime();
        /**
         * 选择时间
         */
        void v2pOnSelectTime(int index);
        /**
         * 选择类型
         */
        void v2pOnSelectType(MarketStockBaseBean stockBaseBean);
        void v2pInitData();
        /**
         * Must be called before v2pInitData, which does nothing while the timestamp list is empty.
         */
        void v2pSetInitData(String homeBottomId, List<Long> list);
    }

    interface IView extends IBaseMarketChartView {
        void p2vShowSelectTypeDialog(List<MarketStockBaseBean> dataList, int index);
        void p2vShowSelectTimeDialog(List<ListDialogBean> dataList, int index);
        /**
         * start and end are bar indices into marketKDataBean, computed by the presenter, that mark
         * the window to show; both can be 0 when no window could be placed.
         */
        void p2vResetData(MarketKDataBean marketKDataBean,int precision,int start,int end);
        void p2vShowEmptyData();
        void p2vShowNetErr(boolean isNet);
        void p2vShowTime(String timeText);
        void p2vShowType(String typeText);

    }
}
