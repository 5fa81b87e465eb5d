/*
 * Presenter for the bar and line detail chart. It keeps the chart type and the publish and
 * forecast toggles, and reports them to the view only when they change. v2pCalculateData scans
 * current and forecast values for the largest value and the smallest non-zero value. For
 * EconomicsChartBean data that is not in percent, calculateUnit rescales the beans and the range
 * into a unit. The range is then padded and passed to p2vSetChartData. max, min and percent are
 * shared fields, so calculateUnit depends on the scan having just filled them.
 */
package com.evretra.bls.data.bankrate.basechart.basedetailchart.presenter;

import android.text.TextUtils;

import com.evretra.bls.data.bankrate.bankratedetail.main.entity.BankHistoryBean;
import com.evretra.bls.data.bankrate.basechart.basedetailchart.interfaces.BaseDetailChartMVP;
import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartBean;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.utils.CalculateUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.commonlib.utils.LogUtil;

import java.util.List;

/**
 * <Pre>
 *     柱状图折线图的逻辑
 * </pre>
 */
public class ImpBaseDetailChartPresenter extends ImpBasePresenter
        implements BaseDetailChartMVP.IPresenter {

    private final BaseDetailChartMVP.IView iView;
    /**
     * 0_bar
     * 1_line
     */
    private int type = 0;
    /**
     * 是否包含公布
     */
    private boolean isPublish = true;
    /**
     * 是否包含预测
     */
    private boolean isForecast = false;

    /**
     * 最大值
     */
    private float max = 0;
    /**
     * 最小值
     */
    private float min = Long.MAX_VALUE;
    /**
     * Only written when the first entity is an EconomicsChartBean; for other data it keeps
     * whatever the previous call left.
     */
    boolean percent = false;

    public ImpBaseDetailChartPresenter(BaseDetailChartMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pCalculateData(List entities, Double maxScale) {

        calculateMaxAndMin(entities, maxScale);
    }

    @Override
    public void v2pOnSetChart(int checked) {

        // Repeating the current choice does nothing. Because type starts at 0, a first request for
        // 0 makes no view call.
        if (type == checked) return;

        type = checked;

        if (type == 0) {
            iView.p2vShowBarChart();
        } else if (type == 1) {
            iView.p2vShowLineChart();
        }
    }

    @Override
    public void v2pPublishCheckChange(boolean isChecked) {

        isPublish = isChecked;

        refreshDataCount();
    }

    /**
     * 刷新数量
     */
    private void refreshDataCount() {
        iView.p2vRefreshDataCount(isPublish, isForecast);
    }

    @Override
    public void v2pForecastCheckChange(boolean isChecked) {

        isForecast = isChecked;

        refreshDataCount();
    }

    private void calculateMaxAndMin(List entities, Double maxScale) {

        max = 0;
        min = Long.MAX_VALUE;
        String current = "";
        String next = "";
        String unitByChar = "";

        // Forecast extremes are tracked separately and folded into max and min on every iteration.
        float max2 = 0, min2 = Long.MAX_VALUE;

        for (int i = 0; i < entities.size(); i++) {

            Object entity = entities.get(i);

            if (entity instanceof BankHistoryBean) {

                current = ((BankHistoryBean) entity).getCurrentRate();
                next = ((BankHistoryBean) entity).getPredictionRate();
            } else if (entity instanceof EconomicsChartBean) {

                current = ((EconomicsChartBean) entity).getCurrent();
                next = ((EconomicsChartBean) entity).getNext();
            }

            if (next == null || next.isEmpty()) {
                next = "0";
            }


            next = CalculateUtils.disposeSpecialValue(next);
            current = CalculateUtils.disposeSpecialValue(current);

            // A value that is still not numeric here throws NumberFormatException out of
            // v2pCalculateData.
            float current2 = Float.parseFloat(current);
            float next2 = Float.parseFloat(next);

            max = Math.max(max, current2);
            max2 = Math.max(max2, next2);


            // Zeros are skipped so empty points do not pull the minimum down to 0.
            if (current2 != 0)
                min = Math.min(min, current2);

            if (next2 != 0)
                min2 = Math.min(min2, next2);

            max = Math.max(max, max2);
            min = Math.min(min, min2);
        }

        // With no non-zero values, or all values equal (for example all 3), min becomes 0 so the
        // range is never zero high.
        if (min == Long.MAX_VALUE || min == max)
            min = 0;

        // Requires a non-empty list, because get(0) on an empty one throws.
        if (entities.get(0) instanceof EconomicsChartBean) {


            if (StringUtil.isEquals(((EconomicsChartBean) entities.get(0)).getUnit(), "%")) {

                unitByChar = ((EconomicsChartBean) entities.get(0)).getUnit();
                percent = true;
            } else {
                unitByChar = calculateUnit(entities, maxScale);
                percent = false;
            }
        }


        LogUtil.debug(ImpBaseDetailChartPresenter.class, ">>>>" + max + ">>>>" + min);

        // Pads 25 percent below, then 50 percent of the new span above: max 4 and min 2 give min
        // 1.5 and max 5.25.
        min = min - (max - min) * 0.25f;
        max = max + (max - min) * 0.5f;
        LogUtil.debug(ImpBaseDetailChartPresenter.class, ">>>>" + max + ">>>>" + min);

        iView.p2vSetChartData(entities, max, min, percent, unitByChar);
    }

    /**
     * 根据最大值计算出一个单位——如万，千万
     *
     * @param entities
     * @param maxScale
     * @return
     */
    private String calculateUnit(List entities, Double maxScale) {

        // With no scale given, one is derived from the larger magnitude of max and min.
        maxScale = (maxScale == null) ? UnitUtil.getScale(Math.max(Math.abs(max),
                Math.abs(min))) : maxScale;


        // The axis range is divided by the same scale as the beans, so it is in the unit that is
        // shown.
        max = (float) CalculateUtils.getFloatValue(max / maxScale, 2);
        min = (float) CalculateUtils.getFloatValue(min / maxScale, 2);

        for (int i = 0; i < entities.size(); i++) {

            // Every entity is cast, so this path assumes all of them are EconomicsChartBean, as
            // the first one was.
            EconomicsChartBean bean = (EconomicsChartBean) entities.get(i);

            double current = 0;
            // Empty or "0" strings stay 0, which leaves that bean field unchanged below.
            if (!TextUtils.isEmpty(bean.getCurrent()) && !"0".equals(bean.getCurrent()))
                current = Double.parseDouble(bean.getCurrent());

            double predication = 0;
            if (!TextUtils.isEmpty(bean.getNext()) && !"0".equals(bean.getNext()))
                predication = Double.parseDouble(bean.getNext());

            double last = 0;
            if (!TextUtils.isEmpty(bean.getLast()) && !"0".equals(bean.getLast()))
                last = Double.parseDouble(bean.getLast());

            // The beans are changed in place, so the caller's list now holds scaled value strings.
            if (current != 0) {
                double numCurrent = CalculateUtils.getFloatValue(current / maxScale, 3);
                bean.setCurrent(UnitUtil.getFormat(numCurrent));
            }


            if (predication != 0) {
                double numPredication = CalculateUtils.getFloatValue(predication / maxScale, 3);
                bean.setNext(UnitUtil.getFormat(numPredication));
            }

            if (last != 0) {

                double numUp = CalculateUtils.getFloatValue(last / maxScale, 3);
                bean.setLast(UnitUtil.getFormat(numUp));
            }


            bean.setUnit(UnitUtil.getUnitByScale(maxScale));
        }


        // The same unit label goes to the view as unitByChar, which the view contract shows in the
        // top-left corner.
        return UnitUtil.getUnitByScale(maxScale);
    }


}
