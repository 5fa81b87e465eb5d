/*
 * ATR sub-chart indicator with one line. loadSetting takes the period from the saved setting for
 * target 11, or from the default model when nothing is saved. title and compute both use that
 * period. compute feeds copies of the bars' highs, lows and closes to ATRFunction and reads one
 * value per bar index.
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
 * ATR 平均真实波幅
 */
public class SciATR extends SubLineSci {

    private int mPeriod;

    public SciATR(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {
        super(surface, builder, isLand);
    }

    @Override
    protected List<String> loadSetting() {
        SciBaseSettingBean bean;
        MarketSciSettingModel model = MarketSciSettingDao.findData(getTarget());
        if (model == null) {
            bean = SciDefaultSettingUtil.getATRDefaultModel();
        } else {
            bean = BLJsonUtils.fromJson(model.getSettingModel(), SciBaseSettingBean.class);
        }
        // Only the first period entry is used. mPeriod starts at 0, so loadSetting has to run
        // before title or compute give meaningful output.
        mPeriod = bean.getPeriodList().get(0);
        return Arrays.asList("ATR");
    }

    @Override
    protected List<Boolean> showList() {
        return Arrays.asList(true);
    }

    @Override
    protected String title() {
        return "ATR(" + mPeriod + ")";
    }

    @Override
    protected List<List<Double>> compute(SciK sciK) {
        int size = sciK.getCount();
        ATRFunction function = new ATRFunction(mPeriod);
        function.calculation(copy(sciK.getHighValues()), copy(sciK.getLowValues()), copy(sciK.getCloseValues()));
        List<Double> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // 不足周期的部分为 0，不画
            double value = function.get(i);
            // With period 14, indices 0 to 13 become NaN and index 14 is the first value drawn.
            // With 10 bars and period 14, every value is NaN.
            values.add(i < mPeriod ? Double.NaN : value);
        }
        return Arrays.asList(values);
    }

    @Override
    public Integer getTarget() {
        return 11;
    }
}
