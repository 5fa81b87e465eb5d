/*
 * Rounds doubles to a given number of decimals and adds signs, percent marks or English digit
 * grouping to the text. Rounding goes through the BigDecimal helpers of GlobalUnitFormatUtils, so
 * it is half up on the double's decimal text. The grouped formats use java.text.NumberFormat with
 * the English locale. A null point skips rounding in the strict, round and sign variants but
 * defaults to 2 in the percent variants.
 */
package com.evretra.bls.uilib.utils.format;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    /**
     * 格式化-> 保留小数位数
     */
    public static String formatStrict(double num, Integer point) {
        // Without a point the raw Double.toString text is returned, which uses scientific notation
        // from 1e7 up, so 1e7 comes back as "1.0E7".
        if (point == null) {
            return String.valueOf(num);
        }
        // Trailing zeros are kept, so 1.5 with point 3 gives "1.500".
        return GlobalUnitFormatUtils.getFormatValue(false, num, point);
    }

    /**
     * 格式化-> 保留小数位数,去掉末尾的0
     */
    public static String formatRound(double num, Integer point) {
        if (point == null) {
            return String.valueOf(num);
        }
        // Trailing zeros are stripped, so 1.5 with point 3 gives "1.5" and 2.0 with point 2 gives
        // "2".
        return GlobalUnitFormatUtils.getFormatValue(true, num, point);
    }

    /** Float values go through their decimal text, so 0.1f rounds as 0.1. */
    public static String formatRound(float num, Integer point) {
        return formatRound(Double.parseDouble(Float.toString(num)), point);
    }


    public static String formatStrictSign(double num, Integer point) {
        if (point == null) {
            return String.valueOf(num);
        }
        String result = GlobalUnitFormatUtils.getFormatValue(false, num, point);
        // The sign test uses the unrounded number, so 0.001 at two places shows "+0.00". Zero gets
        // no sign, and negatives keep the "-" from rounding.
        if (num > 0) {
            result = "+" + result;
        }
        return result;
    }

    public static String formatPercent(double num, Integer point) {
        if (point == null) {
            point = 2;
        }
        // Rounds the fraction at point + 2 places first, then multiplies by 100 and sets point
        // places. For 0.123456 with point 2: 0.1235, then 12.3500, then "12.35%".
        return GlobalUnitFormatUtils.formatToBigDecimal(false, num, point + 2).multiply(new BigDecimal(100)).setScale(point, RoundingMode.HALF_UP) + "%";
    }
    /**
     * formatPercent for the reading direction of the current language: under RTL the "%" goes in
     * front and a minus sign moves to the end.
     */
    public static String formatLocalizedPercent(double num, Integer point) {
        return GlobalUnitFormatUtils.resetPercentSign(formatPercent(num, point));
    }

    public static String formatPercent2(double num, Integer point,boolean orgin) {
        String result = formatPercent(num, point);
        // Only positive numbers get "+", and only when orgin is true.
        if (orgin && num > 0) {
            result = "+" + result;
        }
        return result;
    }

    public static String formatPercent(double num, Integer point,boolean hasplus) {
        if (point == null) {
            point = 2;
        }
        // Uses the same rounding as formatPercent(num, point), but "%" is appended only when
        // hasplus is true. So 0.5 with point 1 and hasplus false gives "50.0".
        String result =  GlobalUnitFormatUtils.formatToBigDecimal(false, num, point + 2).multiply(new BigDecimal(100)).setScale(point, RoundingMode.HALF_UP).toString();
        if(hasplus)
            result += "%";
        return result;
    }

    public static String notScience(Double number, boolean stripTrailingZeros) {
        if (stripTrailingZeros) {
            // Going through Double.toString keeps the double's shortest decimal text, and
            // toPlainString removes the exponent. So 1.0E7 gives "10000000.0", or "10000000" with
            // stripTrailingZeros.
            return new BigDecimal(number.toString()).stripTrailingZeros().toPlainString();
        } else {
            return new BigDecimal(number.toString()).toPlainString();
        }
    }

    /**
     * 数字千分位显示
     *
     * @param numbe      数字原值
     * @param fractional 最多保留小数点后几位
     */
    public static String formatWithMillenniums(Double numbe, int fractional) {
        NumberFormat numFormat = NumberFormat.getInstance(Locale.ENGLISH); // 千分位的处理

        numFormat.setGroupingUsed(true); // 是否允许分组800000-->800,000

        // NumberFormat rounds half even and drops trailing zeros, so 2.5 with fractional 0 gives
        // "2" and 1.50 with fractional 2 gives "1.5".
        numFormat.setMaximumFractionDigits(fractional); // 小数点后的位数

        return numFormat.format(numbe); // 123,456.79

    }

    /**
     * 数字千分位显示，小数位数不足时补0
     */
    public static String formatSignWithMillenniums2(Double numbe, int fractional) {
        // formatWithMillenniums2 with a "+" before positives, as formatStrictSign does; negatives
        // keep their "-" and zero gets no sign.
        String result = formatWithMillenniums2(numbe, fractional);
        if (numbe != null && numbe > 0) {
            result = "+" + result;
        }
        return result;
    }

    public static String formatWithMillenniums2(Double numbe, int fractional) {
        int fra = fractional;
        // A negative digit count is clamped to 0, which gives a grouped whole number.
        if (fractional < 0) {
            fra = 0;
        }
        NumberFormat numFormat = NumberFormat.getInstance(Locale.ENGLISH); // 千分位的处理

        numFormat.setGroupingUsed(true); // 是否允许分组800000-->800,000

        numFormat.setMaximumFractionDigits(fra); // 小数点后的位数

        String format = numFormat.format(numbe); // 123,456.79

        if (fra == 0) {
            // When no decimals are wanted, a trailing "." is removed if the formatter produced
            // one.
            return format.endsWith(".") ? format.substring(0, format.length() - 1) : format;
        }

        // Pads with zeros to exactly fra decimals, because NumberFormat drops trailing zeros. With
        // fra 2, 1000 formats as "1,000" and becomes "1,000.00", and 1234.5 formats as "1,234.5"
        // and becomes "1,234.50".
        int index = format.lastIndexOf('.');
        if (index == -1) {
            StringBuilder builder = new StringBuilder(format);
            builder.append(".");
            for (int i = 0; i < fra; i++) {
                builder.append("0");
            }
            format = builder.toString();
        } else {
            // A separator at the very end gets all fra zeros after it.
            if (index == format.length() - 1) {
                StringBuilder builder = new StringBuilder(format);
                for (int i = 0; i < fra; i++) {
                    builder.append("0");
                }
                format = builder.toString();
            } else {
                // check counts the decimals already present, and only the shortfall is appended.
                int check = format.length() - 1 - index;
                if (check < fra) {
                    StringBuilder builder = new StringBuilder(format);
                    for (int i = 0; i < fra - check; i++) {
                        builder.append("0");
                    }
                    format = builder.toString();
                }
            }
        }
        return format;
    }

    public static String getDefaultValue(int count) {
        // A zero written with count decimals, so 3 gives "0.000"; a zero or negative count gives
        // "0".
        if (count <= 0) {
            return "0";
        } else {
            StringBuilder builder = new StringBuilder("0.");
            for (int i = 0; i < count; i++) {
                builder.append("0");
            }
            return builder.toString();
        }
    }
}
