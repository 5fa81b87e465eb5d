/*
 * Computes one RSI line for each configured period and hands them to SubLineSci for drawing and
 * updating. loadSetting reads the saved RSI setting for target 4, or the default when none is
 * saved. Every period entry becomes a line, and its checked flag decides only whether the line is
 * shown. Checked entries of the separate line models become horizontal reference levels. compute
 * runs a new RSIFunction for each period over a copy of all closes and pads or trims the result to
 * the bar count.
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

import com.evretra.bls.market.entity.RsiSettingBean;

/**
 * RSI 相对强弱指标：每个勾选的周期一条线，另有可选的参考线（70/50/30）
 */
public class SciRSI2 extends SubLineSci {

    /**
     * Parallel lists: mPeriods, mShow and the returned names share one index per line.
     */
    private List<Integer> mPeriods;
    private List<Boolean> mShow;
    private List<Integer> mLevels;

    public SciRSI2(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {
        super(surface, builder, isLand);
    }

    @Override
    protected List<String> loadSetting() {
        RsiSettingBean bean;
        MarketSciSettingModel model = MarketSciSettingDao.findData(getTarget());
        if (model == null) {
            bean = SciDefaultSettingUtil.getRSIDefaultModel();
        } else {
            bean = BLJsonUtils.fromJson(model.getSettingModel(), RsiSettingBean.class);
        }
        mPeriods = new ArrayList<>();
        mShow = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // The period list must not be null. Unchecked entries still get a series, so compute's
        // output stays aligned with the names.
        for (SciCbBean cb : bean.getSciCbModels()) {
            mPeriods.add(cb.getParameter());
            mShow.add(cb.isChecked());
            // For example, parameter 6 gives the name "RSI6".
            names.add("RSI" + cb.getParameter());
        }
        mLevels = new ArrayList<>();
        // Only checked line models become level lines; a null list leaves none.
        if (bean.getSciCbLineModels() != null) {
            for (SciCbBean cb : bean.getSciCbLineModels()) {
                if (cb.isChecked()) {
                    mLevels.add(cb.getParameter());
                }
            }
        }
        return names;
    }

    @Override
    protected List<Boolean> showList() {
        return mShow;
    }

    @Override
    protected List<Integer> levels() {
        return mLevels;
    }

    @Override
    protected String title() {
        // For example, periods 6, 12 and 24 give "RSI(6,12,24)".
        StringBuilder builder = new StringBuilder("RSI(");
        for (int i = 0; i < mPeriods.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(mPeriods.get(i));
        }
        return builder.append(")").toString();
    }

    @Override
    protected List<List<Double>> compute(SciK sciK) {
        List<List<Double>> result = new ArrayList<>();
        int size = sciK.getCount();
        for (Integer period : mPeriods) {
            // A new function for each period on each call, so no state is kept between recomputes.
            RSIFunction function = new RSIFunction(period);
            function.calculation(copy(sciK.getCloseValues()));
            // fit makes every line exactly one value per bar, with NaN where the function gave
            // none.
            result.add(fit(function.getRSI(), size));
        }
        return result;
    }

    @Override
    public Integer getTarget() {
        return 4;
    }
}
