/*
 * DMI sub-chart indicator with four lines. loadSetting reads the saved setting for target 10, or
 * the default model. compute feeds copies of the highs, lows and closes to DMIFunction. It then
 * fits the PDI, MDI, ADX and ADXR lists to the bar count and returns them in that order.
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
 * DMI 趋向指标：PDI、MDI、ADX、ADXR
 */
public class SciDMI extends SubLineSci {

    private int mDiPeriod, mAdxPeriod;
    private List<Boolean> mShow;

    public SciDMI(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {
        super(surface, builder, isLand);
    }

    @Override
    protected List<String> loadSetting() {
        SciBaseSettingBean bean;
        MarketSciSettingModel model = MarketSciSettingDao.findData(getTarget());
        if (model == null) {
            bean = SciDefaultSettingUtil.getDMIDefaultModel();
        } else {
            bean = BLJsonUtils.fromJson(model.getSettingModel(), SciBaseSettingBean.class);
        }
        mDiPeriod = bean.getPeriodList().get(0);
        // The first two period entries become the two DMIFunction arguments and the title numbers;
        // for example, entries 14 and 6 give DMI(14,6).
        mAdxPeriod = bean.getPeriodList().get(1);
        // The stored show list is used as it is. Unlike the CR and DMA classes, there is no
        // fallback to shown when it is empty.
        mShow = bean.getShowSciList();
        return Arrays.asList("PDI", "MDI", "ADX", "ADXR");
    }

    @Override
    protected List<Boolean> showList() {
        return mShow;
    }

    @Override
    protected String title() {
        return "DMI(" + mDiPeriod + "," + mAdxPeriod + ")";
    }

    @Override
    protected List<List<Double>> compute(SciK sciK) {
        int size = sciK.getCount();
        DMIFunction function = new DMIFunction(mDiPeriod, mAdxPeriod);
        function.setData(copy(sciK.getHighValues()), copy(sciK.getLowValues()), copy(sciK.getCloseValues()));
        return Arrays.asList(fit(function.getPDIList(), size), fit(function.getMDIList(), size),
                fit(function.getADXList(), size), fit(function.getADXRList(), size));
    }

    @Override
    public Integer getTarget() {
        return 10;
    }
}
