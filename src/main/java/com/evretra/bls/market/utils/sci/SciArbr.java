/*
 * Draws the AR and BR indicator lines on a chart surface from K-line OHLC data. init builds a
 * date-keyed series and a line for each indicator, loads stored or default settings to pick the
 * period and the visible lines, and creates the text mark that labels them. appendData fills both
 * series from full lists computed by ARBRFunction. insertNew and updateNew add or rewrite only the
 * newest point as live bars arrive, and show, hide and showCurValue manage what appears on the
 * surface.
 */
package com.evretra.bls.market.utils.sci;

import com.evretra.bls.market.R;
import com.evretra.bls.market.chart.NumericLabelProviderEx;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.evretra.bls.market.utils.sci.base.BaseSci;
import com.evretra.bls.market.utils.sci.function.ARBRFunction;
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

/**
 *
 * 人气和意愿指标
 *
 */
public class SciArbr extends BaseSci {
    //数据集合
    private XyDataSeries<Date, Double> mardatalist;  //ar 人气指标
    private XyDataSeries<Date, Double> mbrdatalist;  //br 意愿指标

    //线
    private List<IRenderableSeries> mAllLineList; //所有的线，用于添加到图表

    //线
    private IRenderableSeries marline;
    private IRenderableSeries mbrline;

    //颜色集合
    private List<Integer> mLineColors;

    /**
     * 自定义指标包装类
     */
    private ARBRFunction mFunction;

    private boolean mIsAr, mIsBr;


    public SciArbr(SciChartSurface sciChartSurface, SciChartBuilder sciChartBuilder, boolean isVolume) {
        super(sciChartSurface, sciChartBuilder, isVolume);
    }


    @Override
    protected void init(boolean isVolume) {
        mLineColors = new ArrayList<>();
        mAllLineList = new ArrayList<>();
        mFunction = new ARBRFunction();

        mardatalist = mSciChartBuilder.newXyDataSeries(Date.class, Double.class).withAcceptsUnsortedData().build();
        mbrdatalist = mSciChartBuilder.newXyDataSeries(Date.class, Double.class).withAcceptsUnsortedData().build();
        marline = mSciChartBuilder.newLineSeries().withDataSeries(mardatalist).withStrokeStyle(getColor(R.color.sciColor1), 1f, true).build();
        mbrline = mSciChartBuilder.newLineSeries().withDataSeries(mbrdatalist).withStrokeStyle(getColor(R.color.sciColor2), 1f, true).build();

        // Must run after both lines are built, because it adds them to mAllLineList. It must also
        // run before the text mark is created, because it fills the colour list the mark receives.
        initSettingData();
        mTextMark = new SciTextMark.Builder().setColor(R.color.sciTextColor).setColorList(mLineColors)
                .setX1(isVolume ? 0.01 : 0.02)
                .setY1(isVolume ? 0.005 : 0.01)
                .create(mSciChartBuilder, mSurface, isVolume);
        mTextMark.showText("ARBR(" + mFunction.getPERIOD() + ")  ");
    }

    private void initSettingData() {
        SciBaseSettingBean mSetting;
        // Settings saved under this indicator's target key are parsed from JSON. Without a saved
        // row, the built-in ARBR defaults are used.
        MarketSciSettingModel mSettingModel = MarketSciSettingDao.findData(getTarget());
        if (mSettingModel != null) {
            mSetting = BLJsonUtils.fromJson(mSettingModel.getSettingModel(), SciBaseSettingBean.class);
        } else {
            mSetting = SciDefaultSettingUtil.getARBRDefaultModel();
        }

        // Only the first period entry is used. The show list must hold at least two flags: index 0
        // controls AR and index 1 controls BR.
        mFunction.setPERIOD(mSetting.getPeriodList().get(0));
        List<Boolean> mShowList = mSetting.getShowSciList();
        mIsAr = mShowList.get(0);
        mIsBr = mShowList.get(1);

        // Colours and lines are added in the same AR-then-BR order. If only BR is enabled, both
        // lists hold a single BR entry and the first text colour goes to BR.
        if (mIsAr) {
            mLineColors.add(R.color.sciColor1);
            mAllLineList.add(marline);
        }
        if (mIsBr) {
            mLineColors.add(R.color.sciColor2);
            mAllLineList.add(mbrline);
        }

    }

    @Override
    public Integer getTarget() {
        return 7;
    }

    @Override
    public void reset() {
        // Clears the computed state and both series but leaves the lines on the surface, so a
        // later appendData starts from empty data.
        mFunction.resetData();
        mardatalist.clear();
        mbrdatalist.clear();
    }


    @Override
    public void show() {
        mIsShow = true;
        // The first chosen line stands for the whole group, so lines are never added twice. With
        // both flags off the list is empty and nothing is attached, though mIsShow is still set.
        if (mAllLineList.size() > 0 && !mSurface.getRenderableSeries().contains(mAllLineList.get(0))) {
            mSurface.getRenderableSeries().addAll(mAllLineList);
            mTextMark.show();
        }
    }

    @Override
    public void hide() {
        mIsShow = false;
        if (mAllLineList.size() > 0 && mSurface.getRenderableSeries().contains(mAllLineList.get(0))) {
            mSurface.getRenderableSeries().removeAll(mAllLineList);
            mTextMark.hide();
        }
    }

    @Override
    public void showCurValue() {
        showCurValue(mSciK.getCount() - 1);
    }

    @Override
    public void showCurValue(int index) {
        // Checked against both series so that either label's read stays within range.
        if (index < 0 || index >= mardatalist.getCount() || index >= mbrdatalist.getCount()) {
            return;
        }
        // The first Y axis's label provider must be a NumericLabelProviderEx, so the text matches
        // the axis labels.
        NumericLabelProviderEx provider = (NumericLabelProviderEx) mSurface.getYAxes().get(0).getLabelProvider();

        List<String> textList = new ArrayList<>();
        if (mIsAr) {
            // Label order AR then BR matches the color order.
            textList.add(String.format("AR:%s", provider.formatLabel(mardatalist.getYValues().get(index))));
        }
        if (mIsBr) {
            textList.add(String.format("BR:%s", provider.formatLabel(mbrdatalist.getYValues().get(index))));
        }

        mTextMark.showText(textList);
    }

    @Override
    public void appendData(SciK sciK) {
        mSciK = sciK;
        List<Date> mDatelist = sciK.getDates();
        List<Double> mOpenlist = sciK.getOpenValues();
        List<Double> mHighlist = sciK.getHighValues();
        List<Double> mLowlist = sciK.getLowValues();
        List<Double> mClose = sciK.getCloseValues();

        // Points are appended to what the series already hold, so reset is needed before
        // refilling.
        mFunction.setData(mOpenlist, mHighlist, mLowlist, mClose);
        //获取ar线数组
        List<Double> ARlist = mFunction.getARList();
        //获取br线数组
        List<Double> BRlist = mFunction.getBRList();

        //填充X，Y轴数据
        for (int i = 0; i < mDatelist.size(); i++) {
            // An indicator list can be shorter than the dates. With 100 dates and 95 AR values, 95
            // points are added, paired with the first 95 dates.
            if (i < ARlist.size()) {
                mardatalist.append(mDatelist.get(i), ARlist.get(i));
            }
        }

        //填充X，Y轴数据
        for (int i = 0; i < mDatelist.size(); i++) {
            if (i < BRlist.size()) {
                mbrdatalist.append(mDatelist.get(i), BRlist.get(i));
            }
        }
    }

    @Override
    public void insertNew(Date date, double open, double high, double low, double close, SciK sciK) {
        // The new close is fed in first, then AR and BR are computed at an index equal to the
        // current count, the position the appended point takes. With 50 points, index 50 becomes
        // the 51st point.
        mFunction.insertNew(close);
        mardatalist.append(date, mFunction.setAR(mardatalist.getCount(), high, low, open));
        mbrdatalist.append(date, mFunction.setBR(mbrdatalist.getCount(), high, low));
    }

    @Override
    public void updateNew(double open, double high, double low, double close, SciK sciK) {
        // Rewrites the last bar's close, then recomputes AR and BR there and overwrites only the Y
        // value, leaving the date. At least one point must already exist.
        mFunction.updateNew(mardatalist.getCount() - 1, close);
        mardatalist.updateYAt(mardatalist.getCount() - 1, mFunction.setAR(mardatalist.getCount() - 1, high, low, open));
        mbrdatalist.updateYAt(mbrdatalist.getCount() - 1, mFunction.setBR(mbrdatalist.getCount() - 1, high, low));
    }

    @Override
    public void changeMarketColor() {

    }

}
