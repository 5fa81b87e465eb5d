/*
 * Draws a MACD indicator on a SciChart surface from closing prices. Two EMAs with periods N1 and
 * N2 give DIF as their difference, a third EMA of DIF with period N3 gives DEA, and DIF minus DEA
 * becomes a histogram split across an up-colored and a down-colored column series. init reads the
 * periods and the per-value show flags from the stored setting for target 2, or from defaults.
 * appendData loads a whole history, insertNew appends one bar and updateNew rewrites the last bar;
 * all three feed the same EMA objects, so calls must follow the order of points in the series, and
 * reset discards that state. show and hide add or remove the series, and showCurValue writes the
 * values at one index into the text mark.
 */
package com.evretra.bls.market.utils.sci;

import com.evretra.bls.market.R;
import com.evretra.bls.market.chart.NumericLabelProviderEx;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.evretra.bls.market.utils.sci.base.BaseSci;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingDao;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingModel;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.drawing.common.LinearGradientBrushStyle;
import com.scichart.drawing.common.SolidPenStyle;
import com.scichart.extensions.builders.SciChartBuilder;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SciMacd extends BaseSci {

    /**
     * Running EMAs that keep state between calls, so each close is fed once per point: push where
     * a point is appended, update where the last point is rewritten.
     */
    private EMA2 maDif_cur;
    private EMA2 maDea_cur;
    private EMA2 maSignal_cur;

    /**
     * Both histogram series cover the same dates; each date holds its value in at most one of them
     * and NaN in the other, so up and down bars can take different colors.
     */
    private XyDataSeries<Date, Double> macdDifSeries;
    private XyDataSeries<Date, Double> macdDeaSeries;
    private XyDataSeries<Date, Double> macdSignalSeries;
    private XyDataSeries<Date, Double> macdSignalSeries2;
    private IRenderableSeries lineDifSeries;
    private IRenderableSeries lineDeaSeries;
    private FastColumnRenderableSeries lineSignalSeries;  // 上升
    private FastColumnRenderableSeries lineSignalSeries2; // 下降

    /**
     * Fast, slow and signal periods, taken from setting list positions 0, 1 and 2 and also printed
     * in the MACD(N1,N2,N3) title.
     */
    private int N1, N2, N3;
    /**
     * Color resources for DIF, DEA and MACD in that order; show flag i picks entry i, so the flag
     * list may hold at most three entries.
     */
    private int[] mSciColorIds;

    /**
     * Show flags in DIF, DEA, MACD order; showCurValue reads indexes 0 to 2, so at least three
     * entries are needed.
     */
    private List<Boolean> mShowSciList;
    /**
     * Colors of the enabled values in display order, handed to the text mark so each text in
     * showCurValue lines up with its color.
     */
    private List<Integer> mLineColors;
    /**
     * Holds only the enabled DIF and DEA line series; the histogram series are never added here
     * and are handled on their own in show and hide.
     */
    private List<IRenderableSeries> mAllLineList;   //保存所有的线标识，避免out of index 异常

    public SciMacd(SciChartSurface surface, SciChartBuilder sciChartBuilder, boolean isLand) {
        super(surface, sciChartBuilder, isLand);
    }

    /**
     * Re-applies the current up and down chart colors to the two histogram series; the gradient
     * has the same color at both ends, so the fill is flat.
     */
    @Override
    public void changeMarketColor() {
        LinearGradientBrushStyle fillStyle_macd1 = new LinearGradientBrushStyle(
                0,
                0,
                0,
                1,
                MarketUiHelper.getInstance().getUpChartColor(),
                MarketUiHelper.getInstance().getUpChartColor());
        SolidPenStyle solidPenStyle_macd1 = new SolidPenStyle(MarketUiHelper.getInstance().getUpChartColor(),
                true,
                1,
                null);
        lineSignalSeries.setStrokeStyle(solidPenStyle_macd1);
        lineSignalSeries.setFillBrushStyle(fillStyle_macd1);


        LinearGradientBrushStyle fillStyle_macd2 = new LinearGradientBrushStyle(
                0,
                0,
                0,
                1,
                MarketUiHelper.getInstance().getDownChartColor(),
                MarketUiHelper.getInstance().getDownChartColor());
        SolidPenStyle solidPenStyle_macd2 = new SolidPenStyle(MarketUiHelper.getInstance().getDownChartColor(),
                true,
                1,
                null);
        lineSignalSeries2.setStrokeStyle(solidPenStyle_macd2);
        lineSignalSeries2.setFillBrushStyle(fillStyle_macd2);
    }

    /**
     * mLineColors and mAllLineList are created before initSettingData fills them, and the text
     * mark is built afterwards so it receives the filled color list and the loaded N1, N2, N3 for
     * its title.
     */
    @Override
    protected void init(boolean isLand) {

        mSciColorIds = new int[]{R.color.sciColor1, R.color.sciColor2, R.color.sciColor3};
        mLineColors = new ArrayList<>();
        mAllLineList = new ArrayList<>();
        
        // withAcceptsUnsortedData lets points be appended without requiring dates in ascending
        // order.
        macdDifSeries = mSciChartBuilder.newXyDataSeries(Date.class, Double.class)
                .withAcceptsUnsortedData()
                .build();

        macdDeaSeries = mSciChartBuilder.newXyDataSeries(Date.class, Double.class)
                .withAcceptsUnsortedData()
                .build();

        macdSignalSeries = mSciChartBuilder.newXyDataSeries(Date.class, Double.class)
                .withAcceptsUnsortedData()
                .build();

        macdSignalSeries2 = mSciChartBuilder.newXyDataSeries(Date.class, Double.class)
                .withAcceptsUnsortedData()
                .build();

        lineDifSeries = mSciChartBuilder.newLineSeries()
                .withDataSeries(macdDifSeries)
                .withStrokeStyle(getColor(R.color.macdDifColor), 1f, true)
                .build();

        lineDeaSeries = mSciChartBuilder.newLineSeries()
                .withDataSeries(macdDeaSeries)
                .withStrokeStyle(getColor(R.color.macdDeaColor), 1f, true)
                .build();

        // The up series takes positive MACD bars and the one below takes negative bars; each
        // column spans 0.7 of the space per point.
        lineSignalSeries = (FastColumnRenderableSeries) mSciChartBuilder.newColumnSeries()
                .withDataSeries(macdSignalSeries)
                .withStrokeStyle(MarketUiHelper.getInstance().getUpChartColor(), 0.4f)
                .withDataPointWidth(0.7)
                .withFillColor(MarketUiHelper.getInstance().getUpChartColor())
                .build();

        lineSignalSeries2 = (FastColumnRenderableSeries) mSciChartBuilder.newColumnSeries()
                .withDataSeries(macdSignalSeries2)
                .withStrokeStyle(MarketUiHelper.getInstance().getDownChartColor(), 0.4f)
                .withDataPointWidth(0.7)
                .withFillColor(MarketUiHelper.getInstance().getDownChartColor())
                .build();

        // Only DIF and DEA can join mAllLineList, listed in the same index order as the show
        // flags.
        List<IRenderableSeries> allSeries = Arrays.asList(lineDifSeries, lineDeaSeries);
        initSettingData(allSeries);

        mTextMark = new SciTextMark.Builder()
                .setColor(R.color.macdTextColor)
                .setColorList(mLineColors)
                .setX1(isLand ? 0.01 : 0.02)
                .setY1(isLand ? 0.005 : 0.01)
                .create(mSciChartBuilder, mSurface, isLand);

        mTextMark.showText(BlsFormat.format("MACD(%d,%d,%d)  ", N1, N2, N3));
    }

    /**
     * Uses the saved JSON for target 2 or, when none is saved, the default MACD model; periodList
     * must hold at least three entries or get throws.
     */
    private void initSettingData(List<IRenderableSeries> allSeries) {

        SciBaseSettingBean sciBaseSettingBean;
        MarketSciSettingModel sciSettingModel = MarketSciSettingDao.findData(getTarget());
        if (sciSettingModel != null) {
            sciBaseSettingBean = BLJsonUtils.fromJson(sciSettingModel.getSettingModel(), SciBaseSettingBean.class);
        } else {
            sciBaseSettingBean = SciDefaultSettingUtil.getMACDDefaultModel();
        }

        List<Integer> sciPeriodList = sciBaseSettingBean.getPeriodList();
        List<Boolean> showSciList = sciBaseSettingBean.getShowSciList();

        N1 = sciPeriodList.get(0);
        N2 = sciPeriodList.get(1);
        N3 = sciPeriodList.get(2);

        maDif_cur = new EMA2(N1);
        maDea_cur = new EMA2(N2);
        maSignal_cur = new EMA2(N3);

        mShowSciList = showSciList;

        // For each enabled flag i, the color mSciColorIds[i] is kept and, for i of 0 or 1, the
        // matching line; e.g. flags [true, false, true] give sciColor1 and sciColor3 and only the
        // DIF line.
        for (int i = 0; i < mShowSciList.size(); i++) {
            if (mShowSciList.get(i)) {
                mLineColors.add(mSciColorIds[i]);

                if (i < 2) {
                    mAllLineList.add(allSeries.get(i));
                }
            }
        }
    }

    /**
     * Key under which MACD settings are saved and looked up in MarketSciSettingDao.
     */
    @Override
    public Integer getTarget() {
        return 2;
    }

    /**
     * Replaces the EMAs as well as clearing the points, because leftover EMA state from earlier
     * data would skew the next appendData.
     */
    @Override
    public void reset() {
        maDif_cur = new EMA2(N1);
        maDea_cur = new EMA2(N2);
        maSignal_cur = new EMA2(N3);
        macdDifSeries.clear();
        macdDeaSeries.clear();
        macdSignalSeries.clear();
        macdSignalSeries2.clear();
    }

    @Override
    public void appendData(SciK sciK) {
        // Keeps the bar set so showCurValue() can find the last index; only closing prices feed
        // the calculation.
        mSciK = sciK;
        List<Date> dateValues = sciK.getDates();
        List<Double> valueValues = sciK.getCloseValues();
        appendData(dateValues, valueValues);
    }

    /**
     * All points are computed first and each series receives one append with the same date list,
     * so all four stay the same length and one index addresses the same bar in each.
     */
    private void appendData(List<Date> dateValues, List<Double> valueValues) {

        List<Double> difList = new ArrayList<>();
        List<Double> deaList = new ArrayList<>();
        List<Double> positiveList = new ArrayList<>();
        List<Double> negativeList = new ArrayList<>();

        for (double value : valueValues) {
            // While DIF is NaN the signal EMA is not fed, so DEA starts warming up only from the
            // first defined DIF; e.g. DIF 1.5 and DEA 1.2 give a MACD of 0.3.
            double dValue = maDif_cur.push(value).getCurrent() - maDea_cur.push(value).getCurrent();
            double dea = Double.isNaN(dValue) ? Double.NaN : maSignal_cur.push(dValue).getCurrent();
            double macd = Double.isNaN(dValue) || Double.isNaN(dea) ? Double.NaN : dValue - dea;

            difList.add(dValue);
            deaList.add(dea);
            // Zero falls to the else branch and is drawn as an up bar here; a NaN MACD leaves both
            // series NaN.
            if (macd < 0) {
                negativeList.add(macd);
                positiveList.add(Double.NaN);
            } else {
                positiveList.add(macd);
                negativeList.add(Double.NaN);
            }

        }

        macdDifSeries.append(dateValues, difList);
        macdDeaSeries.append(dateValues, deaList);
        macdSignalSeries.append(dateValues, positiveList);
        macdSignalSeries2.append(dateValues, negativeList);
    }


    /**
     * Rewrites the last point from the close only; open, high and low play no part in MACD.
     */
    @Override
    public void updateNew(double open, double high, double low, double close, SciK sciK) {
        updateNew(close);
    }

    private void updateNew(double newVal) {

        // update rather than push, since the point at the last index is replaced instead of a new
        // one being added.
        double dValue = maDif_cur.update(newVal).getCurrent() - maDea_cur.update(newVal).getCurrent();
        double dea = Double.isNaN(dValue) ? Double.NaN : maSignal_cur.update(dValue).getCurrent();

        double macd = Double.isNaN(dValue) || Double.isNaN(dea) ? Double.NaN : dValue - dea;

        macdDifSeries.updateYAt(macdDifSeries.getCount() - 1, dValue);
        macdDeaSeries.updateYAt(macdDifSeries.getCount() - 1, dea);

        // Unlike appendData, a MACD of exactly zero goes to the down series here; a NaN MACD gives
        // NaN in both.
        if (macd > 0d) {
            macdSignalSeries.updateYAt(macdSignalSeries.getCount() - 1, macd);
            macdSignalSeries2.updateYAt(macdSignalSeries2.getCount() - 1, Double.NaN);
        } else {
            macdSignalSeries.updateYAt(macdSignalSeries.getCount() - 1, Double.NaN);
            macdSignalSeries2.updateYAt(macdSignalSeries2.getCount() - 1, macd);
        }
    }

    @Override
    public void insertNew(Date dateValues, double open, double high, double low, double close, SciK sciK) {
        insertNew(dateValues, close);
    }

    /**
     * Pushes one new bar into the EMAs and appends to all four series; zero and NaN are routed to
     * the down series as in updateNew.
     */
    private void insertNew(Date dateValues, double newVal) {

        double dValue = maDif_cur.push(newVal).getCurrent() - maDea_cur.push(newVal).getCurrent();
        double dea = Double.isNaN(dValue) ? Double.NaN : maSignal_cur.push(dValue).getCurrent();

        double macd = Double.isNaN(dValue) || Double.isNaN(dea) ? Double.NaN : dValue - dea;

        macdDifSeries.append(dateValues, dValue);
        macdDeaSeries.append(dateValues, dea);

        if (macd > 0d) {
            macdSignalSeries.append(dateValues, macd);
            macdSignalSeries2.append(dateValues, Double.NaN);
        } else {
            macdSignalSeries2.append(dateValues, macd);
            macdSignalSeries.append(dateValues, Double.NaN);
        }
    }


    /**
     * The contains check stops repeated calls from adding the histogram twice; the lines are added
     * only when at least one is enabled and the first is not yet on the surface.
     */
    @Override
    public void show() {
        this.mIsShow = true;
        if (!mSurface.getRenderableSeries().contains(lineSignalSeries)) {
            Collections.addAll(mSurface.getRenderableSeries(), lineSignalSeries);
            Collections.addAll(mSurface.getRenderableSeries(), lineSignalSeries2);

            if (mAllLineList.size() > 0 && !mSurface.getRenderableSeries().contains(mAllLineList.get(0))) {
                mSurface.getRenderableSeries().addAll(mAllLineList);
                mTextMark.show();
            }
            mTextMark.show();
        }
    }

    /**
     * Mirrors show: the histogram is removed only if present, and the enabled lines only if the
     * first of them is on the surface.
     */
    @Override
    public void hide() {
        this.mIsShow = false;
        if (mSurface.getRenderableSeries().contains(lineSignalSeries)) {
            mSurface.getRenderableSeries().remove(lineSignalSeries);
            mSurface.getRenderableSeries().remove(lineSignalSeries2);
            if (mAllLineList.size() > 0 && mSurface.getRenderableSeries().contains(mAllLineList.get(0))) {
                mSurface.getRenderableSeries().removeAll(mAllLineList);
                mTextMark.hide();
            }
            mTextMark.hide();
        }
    }

    /**
     * Relies on mSciK having been set by appendData(SciK).
     */
    @Override
    public void showCurValue() {
        showCurValue(mSciK.getCount() - 1);
    }

    /**
     * Out-of-range positions are ignored; the label provider is built with the axis provider's
     * point number plus one.
     */
    @Override
    public void showCurValue(int pos) {
        if (pos < 0 || pos >= macdDifSeries.getCount()) {
            return;
        }
        NumericLabelProviderEx mLabelProviderEx = (NumericLabelProviderEx) mSurface.getYAxes().get(0).getLabelProvider();
        NumericLabelProviderEx noValueMark = new NumericLabelProviderEx(mLabelProviderEx.getValueScale(), mLabelProviderEx.getPointNum() + 1); // 向上加1位区别数量

        List<String> dataList = new ArrayList<>();
        String difText = String.format("DIF:%s", noValueMark.formatLabel(macdDifSeries.getYValues().get(pos)));
        String deaText = String.format("DEA:%s", noValueMark.formatLabel(macdDeaSeries.getYValues().get(pos)));
        String macdText;
        // The MACD value lives in whichever histogram series is not NaN at pos, so the down series
        // is read when the up one is NaN.
        if (Double.isNaN(macdSignalSeries.getYValues().get(pos))) {
            macdText = String.format("MACD:%s", noValueMark.formatLabel(macdSignalSeries2.getYValues().get(pos)));
        } else {
            macdText = String.format("MACD:%s", noValueMark.formatLabel(macdSignalSeries.getYValues().get(pos)));
        }

        // Texts are added in DIF, DEA, MACD order and only for enabled flags, matching the order
        // colors entered mLineColors in initSettingData.
        if (mShowSciList.get(0)) {
            dataList.add(difText);
        }
        if (mShowSciList.get(1)) {
            dataList.add(deaText);
        }
        if (mShowSciList.get(2)) {
            dataList.add(macdText);
        }

        mTextMark.showText(dataList);
    }
}
