/*
 * Draws main-chart moving-average lines, one for each checked period in the default MA list, with
 * one MAFunction and one data series per period at the same index. appendData fills every series
 * from all closes. insertNew and updateNew then append or rewrite only the last point through the
 * function's setSciTn. reset rebuilds the functions and clears the series, so the next appendData
 * starts empty. showCurValue writes "MA<period>:<value>" labels for a chosen bar into the text
 * mark.
 */
package com.evretra.bls.market.utils.sci;

import com.evretra.bls.market.R;
import com.evretra.bls.market.chart.NumericLabelProviderEx;
import com.evretra.bls.market.entity.SciCbBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.evretra.bls.market.utils.sci.base.BaseLineSci;
import com.evretra.bls.market.utils.sci.function.MAFunction;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.extensions.builders.SciChartBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 主图 MA 均线：每个勾选的周期一条线
 */
public class SciMa extends BaseLineSci<MAFunction> {

    public SciMa(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {
        super(surface, builder, isLand);
    }

    @Override
    protected void init(boolean isLand) {
        // The base init runs first. The text mark is then built with mLineColors, so each label
        // has its line's colour.
        super.init(isLand);
        mTextMark = new SciTextMark.Builder().setColor(R.color.sciTextColor).setColorList(mLineColors)
                .setX1(isLand ? 0.01 : 0.02)
                .setY1(isLand ? 0.001 : 0.002)
                .create(mSciChartBuilder, mSurface, isLand);
    }

    @Override
    protected List<Integer> getPeriods() {
        // Periods come only from the checked entries of the default MA list.
        List<Integer> periods = new ArrayList<>();
        for (SciCbBean bean : SciDefaultSettingUtil.getMaDefaultSciList()) {
            if (bean.isChecked()) {
                periods.add(bean.getParameter());
            }
        }
        return periods;
    }

    @Override
    protected List<Integer> getLineColors() {
        // Ten colours are available for the lines.
        return Arrays.asList(R.color.sciColor1, R.color.sciColor2, R.color.sciColor3, R.color.sciColor4,
                R.color.sciColor5, R.color.sciColor6, R.color.sciColor7, R.color.sciColor8,
                R.color.sciColor9, R.color.sciColor10);
    }

    @Override
    protected void setFunction() {
        // Functions are added in mPeriods order, so index i in mFunctionList, mDataList and
        // mPeriods always refers to the same period.
        for (Integer period : mPeriods) {
            mFunctionList.add(new MAFunction(period));
        }
    }

    @Override
    public Integer getTarget() {
        return 0;
    }

    @Override
    public void appendData(SciK sciK) {
        mSciK = sciK;
        List<Date> dates = sciK.getDates();
        List<Double> closes = sciK.getCloseValues();
        // With no closes, nothing is appended and the series stay unchanged.
        if (closes.isEmpty()) {
            return;
        }
        for (int i = 0; i < mFunctionList.size(); i++) {
            MAFunction function = mFunctionList.get(i);
            function.setData(closes);
            // A copy of the function's values is appended, so the series does not hold the
            // function's own list.
            mDataList.get(i).append(dates, new ArrayList<>(function.getDataList()));
        }
    }

    @Override
    public void insertNew(Date date, double open, double high, double low, double close, SciK sciK) {
        for (int i = 0; i < mFunctionList.size(); i++) {
            MAFunction function = mFunctionList.get(i);
            // The number of values already computed equals the index of the new bar. When it is 0,
            // the point comes from first() instead of setSciTn.
            int index = function.getDataList().size();
            mDataList.get(i).append(date, index == 0 ? first(function, close) : function.setSciTn(index, close));
        }
    }

    @Override
    public void updateNew(double open, double high, double low, double close, SciK sciK) {
        for (int i = 0; i < mFunctionList.size(); i++) {
            MAFunction function = mFunctionList.get(i);
            // This is the index of the last computed value, which is rewritten in place. It is
            // skipped when the function or the series has no points.
            int index = function.getDataList().size() - 1;
            if (index < 0 || mDataList.get(i).getCount() == 0) {
                continue;
            }
            // When only one point exists, a fresh function replaces the old one and the point is
            // rebuilt from this close alone.
            if (index == 0) {
                mFunctionList.set(i, function = new MAFunction(mPeriods.get(i)));
            }
            mDataList.get(i).updateYAt(mDataList.get(i).getCount() - 1, index == 0 ? first(function, close) : function.setSciTn(index, close));
        }
    }

    /**
     * 第一个点：计算类从空开始填入
     */
    private double first(MAFunction function, double close) {
        // Feeds a one-element list and returns the single computed value.
        function.setData(Collections.singletonList(close));
        return function.getDataList().get(0);
    }

    @Override
    public void reset() {
        // 计算类重新创建，避免旧数据残留在均线计算里
        for (int i = 0; i < mFunctionList.size(); i++) {
            // Each function is replaced and its series cleared together, keeping the indexes
            // aligned.
            mFunctionList.set(i, new MAFunction(mPeriods.get(i)));
            mDataList.get(i).clear();
        }
    }

    @Override
    public void showCurValue(int index) {
        // The index is checked against the first series only, and later series are assumed to be
        // as long.
        if (mDataList.isEmpty() || index < 0 || index >= mDataList.get(0).getYValues().size()) {
            return;
        }
        NumericLabelProviderEx provider = (NumericLabelProviderEx) mSurface.getYAxes().get(0).getLabelProvider();
        // Formats with the axis's value scale and its pointNum plus one.
        NumericLabelProviderEx showProvider = new NumericLabelProviderEx(provider.getValueScale(), provider.getPointNum() + 1);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < mPeriods.size(); i++) {
            // For example, period 5 gives "MA5:" followed by the formatted value at that bar.
            texts.add(String.format("MA%1$s:%2$s", mPeriods.get(i), showProvider.formatLabel(mDataList.get(i).getYValues().get(index))));
        }
        mTextMark.showText(texts);
    }
}
