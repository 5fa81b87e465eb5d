package com.evretra.bls.market.marketCalendarEvent.interfaces;

import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.marketcalendar.entity.TempMarketCalendarBean;
import com.evretra.bls.market.marketcalendar.interfaces.IBaseMarketChartView;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.calendar.Symbol;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReqBean;

import java.util.List;

/**
 * Prefixes name the direction of each call: p2v is presenter to view, v2p is view to presenter,
 * m2p is model to presenter, and p2m is presenter to model.
 */
public interface MarketCalendarEventMVP {

    /**
     * View side: every method here is driven by the presenter.
     */
    interface IView extends IBaseMarketChartView {

        /**
         * 显示无网络状态，与实时看板无关
         *
         * @param isShow 是否显示
         */
        void p2vShowNetErr(boolean isShow);

        void p2vShowEmptyData();

        /**
         * 数据初始化，重置当前展示
         *
         * @param rightData      数据组
         * @param firstHighLight 高亮位置
         * @param centerNum      中心位置
         * @param showNum        显示数量
         */
        void p2vResetData(MarketKDataBean rightData, int firstHighLight, int centerNum, int showNum);

    }


    /**
     * Every m2p callback receives the same TempMarketCalendarBean that was passed to
     * p2mGetKlineByRange. This lets the presenter tell which request a late reply belongs to.
     */
    interface IPresenter extends IBasePresenter {

        /**
         * m-p 请求范围数据成功
         *
         * @param curBean     储存实例
         * @param kLineBeanss 结果
         */
        void m2pGetKlineSuccess(TempMarketCalendarBean curBean, HistoryReturnBean kLineBeanss);


        /**
         * M-P 请求返回异常 或json异常
         *
         * @param curBean 储存实例
         * @param errMsg  错误信息
         */
        void m2pGetKlineFailure(TempMarketCalendarBean curBean, String errMsg);

        /**
         * M-P 请求网络未返回-超时或其他
         *
         * @param curBean 储存实例
         * @param isErr   是否出现异常
         */
        void m2pGetKlineNetError(TempMarketCalendarBean curBean, boolean isErr);


        /**
         * M-P 网络异常
         *
         * @param curError 空数据 改为true
         * @param errMsg   错误原因 无消息传空
         */
        void m2pGetNetError(boolean curError, String errMsg);

        /**
         * 刷新数据
         */
        void v2pRefreshData();

        /**
         * 设置初始的日历事件数据
         */
        void v2pSetInitData(String stockId, List<Long> date, List<Symbol> dateList);

        /**
         * 获取对应时间 k线
         *
         * @param time
         */
        void v2pOnSelectTime(long time);

        /**
         * 获取对应类型 k线
         *
         * @param reqRight 日K R起止时间
         */
        void v2pOnSelectType(String reqRight);

    }

    /**
     * The model returns nothing directly. It answers only through the IPresenter callbacks once
     * the request completes.
     */
    interface IModel extends IBaseModel {

        /**
         * K线数据 根据时间范围查询
         *
         * @param curBean 储存实例
         * @param reqBean 请求参数
         */
        void p2mGetKlineByRange(TempMarketCalendarBean curBean, MarketKlineByBothWayReqBean reqBean);
    }
}
