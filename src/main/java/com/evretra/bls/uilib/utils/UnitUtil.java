/*
 * Formats numbers for display. formatBigDataStr asks the current global unit format for a divisor,
 * divides by it and appends that format's unit text. The getFormat(double, int) and
 * formatToFixedDecimals helpers round exactly with BigDecimal HALF_UP and give "" when rounding
 * fails.
 */
package com.evretra.bls.uilib.utils;

import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.commonlib.utils.LogUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Represents a utility class to make formatting decisions for big data
 */
public class UnitUtil {

    private static final String TAG = "UnitUtil";

    /**
     * @param value value
     * @return 返回带单位的String
     */
    public static String formatBigDataStr(Double value) {
        return formatBigDataStr(value, 2);
    }

    public static String formatBigDataStr(Double value, Integer decimalDigits) {
        if (value == null) {
            return "- -";
        }

        double scale = getScale(value);
        // The same scale picks both the divisor and the unit, so they always agree: a value of
        // 12345 with a scale of 1000 is formatted from 12.345 with that scale's unit appended.
        return getFormat(value, scale, decimalDigits) + getUnitByScale(scale);
    }

    private static String getFormat(Double value, Double scale, Integer decimalDigits) {
        // A null digit count falls back to 2 decimals.
        decimalDigits = decimalDigits == null ? 2 : decimalDigits;

        return BlsFormat.format("%." + decimalDigits + "f", value / scale);
    }

    public static String getUnitByScale(double scale) {
        return GlobalUnitFormatUtils.getCurrentUnitFormat().getUnit(scale);
    }

    public static String getFormat(double value) {
        return getFormat(value, 3);
    }

    /**
     * 用于显示图表的值
     * 返回保留 dg 位小数位并去掉末尾零的字符
     *
     * @param value value
     * @return string
     */
    public static String getFormat(double value, int dg) {
        String result = "";
        try {
            BigDecimal b1 = new BigDecimal(value);
            result = b1.setScale(dg, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 返回保留 dg 位小数位的字符
     *
     * @param value value
     * @return string
     */
    public static String formatToFixedDecimals(float value, int dg) {
        String result = "";
        try {
            BigDecimal b1 = new BigDecimal(value);
            result = b1.setScale(dg, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return result;
    }

    public static double getScale(double value) {
        return GlobalUnitFormatUtils.getCurrentUnitFormat().getUnitScale(value);
    }

}
