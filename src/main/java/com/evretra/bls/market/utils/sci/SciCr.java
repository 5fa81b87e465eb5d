/*
 * CR sub-chart indicator. loadSetting reads the saved setting for target 8, or the default model,
 * and keeps the first period for the CR line. Each checkbox entry becomes one MA line. Names, show
 * flags and MA periods are filled in the same loop, so entry i+1 of the names and flags belongs to
 * mMaPeriods[i]. compute gives CRFunction those periods with copies of the highs and lows, then
 * fits the CR list and each MA list to the bar count.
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
 * CR 能量指标：CR 线与它的若干条均线（勾选的 MA 周期）
 */
public class SciCr extends SubLineSci {

    private int mPeriod;
    private List<Integer> mMaPeriods;
    private List<Boolean> mShow;

    public SciCr(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {
        super(surface, builder, isLand);
    }

    @Override
    protected List<String> loadSetting() {
        SciBaseSettingBean bean;
        MarketSciSettingModel model = MarketSciSettingDao.findData(getTarget());
        if (model == null) {
            bean = SciDefaultSettingUtil.getCRDefaultModel();
        } else {
            bean = BLJsonUtils.fromJson(model.getSettingModel(), SciBaseSettingBean.class);
        }
        mPeriod = bean.getPeriodList().get(0);
        mShow = new ArrayList<>();
        // An empty show list means the CR line is shown; otherwise its first flag decides.
        mShow.add(bean.getShowSciList().isEmpty() || bean.getShowSciList().get(0));
        mMaPeriods = new ArrayList<>();
        List<String> names = new ArrayList<>();
        names.add("CR");
        if (bean.getSciCbModels() != null) {
            for (SciCbBean cb : bean.getSciCbModels()) {
                // Unchecked entries still get a period, a name and a computed line, but their show
                // flag is false. For example, entry 10 checked and entry 20 unchecked give names
                // CR, MA10, MA20 and flags [first, true, false].
                mMaPeriods.add(cb.getParameter());
                mShow.add(cb.isChecked());
                names.add("MA" + cb.getParameter());
            }
        }
        return names;
    }

    @Override
    protected List<Boolean> showList() {
        return mShow;
    }

    @Override
    protected String title() {
        return "CR(" + mPeriod + ")";
    }

    @Override
    protected List<List<Double>> compute(SciK sciK) {
        int size = sciK.getCount();
        CRFunction function = new CRFunction(mMaPeriods);
        function.setPERIOD(mPeriod);
        function.setData(copy(sciK.getHighValues()), copy(sciK.getLowValues()));
        List<List<Double>> result = new ArrayList<>();
        result.add(fit(function.getCRList(), size));
        for (List<Double> ma : function.getMALists()) {
            result.add(fit(ma, size));
        }
        return result;
    }

    @Override
    public Integer getTarget() {
        return 8;
    }
}
