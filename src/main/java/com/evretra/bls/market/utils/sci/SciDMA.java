/*
 * DMA sub-chart indicator with two lines. loadSetting reads the saved setting for target 9, or the
 * default model. The short and long periods come from the first two period entries, which must
 * both exist. The AMA period and its show flag come from the first checkbox entry. compute runs
 * DMAFunction over a copy of the closes and fits the DDD and AMA lists to the bar count.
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
 * DMA 平行线差：DDD = 短期均线 - 长期均线，AMA = DDD 的均线
 */
public class SciDMA extends SubLineSci {

    private int mShort, mLong, mAma;
    private List<Boolean> mShow;

    public SciDMA(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {
        super(surface, builder, isLand);
    }

    @Override
    protected List<String> loadSetting() {
        SciBaseSettingBean bean;
        MarketSciSettingModel model = MarketSciSettingDao.findData(getTarget());
        if (model == null) {
            bean = SciDefaultSettingUtil.getDMADefaultModel();
        } else {
            bean = BLJsonUtils.fromJson(model.getSettingModel(), SciBaseSettingBean.class);
        }
        mShort = bean.getPeriodList().get(0);
        mLong = bean.getPeriodList().get(1);
        mShow = new ArrayList<>();
        // Only the first stored show flag is read, and it applies to DDD; an empty list counts as
        // shown.
        mShow.add(bean.getShowSciList().isEmpty() || bean.getShowSciList().get(0));
        // With no checkbox entries, the AMA period stays 10 and its line is shown, so periods 10
        // and 50 give the title DMA(10,50,10).
        mAma = 10;
        boolean showAma = true;
        if (bean.getSciCbModels() != null && !bean.getSciCbModels().isEmpty()) {
            mAma = bean.getSciCbModels().get(0).getParameter();
            showAma = bean.getSciCbModels().get(0).isChecked();
        }
        mShow.add(showAma);
        return Arrays.asList("DDD", "AMA");
    }

    @Override
    protected List<Boolean> showList() {
        return mShow;
    }

    @Override
    protected String title() {
        return "DMA(" + mShort + "," + mLong + "," + mAma + ")";
    }

    @Override
    protected List<List<Double>> compute(SciK sciK) {
        int size = sciK.getCount();
        DMAFunction function = new DMAFunction(mShort, mLong, mAma);
        function.setData(copy(sciK.getCloseValues()));
        return Arrays.asList(fit(function.getDDDList(), size), fit(function.getAMAList(), size));
    }

    @Override
    public Integer getTarget() {
        return 9;
    }
}
