package com.evretra.bls.data.bankrate.basechart.basedetailchart.interfaces;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

/**
 * <Pre>
 *  折线图和柱状图
 * </pre>
 */
public interface BaseDetailChartMVP {

    /**
     * Chart screen driven by the presenter.
     */
    interface IView extends IBaseView {


        /**
         * 刷新数据量
         *
         * @param isPublish  是否公布
         * @param isForecast 是否预测
         */
        void p2vRefreshDataCount(boolean isPublish, boolean isForecast);

        /**
         * 设置图标的数据
         *
         * @param entities   数据类型 BankHistoryBean 或者 EconomicsChartBean
         * @param max        最大值
         * @param min        最小值
         * @param isPercent  单位是不是百分号——包含百分号不显示最大最小值和单位
         * @param unitByChar 显示到左上角上的字符
         */
        void p2vSetChartData(List entities, float max, float min,
                             boolean isPercent, String unitByChar);

        /**
         * Called only when the chosen chart type actually changes.
         */
        void p2vShowLineChart();

        void p2vShowBarChart();

    }

    interface IPresenter extends IBasePresenter {

        void v2pForecastCheckChange(boolean isCheck);

        /**
         * @param entities 数据集合，数据类型 BankHistoryBean 或者 EconomicsChartBean
         * @param maxScale 可以为null——默认明确单位
         */
        void v2pCalculateData(List entities, Double maxScale);

        /**
         * 0 = bar, 1 = line. Other values are stored but show nothing.
         */
        void v2pOnSetChart(int checked);

        void v2pPublishCheckChange(boolean isChecked);

    }
}
