/*
 * Shared base for chart indicators: it holds the surface, builder, cached K data and text mark,
 * and subscribes itself to EventBus in its constructor. The subclass's init runs from the
 * constructor, and any text mark it creates is then shifted for the current adjust status. A
 * settings event for the same target triggers resetPara, which hides, resets and rebuilds the
 * indicator. When K data is cached, resetPara also re-appends it and restores visibility. An
 * adjust-status event updates only main-chart indicators.
 */
package com.evretra.bls.market.utils.sci.base;

import com.evretra.bls.market.chart.NumericLabelProviderEx;
import com.evretra.bls.market.event.ExStatusChangeEvent;
import com.evretra.bls.market.event.SciParaEvent;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.evretra.bls.market.utils.sci.ISci;
import com.evretra.bls.market.utils.sci.SciK;
import com.evretra.bls.market.utils.sci.SciTextMark;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.extensions.builders.SciChartBuilder;
import com.galvenia.common.utils.BLResUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSci implements ISci {

    protected SciChartBuilder mSciChartBuilder;
    protected SciChartSurface mSurface;
    protected SciK mSciK;

    protected SciTextMark mTextMark;

    /**
     * 复权状态 默认不复权
     */
    protected boolean exStatus = false;

    /**
     * 指标是否显示 针对于 比如配置项更改之后 需要重新恢复显示
     */
    protected boolean mIsShow;

    /**
     * 是否是横屏
     */
    protected boolean mIsLand;

    public BaseSci(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {

        mSciChartBuilder = builder;
        mSurface = surface;
        // _init runs before mIsLand is assigned, so init must use its isLand parameter, not
        // mIsLand.
        _init(isLand);
        this.mIsLand = isLand;
        // The registration lasts until registerEventBus(false) is called.
        registerEventBus(true);
    }

    private void _init(boolean isLand) {
        init(isLand);
        // Reapplies the stored adjust status so a text mark rebuilt by init keeps the same offset.
        if (mTextMark != null) {
            mTextMark.reversionChange(exStatus);
        }
    }

    protected void resetPara() {
        if (mIsShow) {
            // hide() may clear mIsShow (BaseLineSci does), so it is set back to true to remember
            // that show() is needed after the rebuild.
            hide();
            mIsShow = true;
        }
        // Clears old data before _init, which in BaseLineSci replaces the series and line lists.
        reset();
        _init(mIsLand);
        // Without cached K data nothing is re-appended or shown, and mIsShow keeps its value.
        if (mSciK != null) {
            appendData(mSciK);
            if (mIsShow) {
                show();
            }
        }


    }

    protected abstract void init(boolean isLand);


    @Override
    public void setPanelSetPointNum(int num) {
        // The first Y axis must use a NumericLabelProviderEx; any other provider fails the cast.
        NumericLabelProviderEx numericLabelProviderEx = (NumericLabelProviderEx) mSurface.getYAxes().get(0).getLabelProvider();
        numericLabelProviderEx.setPointNum(num);
    }


    @Override
    public void showTextMark(boolean show) {
        mTextMark.showDuotaData(show);
    }

    protected int getColor(int id) {
        return BLResUtils.getColor(id);
    }


    /******EventBus *****/
    @Override
    public void registerEventBus(boolean isRegister) {
        if (isRegister) {
            // Checking first keeps repeated calls harmless, since EventBus rejects registering the
            // same subscriber twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }


    /**
     * Delivered on the main thread because resetPara touches chart views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSciParaEvent(SciParaEvent event) {
        // Only the indicator whose target matches the event rebuilds.
        if (event.getTarget() == getTarget()) {
            resetPara();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExStatusChangeEvent(ExStatusChangeEvent event) {
        //主图类型更新才更新textMark
        if (mTextMark != null && SciDefaultSettingUtil.MAIN_TARGET_TYPES.contains(getTarget())) {
            // Stored so that later _init calls from resetPara reapply the same status.
            this.exStatus = event.exStatus;
            mTextMark.reversionChange(event.exStatus);

        }
    }
}
