/*
 * Ranks each of a volatility bean's nine figures against the same figure across the whole list.
 * calculateForexVolatility gathers the non-empty values of each series and sorts each one
 * ascending with order. It then writes back each bean's rank from getPercent, as a fraction in (0,
 * 1], or -1 when the value is missing. parseFloat turns strings into nullable Floats for all of
 * this. getMax and getMin fold a string into a running extreme and tolerate nulls.
 */
package com.evretra.bls.vip.utils;

import android.text.TextUtils;

import com.evretra.bls.vip.forex.technique.entity.VolatilityBean;

import java.util.ArrayList;
import java.util.List;

public class VolatilityUtil {
    /**
     * Requires volatility sorted ascending. It returns (index of the first equal value + 1) /
     * length, so duplicates share the lowest rank. For [1, 2, 2, 5] and "2" it finds index 1 and
     * returns 2/4 = 0.5; the largest value returns 1.
     */
    public static float getPercent(String volatilityStr, Float[] volatility) {
        Float value = parseFloat(volatilityStr);
        if (value != null) {
            for (int i=0; i<volatility.length; i++) {
                if (value.equals(volatility[i])) {
                    return (i + 1) / (float) volatility.length;
                }
            }
        }
        // Reached for an empty or null string, an empty array, or a value not in the array.
        return -1;
    }

    /**
     * A null on either side yields the other, and two nulls yield null. For example, compared 3.0
     * and "5" gives 5.0.
     */
    public static Float getMax(Float compared, String max) {
        Float target = parseFloat(max);
        if (compared == null) {
            return target;
        }
        if (target == null) {
            return compared;
        }
        return Math.max(compared, target);
    }

    /**
     * Mirror of getMax: compared 3.0 and "5" gives 3.0.
     */
    public static Float getMin(Float compared, String min) {
        Float target = parseFloat(min);
        if (compared == null) {
            return target;
        }
        if (target == null) {
            return compared;
        }
        return Math.min(compared, target);
    }


    /**
     * Empty or null text gives null. Any other non-numeric text makes Float.parseFloat throw
     * NumberFormatException.
     */
    public static Float parseFloat(String volatilityStr) {
        Float value = null;
        if (!TextUtils.isEmpty(volatilityStr)) {
            value = Float.parseFloat(volatilityStr);
        }
        return value;
    }

    /**
     * Ascending bubble sort in place. Each pass moves the largest remaining value to the end, so
     * pass i can stop i places early. Elements must be non-null because the comparison unboxes
     * them. Arrays of length 0 or 1 are left as they are.
     */
    public static void order(Float data[]) {
        float temp;
        for (int i = 0; i <data. length -1; i++) {
            for (int j = 0; j < data.length - i-1; j++) {
                if (data[j]> data[j + 1]) {
                    temp = data[j];
                    data[j] = data[j+1];
                    data[j+1] = temp;
                }
            }
        }
    }

    public static void calculateForexVolatility(List<VolatilityBean> volatilityList) {
        if (volatilityList != null) {
            List<Float> listImpliedVol1y = new ArrayList<Float>();
            List<Float> listImpliedVol3m = new ArrayList<Float>();
            List<Float> listImpliedVol6m = new ArrayList<Float>();
            List<Float> listRealizedVol1y = new ArrayList<Float>();
            List<Float> listRealizedVol3m = new ArrayList<Float>();
            List<Float> listRealizedVol6m = new ArrayList<Float>();
            List<Float> listRiskReversalSkew1y = new ArrayList<Float>();
            List<Float> listRiskReversalSkew3m = new ArrayList<Float>();
            List<Float> listRiskReversalSkew6m = new ArrayList<Float>();

            // Null beans are skipped here and again in the write-back loop, so they neither add
            // values nor receive ranks.
            for (int i = 0; i < volatilityList.size(); i++) {
                VolatilityBean bean = volatilityList.get(i);

                if (bean == null){
                    continue;
                }
                addValue(listImpliedVol1y, bean.getImpliedVol1y());
                addValue(listImpliedVol3m, bean.getImpliedVol3m());
                addValue(listImpliedVol6m, bean.getImpliedVol6m());
                addValue(listRealizedVol1y, bean.getRealizedVol1y());
                addValue(listRealizedVol3m, bean.getRealizedVol3m());
                addValue(listRealizedVol6m, bean.getRealizedVol6m());
                addValue(listRiskReversalSkew1y, bean.getRiskReversalSkew1y());
                addValue(listRiskReversalSkew3m, bean.getRiskReversalSkew3m());
                addValue(listRiskReversalSkew6m, bean.getRiskReversalSkew6m());
            }

            // Each series is copied into an exactly sized array so getPercent can index it and use
            // its length as the denominator.
            Float[] impliedVol1y = new Float[listImpliedVol1y.size()];
            listImpliedVol1y.toArray(impliedVol1y);
            Float[] impliedVol3m = new Float[listImpliedVol3m.size()];
            listImpliedVol3m.toArray(impliedVol3m);
            Float[] impliedVol6m = new Float[listImpliedVol6m.size()];
            listImpliedVol6m.toArray(impliedVol6m);
            Float[] realizedVol1y = new Float[listRealizedVol1y.size()];
            listRealizedVol1y.toArray(realizedVol1y);
            Float[] realizedVol3m = new Float[listRealizedVol3m.size()];
            listRealizedVol3m.toArray(realizedVol3m);
            Float[] realizedVol6m = new Float[listRealizedVol6m.size()];
            listRealizedVol6m.toArray(realizedVol6m);
            Float[] riskReversalSkew1y = new Float[listRiskReversalSkew1y.size()];
            listRiskReversalSkew1y.toArray(riskReversalSkew1y);
            Float[] riskReversalSkew3m = new Float[listRiskReversalSkew3m.size()];
            listRiskReversalSkew3m.toArray(riskReversalSkew3m);
            Float[] riskReversalSkew6m = new Float[listRiskReversalSkew6m.size()];
            listRiskReversalSkew6m.toArray(riskReversalSkew6m);

            // Sorting must finish before the write-back loop, since getPercent assumes ascending
            // order. The nine series are independent, so the order in which they are sorted does
            // not matter.
            order(impliedVol3m);
            order(impliedVol6m);
            order(impliedVol1y);
            order(realizedVol3m);
            order(realizedVol6m);
            order(realizedVol1y);
            order(riskReversalSkew3m);
            order(riskReversalSkew6m);
            order(riskReversalSkew1y);

            for (VolatilityBean bean : volatilityList) {
                if (bean == null){
                    continue;
                }
                // A bean whose own value for a series is empty gets -1 for that series, because
                // that value was never added.
                bean.setpImpVol1y(getPercent(bean.getImpliedVol1y(), impliedVol1y));
                bean.setpImpVol3m(getPercent(bean.getImpliedVol3m(), impliedVol3m));
                bean.setpImpVol6m(getPercent(bean.getImpliedVol6m(), impliedVol6m));
                bean.setpReaVol1y(getPercent(bean.getRealizedVol1y(), realizedVol1y));
                bean.setpReaVol3m(getPercent(bean.getRealizedVol3m(), realizedVol3m));
                bean.setpReaVol6m(getPercent(bean.getRealizedVol6m(), realizedVol6m));
                bean.setpRisk1y(getPercent(bean.getRiskReversalSkew1y(), riskReversalSkew1y));
                bean.setpRisk3m(getPercent(bean.getRiskReversalSkew3m(), riskReversalSkew3m));
                bean.setpRisk6m(getPercent(bean.getRiskReversalSkew6m(), riskReversalSkew6m));
            }
        }
    }

    /**
     * Drops empty or null strings so each series holds only parsed numbers.
     */
    private static void addValue(List<Float> list, String volatilityStr) {
        Float value = parseFloat(volatilityStr);
        if (value != null) {
            list.add(value);
        }
    }
}
