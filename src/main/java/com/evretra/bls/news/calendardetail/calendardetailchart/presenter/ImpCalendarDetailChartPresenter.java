/*
 * Holds the chart screen's state (chart type, seek-bar range and which value series are shown) and
 * turns each view event into the matching view call. Seek-bar events store the range and rescale
 * whichever chart is current. Switching chart type replays the stored range, so the newly shown
 * chart opens at the same zoom. Each checkbox change sends both flags together.
 */
package com.evretra.bls.news.calendardetail.calendardetailchart.presenter;

import com.evretra.bls.news.calendardetail.calendardetailchart.interfaces.CalendarDetailChartMVP;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;

public class ImpCalendarDetailChartPresenter extends ImpBasePresenter implements CalendarDetailChartMVP.IPresenter {
    private final CalendarDetailChartMVP.IView iView;

    /**
     * 默认柱形图
     */
    private int type = 0;
    /**
     * Start at 0 and 100 and are replaced by each seek-bar event; a chart switch before any seek
     * event scales to 0..100.
     */
    private int left = 0;
    private int right = 100;
    private boolean isPublish = true;
    private boolean isForecast = false;

    public ImpCalendarDetailChartPresenter(CalendarDetailChartMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pOnSetChart(int type) {
        // 相同则不作处理
        if(this.type == type) return;

        this.type = type;
        // A type other than 0 or 1 is still stored, so neither chart is shown and later seek
        // events rescale no chart.
        if(type == 0) {
            iView.p2vShowBarChart(left, right);
        } else if(type == 1) {
            iView.p2vShowLineChart(left, right);
        }

    }

    @Override
    public void v2pPublishCheckChange(boolean isCheck) {
        isPublish = isCheck;
        refreshDataCount();
    }

    private void refreshDataCount() {
        iView.p2vRefreshDataCount(isPublish, isForecast);
    }

    @Override
    public void v2pForecastCheckChange(boolean isCheck) {
        isForecast = isCheck;
        refreshDataCount();
    }

    @Override
    public void v2pOnSeekBarChange(int progressMin, int progressMax) {
        left = progressMin;
        right = progressMax;

        if(type == 0) {
            iView.p2vBarChartScale(progressMin, progressMax);
        } else if(type == 1) {
            iView.p2vLineChartScale(progressMin, progressMax);
        }
    }
}
