/*
 * Contract between a chart screen's view and its presenter. The view asks the presenter to load,
 * refresh, share and pick a date range. The presenter answers by opening date dialogs, showing
 * dates and the share dialog, and reporting failures, empty data, explanation status or page
 * errors.
 */
package com.evretra.bls.data.bankrate.basechart.interfaces;

import android.content.Intent;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.widget.share.ShareBean;

public interface BaseChartMVP {
    interface IView extends IBaseView{
        /**
         * defaultDateTime is the stored start or end in milliseconds, used to preset the dialog.
         */
        void p2vOpenStartTimeDialog(long defaultDateTime);

        void p2vOpenEndTimeDialog(long defaultDateTime);

        void p2vShowStartDate(String startTimeText);

        void p2vShowEndDate(String endTimeText);

        void p2vShowShareDialog(ShareBean data);

        //显示数据请求失败
        void p2vQueryFailure(boolean isRefresh);
        //显示数据为空
        void p2vQueryEmptyData();
        //显示说明状态
        void p2vExplainSetStatus(int status);
        //显示页面错误
        void p2vShowPageError(boolean isRefresh);
    }

    interface IPresenter extends IBasePresenter {
        void v2pInitData(Intent data);

        void v2pRefreshPage();

        void v2pOnClickShare();

        void v2pOnClickStartTime();

        void v2pOnClickEndTime();

        /**
         * Validation is separate from setting: v2pSetStartDate does not check its argument, so
         * callers test the candidate here first.
         */
        boolean v2pStartTimeValid(long startTime);

        void v2pSetStartDate(long startTime);

        boolean v2pEndTimeValid(long endTime);

        void v2pSetEndDate(long endTime);

        void v2pGetExplain();

        void v2pQueryData();

        void  m2pQueryFailure(boolean isRefresh, String msg);

        /**
         * AbstractBaseChartPresenter maps this flag to explanation status 3 when true and 2 when
         * false.
         */
        void m2pGetExplainFailure(boolean isRefresh);
    }
}
