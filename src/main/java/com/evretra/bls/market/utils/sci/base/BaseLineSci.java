/*
 * Base for indicators that draw one line per configured period. init reads the saved or default
 * periods and colours and lets the subclass register its calculation functions. It then creates
 * one unsorted date/double data series and one line series per period, all kept at matching
 * indexes. show and hide add or remove the whole set of lines together with the text mark, using
 * the first line to tell whether the set is already on the surface. reset clears each function's
 * state and each data series.
 */
package com.evretra.bls.market.utils.sci.base;

import com.evretra.bls.market.entity.SciCbBean;
import com.evretra.bls.market.utils.sci.function.BaseLineFunction;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingDao;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingModel;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.extensions.builders.SciChartBuilder;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract   class BaseLineSci<T extends BaseLineFunction> extends BaseSci {


    /**
     * 周期列表
     */
    protected List<Integer> mPeriods;

    /**
     * 指标数据源
     */
    protected List<XyDataSeries<Date, Double>> mDataList;
    /**
     * 指标线集合
     */
    protected List<IRenderableSeries> mLineList;

    /**
     * 指标线颜色
     */
    protected List<Integer> mLineColors;


    /**
     * Filled by setFunction; reset expects one entry per line, at the same index.
     */
    protected List<T> mFunctionList;


    public BaseLineSci(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {
        super(surface, builder, isLand);
    }

    @Override
    protected void init(boolean isLand) {
        // Settings must load first because the loop below sizes itself on mPeriods and reads
        // mLineColors.
        initSettingData();
        mDataList = new ArrayList<>();
        mLineList = new ArrayList<>();
        mFunctionList = new ArrayList<>();
        // Called before the series loop, so the subclass already sees mPeriods and mLineColors.
        setFunction();
        for (int i = 0; i < mPeriods.size(); i++) {
            XyDataSeries<Date, Double> xyDataSeries = mSciChartBuilder.newXyDataSeries(Date.class, Double.class)
                    .withAcceptsUnsortedData()
                    .build();

            mDataList.add(xyDataSeries);
            IRenderableSeries lineSeries = mSciChartBuilder.newLineSeries()
                    .withDataSeries(mDataList.get(i))
                    .withStrokeStyle(getColor(mLineColors.get(i)), 1f, true)
                    .build();
            mLineList.add(lineSeries);
        }

    }

    protected abstract List<Integer> getPeriods();

    protected abstract List<Integer> getLineColors()  ;

    /**
     * 根据保存的指标设置初始化周期和颜色，没有保存时使用默认值
     */
    private void initSettingData() {
        mPeriods = new ArrayList<>();
        mLineColors = new ArrayList<>();
        // Saved settings are looked up by this indicator's target.
        MarketSciSettingModel dataByMainTarget = MarketSciSettingDao.findData(getTarget());

        if (dataByMainTarget != null) {
            List<SciCbBean> list = BLJsonUtils.fromJsonToList(dataByMainTarget.getSettingModel(), SciCbBean.class);
            List<Integer> allLineColors = getLineColors();

            // The colour index follows the saved entry index, not the position among checked
            // entries: saved [5 checked, 10 unchecked, 20 checked] gives periods [5, 20] and
            // colours [c0, c2], so getLineColors must be at least as long as the saved list.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    mPeriods.add(list.get(i).getParameter());
                    mLineColors.add(allLineColors.get(i));
                }
            }

        } else {
            mPeriods = getPeriods();
            // Without saved settings the first N default colours go with the N default periods, so
            // getLineColors needs at least that many entries.
            mLineColors = getLineColors().subList(0, mPeriods.size());
        }

    }

    /**
     * 要实现的继承的子类的计算函数
     */
    protected abstract void setFunction();


    @Override
    public void reset() {
        for (int i = 0; i < mLineList.size(); i++) {
            // Resets by index over the lines, so mFunctionList must have one entry per line.
            mFunctionList.get(i).resetData();

            mDataList.get(i).clear();
        }
    }


    @Override
    public void show() {
        // mIsShow is set even when nothing is added, so a later resetPara restores visibility.
        this.mIsShow = true;
        // The first line stands for the whole set, which keeps show from adding lines twice;
        // mTextMark must be non-null once lines exist.
        if (mLineList.size() > 0 && !mSurface.getRenderableSeries().contains(mLineList.get(0))) {
            mTextMark.show();
            mSurface.getRenderableSeries()
                    .addAll(mLineList);
        }

    }

    @Override
    public void hide() {
        this.mIsShow = false;
        if (mLineList.size() > 0 && mSurface.getRenderableSeries().contains(mLineList.get(0))) {
            mTextMark.hide();
            mSurface.getRenderableSeries().removeAll(mLineList);
        }

    }

    @Override
    public void showCurValue() {
        if (mDataList.isEmpty()) {
            return;
        }
        // Shows the value at the last point, indexed from the first series' Y values.
        showCurValue(mDataList.get(0).getYValues().size() - 1);
    }

    @Override
    public void changeMarketColor() {
        //不用写东西
    }

    /**
     * Overrides BaseSci's version, so the text mark's label row is never toggled here.
     */
    @Override
    public void showTextMark(boolean show) {
        //不用写东西
    }
}
