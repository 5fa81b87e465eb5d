package com.evretra.bls.news.calendardetail.calendardetailchart.interfaces;

import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

/**
 * Contract between the chart fragment and its presenter. v2p methods carry view events to the
 * presenter, and p2v methods carry presenter decisions back to the view.
 */
public interface CalendarDetailChartMVP {

    /**
     * The presenter keeps the chart type, the seekbar range and both checkbox states, and decides
     * which chart the view shows and scales.
     */
    interface IPresenter extends IBasePresenter {
        /**
         * 切换图表
         * @param type :0：柱形图   1:折线图
         */
        void v2pOnSetChart(int type);

        /**
         * 已发布checkbox改变
         * @param isChecked
         */
        void v2pPublishCheckChange(boolean isChecked);

        /**
         * 预测值checkbox改变
         * @param isChecked
         */
        void v2pForecastCheckChange(boolean isChecked);

        /**
         * seekBar改变监听
         * @param progressMin
         * @param progressMax
         */
        void v2pOnSeekBarChange(int progressMin, int progressMax);
    }

    /**
     * The progressMin/progressMax pairs are seekbar positions that the presenter passes on
     * unchanged.
     */
    interface IView extends IBaseView {
        /**
         * 设置数据
         * @param data 所有数据集
         * @param max 设置该值后，y轴将不再按照数据集自动生成
         * @param min 值  y轴
         * @param isForecast 是否需要预测值
         * @param unit 单位
         */
        void p2vSetChartData(List<CalendarHistoryBean> data, float max, float min, boolean isForecast, String unit);

        /**
         * 当已发布或预测值checkbox改变时，更新各柱形label对应的value形式
         * @param isShowPublish
         * @param isShowForecast
         */
        void p2vRefreshDataCount(boolean isShowPublish, boolean isShowForecast);

        /**
         * 当seekBar改变后，对折线图进行缩放操作
         * @param progressMin
         * @param progressMax
         */
        void p2vLineChartScale(int progressMin, int progressMax);

        /**
         * 当seekBar改变后，对柱形图进行缩放操作
         * @param progressMin
         * @param progressMax
         */
        void p2vBarChartScale(int progressMin, int progressMax);

        /**
         * 显示柱形图
         * @param progressMin
         * @param progressMax
         */
        void p2vShowBarChart(int progressMin, int progressMax);

        /**
         * 显示折线图
         * @param progressMin
         * @param progressMax
         */
        void p2vShowLineChart(int progressMin, int progressMax);
    }
}
