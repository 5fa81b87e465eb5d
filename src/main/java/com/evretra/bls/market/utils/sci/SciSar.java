/*
 * Draws the parabolic SAR on the main chart as two series, one for rising stretches and one for
 * falling stretches. loadSetting reads the period, step and maximum for target 5 from the saved
 * setting or the defaults. compute runs a new SARFunction over copies of the highs and lows and
 * then splits each bar's value by the function's down flags. A bar's value goes into the up series
 * or the down series, with NaN in the other, so each line breaks where the direction flips.
 * showCurValue shows whichever of the two holds a value.
 */
package com.evretra.bls.market.utils.sci;

import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.entity.SciCbBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.evretra.bls.market.utils.sci.function.*;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingDao;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingModel;
import com.galvenia.common.json.BLJsonUtils;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.extensions.builders.SciChartBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主图 SAR 抛物线转向：上升段与下降段分两条线画
 */
public class SciSar extends SubLineSci {

    /**
     * Taken from period list positions 0, 1 and 2, in that order.
     */
    private int mPeriod, mStep, mMax;
    private List<Boolean> mShow;

    public SciSar(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {
        super(surface, builder, isLand);
    }

    @Override
    protected boolean isMain() {
        // Marks this as a main-chart indicator, so SubLineSci places the text mark higher.
        return true;
    }

    @Override
    protected List<String> loadSetting() {
        SciBaseSettingBean bean;
        MarketSciSettingModel model = MarketSciSettingDao.findData(getTarget());
        if (model == null) {
            bean = SciDefaultSettingUtil.getSARDefaultModel();
        } else {
            bean = BLJsonUtils.fromJson(model.getSettingModel(), SciBaseSettingBean.class);
        }
        mPeriod = bean.getPeriodList().get(0);
        mStep = bean.getPeriodList().get(1);
        mMax = bean.getPeriodList().get(2);
        // An empty show list counts as shown; otherwise the first flag decides. Both halves share
        // that flag.
        boolean show = bean.getShowSciList().isEmpty() || bean.getShowSciList().get(0);
        mShow = Arrays.asList(show, show);
        // Two lines with the same name: index 0 is the up half and index 1 is the down half.
        return Arrays.asList("SAR", "SAR");
    }

    @Override
    protected List<Boolean> showList() {
        return mShow;
    }

    @Override
    protected String title() {
        return "SAR(" + mPeriod + "," + mStep + "," + mMax + ")";
    }

    @Override
    protected List<List<Double>> compute(SciK sciK) {
        int size = sciK.getCount();
        SARFunction function = new SARFunction();
        // The step becomes the function's increment and mMax its maximum.
        function.setAF_INC(mStep);
        function.setAF_MAX(mMax);
        function.setPERIOD(mPeriod);
        function.setData(copy(sciK.getHighValues()), copy(sciK.getLowValues()));
        // The SAR values are padded or trimmed to the bar count; the down flags are not, so they
        // are bounds-checked below.
        List<Double> sar = fit(function.getSARList(), size);
        List<Boolean> isDown = function.getIsDownList();
        List<Double> upList = new ArrayList<>(size);
        List<Double> downList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // A bar with no down flag counts as rising.
            boolean down = i < isDown.size() && isDown.get(i);
            upList.add(down ? Double.NaN : sar.get(i));
            downList.add(down ? sar.get(i) : Double.NaN);
        }
        return Arrays.asList(upList, downList);
    }

    @Override
    public void showCurValue(int index) {
        if (mSeriesList.isEmpty() || index < 0 || index >= mSeriesList.get(0).getCount()) {
            return;
        }
        Double up = mSeriesList.get(0).getYValues().get(index);
        // Uses the up value unless it is null or NaN, in which case it falls back to the down
        // series at the same bar.
        Double value = up == null || Double.isNaN(up) ? mSeriesList.get(1).getYValues().get(index) : up;
        com.evretra.bls.market.chart.NumericLabelProviderEx provider =
                (com.evretra.bls.market.chart.NumericLabelProviderEx) mSurface.getYAxes().get(0).getLabelProvider();
        mTextMark.showText("SAR:" + provider.formatLabel(value), "");
    }

    @Override
    public Integer getTarget() {
        return 5;
    }
}
