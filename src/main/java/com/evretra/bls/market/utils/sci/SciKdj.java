/*
 * Computes the KDJ stochastic lines for a sub-chart from every bar in a SciK and feeds them to
 * SubLineSci, which draws and updates them. loadSetting reads N, M1 and M2 from the saved setting
 * for target 3, or from the defaults when none is saved. It also reads the show flags and the
 * checked level lines. compute then rebuilds K, D and J from the first bar on each call, so
 * nothing carries over between calls.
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
 * KDJ 随机指标：RSV = (C - N 日最低) / (N 日最高 - N 日最低) * 100，
 * K = RSV 的 M1 日平滑，D = K 的 M2 日平滑，J = 3K - 2D
 */
public class SciKdj extends SubLineSci {

    /**
     * The window length and the two smoothing lengths, taken from period list positions 0, 1 and
     * 2.
     */
    private int N, M1, M2;
    private List<Boolean> mShow;
    private List<Integer> mLevels;

    public SciKdj(SciChartSurface surface, SciChartBuilder builder, boolean isLand) {
        super(surface, builder, isLand);
    }

    @Override
    protected List<String> loadSetting() {
        SciBaseSettingBean bean;
        MarketSciSettingModel model = MarketSciSettingDao.findData(getTarget());
        if (model == null) {
            bean = SciDefaultSettingUtil.getKDJDefaultModel();
        } else {
            bean = BLJsonUtils.fromJson(model.getSettingModel(), SciBaseSettingBean.class);
        }
        // The period list must hold at least three entries.
        N = bean.getPeriodList().get(0);
        M1 = bean.getPeriodList().get(1);
        M2 = bean.getPeriodList().get(2);
        mShow = bean.getShowSciList();
        mLevels = new ArrayList<>();
        // Only checked entries become level lines; a null list leaves no level lines.
        if (bean.getSciCbModels() != null) {
            for (SciCbBean cb : bean.getSciCbModels()) {
                if (cb.isChecked()) {
                    mLevels.add(cb.getParameter());
                }
            }
        }
        // The order K, D, J must match the order of the lists that compute returns.
        return Arrays.asList("K", "D", "J");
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
        return "KDJ(" + N + "," + M1 + "," + M2 + ")";
    }

    @Override
    protected List<List<Double>> compute(SciK sciK) {
        List<Double> highs = sciK.getHighValues();
        List<Double> lows = sciK.getLowValues();
        List<Double> closes = sciK.getCloseValues();
        int size = closes.size();
        List<Double> kList = new ArrayList<>(size);
        List<Double> dList = new ArrayList<>(size);
        List<Double> jList = new ArrayList<>(size);
        // K and D are seeded at 50 and carried from bar to bar within this call.
        double k = 50, d = 50;
        for (int i = 0; i < size; i++) {
            // Bars before a full window exist are NaN; with N = 9 that is indices 0 to 7, and the
            // first value is at index 8.
            if (i < N - 1) {
                kList.add(Double.NaN);
                dList.add(Double.NaN);
                jList.add(Double.NaN);
                continue;
            }
            double high = highs.get(i), low = lows.get(i);
            // The window covers bars i-N+1 to i, and bar i itself seeds high and low.
            for (int j = i - N + 1; j < i; j++) {
                high = Math.max(high, highs.get(j));
                low = Math.min(low, lows.get(j));
            }
            // A flat window (high equals low) gives RSV 50, which avoids a division by zero.
            double rsv = high == low ? 50 : (closes.get(i) - low) / (high - low) * 100;
            // With M1 = 3, k = 50 and rsv = 80, this gives (2*50 + 80)/3 = 60.
            k = ((M1 - 1) * k + rsv) / M1;
            d = ((M2 - 1) * d + k) / M2;
            kList.add(k);
            dList.add(d);
            // Continuing the example with M2 = 3: d = (2*50 + 60)/3 ≈ 53.33, and J = 180 - 106.67
            // ≈ 73.33.
            jList.add(3 * k - 2 * d);
        }
        return Arrays.asList(kList, dList, jList);
    }

    @Override
    public Integer getTarget() {
        // The key used by loadSetting to look up the saved setting.
        return 3;
    }
}
