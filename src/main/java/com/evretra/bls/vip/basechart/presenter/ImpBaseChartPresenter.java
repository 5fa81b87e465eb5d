/*
 * Abstract presenter that holds the start and end of a chart's date range and pushes them to the
 * view as date strings. The view's date dialogs hand picked times to the setters. Each setter
 * stores the time, shows it through the shared simpleDateFormat and then calls v2pQueryData, which
 * subclasses can override. The two validity checks run while a dialog is open, comparing the
 * picked day with the other end of the range and showing a message when it is rejected.
 */
package com.evretra.bls.vip.basechart.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.model.ImpBaseChartModel;
import com.galvenia.common.utils.BLResUtils;

import java.text.SimpleDateFormat;

public abstract class ImpBaseChartPresenter extends ImpBasePresenter implements BaseChartMVP.IPresenter {

    private final BaseChartMVP.IView iView;
    private final BaseChartMVP.IModel iModel;

    /**
     * Both ends are 0 until set; v2pQueryData replaces a 0 endTime with DateUtils.getMills().
     */
    public long startTime = 0L;
    public long endTime = 0L;

    protected boolean isRefresh = false;

    protected boolean isFirst = true;

    SimpleDateFormat simpleDateFormat = BlsDateFormat.dateFormatOfUTC8(BlsDateFormat.getFORMAT_yyyy_MM_dd());

    public ImpBaseChartPresenter(BaseChartMVP.IView iView) {
        super(iView);
        this.iView = iView;
        this.iModel = new ImpBaseChartModel(this);
    }

    @Override
    public void v2pOnClickStartTime() {
        iView.p2vOpenStartTimeDialog(startTime);
    }

    @Override
    public void v2pOnClickEndTime() {
        iView.p2vOpenEndTimeDialog(endTime);
    }

    @Override
    public void v2pSetStartDate(long startTime) {
        // Returns without updating the label or querying when the argument equals the stored
        // startTime.
        if (this.startTime == startTime) {
            return;
        }
        // The stored value goes through BlsDateFormat.convertTimeToUTC8, while the label is
        // formatted from the argument as passed.
        this.startTime = BlsDateFormat.convertTimeToUTC8(startTime);
        iView.p2vShowStartDate(simpleDateFormat.format(startTime));
        v2pQueryData();
    }

    @Override
    public void setStartDateOfUTC8(long startTime){
        // Unlike v2pSetStartDate, the value is stored unconverted and without an equality check,
        // so passing the same time again still updates the label and queries again.
        this.startTime = startTime;
        iView.p2vShowStartDate(simpleDateFormat.format(startTime));
        v2pQueryData();
    }

    @Override
    public void setEndDateOfUTC8(long endTime){
        this.endTime = endTime;
        iView.p2vShowEndDate(simpleDateFormat.format(endTime));
        v2pQueryData();
    }

    @Override
    public void v2pSetEndDate(long endTime) {
        if (this.endTime == endTime) {
            return;
        }
        this.endTime = BlsDateFormat.convertTimeToUTC8(endTime);
        iView.p2vShowEndDate(simpleDateFormat.format(endTime));
        v2pQueryData();
    }

    @Override
    public void v2pQueryData() {
        // An unset end defaults to the current time before any query depends on it.
        if (endTime == 0L) {
            endTime = DateUtils.getMills();
        }
    }

    @Override
    public boolean v2pStartTimeValid(long time) {
        if (DateUtils.isBeforeDay(endTime, time)) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.vip_crude_oil_start_time_limit_str));
            return false;
        }
        return true;
    }

    @Override
    public boolean v2pEndTimeValid(long time) {
        // startTime is still 0 until a setter has run, so the first check compares against that
        // value.
        if (DateUtils.isBeforeDay(time, startTime)) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.vip_crude_oil_end_time_limit_str));
            return false;
        }
        return true;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }
}
