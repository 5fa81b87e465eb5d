package com.evretra.bls.vip.basechart.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

/**
 * Contract linking a chart screen's date-range view, presenter and model. Times pass between them
 * as epoch milliseconds.
 */
public interface BaseChartMVP {

    /**
     * Implemented by BaseChartActivity and BaseChartFragment, which receive dates as
     * ready-formatted strings.
     */
    interface IView extends IBaseView {

        /**
         * 刷新开始时间
         *
         * @param start 时间
         */
        void p2vShowStartDate(String start);

        /**
         * 刷新结束时间
         *
         * @param end 时间
         */
        void p2vShowEndDate(String end);

        /**
         * 打开开始时间选择窗口
         *
         * @param startTime
         */
        void p2vOpenStartTimeDialog(long startTime);

        /**
         * 打开结束时间选择窗口
         *
         * @param endTime
         */
        void p2vOpenEndTimeDialog(long endTime);
    }

    interface IPresenter extends IBasePresenter {

        /**
         * V层触发点击事件
         */
        void v2pOnClickStartTime();

        void v2pOnClickEndTime();

        /**
         * 设置开始时间
         *
         * @param startTime 时间（单位 ms ）
         */
         void v2pSetStartDate(long startTime);

          /**
           * Stores the start time as given, with no UTC+8 conversion and no equality check, then
           * reloads.
           */
          void setStartDateOfUTC8(long startTime);

          /**
           * Same as setStartDateOfUTC8, for the end time.
           */
          void setEndDateOfUTC8(long endTime);

        /**
         * 设置结束时间
         *
         * @param endTime 时间（单位 ms ）
         */
         void v2pSetEndDate(long endTime);

        /**
         * 查询
         */
         void v2pQueryData();

        /**
         * 开始时间设置时检查是否合法
         *
         * @param time 设置的时间
         * @return 设置是否合法
         */
        boolean v2pStartTimeValid(long time);

        /**
         * 结束时间设置时检查是否合法
         *
         * @param time 设置的时间
         * @return 设置是否合法
         */
        boolean v2pEndTimeValid(long time);

        /**
         * Epoch milliseconds. In ImpBaseChartPresenter, 0 means the time has not been set yet.
         */
        long getStartTime();

        long getEndTime();

    }

    interface IModel extends IBaseModel {

    }
}
