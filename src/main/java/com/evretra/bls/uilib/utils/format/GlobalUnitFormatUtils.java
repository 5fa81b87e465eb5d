/*
 * Formats market numbers for display in the current app language. getCurrentUnitFormat picks and
 * caches one UnitFormat per language, and the string helpers turn raw numeric text into a scaled
 * number followed by a unit the caller supplies. Input text first passes checkEmpty, which maps
 * placeholder markers to the market_value_default string, then getOptimizeDouble, then the
 * format's calculationInLeftUnit, and last the RTL helpers, which reorder signs and the percent
 * mark when the screen is right-to-left. The BigDecimal helpers round from a double's decimal text
 * and back every scaled result. The cached format and the language it was built for are shared
 * static state, checked on every lookup.
 */
package com.evretra.bls.uilib.utils.format;

import android.text.TextUtils;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.math.BigDecimal;

public class GlobalUnitFormatUtils {

    /**
     * Cached format for the language held in the language field; null until the first lookup and
     * after a language change.
     */
    private static UnitFormat unitFormat;
    /**
     * Language type the cached format was built for, read once when the class loads.
     */
    private static int language = LanguageUtil.getCurrentLanguageType();

    /**
     * Drops and rebuilds the cache whenever the current language type differs from the stored one,
     * so a language switch takes effect on the next call. Any type with no case falls back to the
     * English format.
     */
    public static UnitFormat getCurrentUnitFormat() {
        if (language != LanguageUtil.getCurrentLanguageType()) {
            language = LanguageUtil.getCurrentLanguageType();
            unitFormat = null;
        }
        if (unitFormat == null) {
            switch (LanguageUtil.getCurrentLanguageType()) {
                case 1:
                case 2:
                    //中文
                    unitFormat = new UnitFormatAtZh();
                    break;
                case 4:
                    //越南
                    unitFormat = new UnitFormatAtVi();
                    break;
                case 6:
                    //阿拉伯
                    unitFormat = new UnitFormatAtAr();
                    break;
                case 9:
                    //印度尼西亚
                    unitFormat = new UnitFormatAtId();
                    break;
                case 16:
                    unitFormat = new UnitFormatAtRu();
                    break;
                default:
                    //默认的英语
                    unitFormat = new UnitFormatAtEn();
                    break;
            }
        }

        return unitFormat;
    }

    private GlobalUnitFormatUtils() {
        unitFormat = getCurrentUnitFormat();
    }

    /**
     * @param valueReceive 带正负号开头的数字
     */
    public static String resetNumberPN(String valueReceive) {
        // Under RTL, "+12.5" becomes "12.5+" and "-3" becomes "3-". Text without a leading sign,
        // and any text in LTR, is returned unchanged. The input must not be null.
        if (ScreenUtil.isRtl()) {
            if (valueReceive.startsWith("+")) {
                valueReceive = valueReceive.substring(1) + "+";
            } else if (valueReceive.startsWith("-")) {
                valueReceive = valueReceive.substring(1) + "-";
            }
        }
        return valueReceive;
    }


    public static String resetPercentSign(String valueReceive) {
        // Under RTL the percent mark moves to the front and any sign moves to the end: "-3.2%"
        // becomes "-3.2", then "3.2-", then "%3.2-". Text that does not end in "%" is left as is.
        if (ScreenUtil.isRtl() && valueReceive.endsWith("%")) {
            String value = valueReceive.substring(0, valueReceive.length() - 1);
            value = resetNumberPN(value);
            return "%" + value;
        }
        return valueReceive;
    }

    public static String formatValueUnit(String value, String unit) {
        // Under RTL the unit goes first and the value's sign moves behind the number, so value
        // "-5" with unit "K" gives "K5-"; in LTR it is simply "-5K".
        return (ScreenUtil.isRtl() ? (unit + resetNumberPN(value)) : (value + unit));
    }

    /**
     * @param pn 是否处理正负号
     */
    public static String formatValueAndUnit(String value, String unit, boolean pn) {
        // Same as formatValueUnit when pn is true. With pn false the sign stays in place, so "-5"
        // and "K" give "K-5" under RTL.
        return (ScreenUtil.isRtl() ? (unit + (pn ? resetNumberPN(value) : value)) : (value + unit));
    }

    public static String getFormatStrWithUnit(String baseValueStr, String unit) {
        // Zero, written as "0" or "0.00" alike, returns "0" plus the unit. The text must parse as
        // a double: Double.parseDouble throws NumberFormatException for empty or non-numeric text,
        // unlike getOptimizeDouble.
        if (Double.parseDouble(baseValueStr) == 0) {
            return "0" + unit;
        }
        return getFormatStrWithUnit(baseValueStr, unit, true);
    }

    /**
     * The value is scaled by its own magnitude and the unit is appended, so "12345" in the English
     * format gives "12.345" plus the unit. Placeholder input is checked after formatting and
     * returns the market_value_default text without the unit.
     */
    public static String getFormatStrWithUnit(String limValue, String unit, boolean resetPercentSign) {
        String value = getFormatStr(limValue);
        if (checkEmpty(limValue)) {
            return value;
        }
        if (resetPercentSign) {
            return resetPercentSign(value + unit);
        }
        return value + unit;
    }

    public static String getFormatEstimatedStrWithUnit(String baseVal, String value, String unit) {
        return getFormatEstimatedStrWithUnit(baseVal, value, unit, true);
    }

    public static String getFormatEstimatedStrWithUnit(String baseVal, String value, String unit, boolean resetPercentSign) {
        // Placeholder input gives the default text, and a zero value gives "0" plus the unit,
        // before any scaling.
        if (checkEmpty(value)) {
            return BLResUtils.getString(R.string.market_value_default);
        }
        if (getOptimizeDouble(value) == 0) {
            return "0" + unit;
        }

        UnitFormat unitFormat = getCurrentUnitFormat();
        // The scale comes from baseVal but divides value, so values shown next to a larger base
        // share its unit. Base "2500000" with value "800000" gives 800000 / 1000000 = "0.8".
        double base = getOptimizeDouble(baseVal);
        double lim = getOptimizeDouble(value);
        String limitStrValue = unitFormat.calculationInLeftUnit(base, lim);
        if (checkEmpty(value)) {
            return limitStrValue;
        }
        if (resetPercentSign) {
            return resetPercentSign(limitStrValue + unit);
        }
        return limitStrValue + unit;

    }

    public static String getFormatPublicStrWithUnit(String baseValueStr, String value, String unit) {
        return getFormatPublicStrWithUnit(baseValueStr, value, unit,true);
    }

    /**
     * 市场估值格式转换
     *
     * @param baseValueStr 基准值
     * @param value        当前值
     * @param unit         涨跌幅(%)没得单位
     * @return 格式化后的字符串
     */
    public static String getFormatPublicStrWithUnit(String baseValueStr, String value, String unit, boolean resetPercentSign) {
        if (checkEmpty(value)) {
            return BLResUtils.getString(R.string.market_value_default);
        }

        UnitFormat unitFormat = getCurrentUnitFormat();

        double base, lim;
        // With no base, the value scales itself. With a base, "0" is returned only when both are
        // zero, so base 0 with value "1234" gets scale 1 in the formats shown and stays "1234".
        if (StringUtil.isEmpty(baseValueStr)) {
            lim = getOptimizeDouble(value);
            if (lim == 0) {
                return "0" + unit;
            }
            base = lim;
        } else {
            base = getOptimizeDouble(baseValueStr);
            lim = getOptimizeDouble(value);
            if (base == 0 && lim == 0) {
                return "0" + unit;
            }
        }
        String limitStrValue = unitFormat.calculationInLeftUnit(base, lim);
        if (checkEmpty(value)) {
            return limitStrValue;
        }
        if (resetPercentSign) {
            return resetPercentSign(limitStrValue + unit);
        }
        return limitStrValue + unit;
    }


    /**
     * 按当前语言的单位格式化
     */
    public static String getFormatStr(String value) {
        UnitFormat unitFormat = getCurrentUnitFormat();
        if (checkEmpty(value)) {
            return BLResUtils.getString(R.string.market_value_default);
        }
        double lim = getOptimizeDouble(value);
        // formatValue scales the number by its own magnitude and returns it without a suffix;
        // getUnit supplies the suffix separately.
        return unitFormat.formatValue(lim);
    }

    public static boolean checkEmpty(final String value) {
        // True for empty text and for each placeholder form: "---", "-", the literal "null" and
        // the localized default string itself. Passing a placeholder that is already shown back in
        // therefore yields the placeholder again.
        return TextUtils.isEmpty(value) ||
                TextUtils.equals("---", value) ||
                TextUtils.equals(BLResUtils.getString(R.string.market_value_default), value) ||
                TextUtils.equals("-", value) ||
                TextUtils.equals("null", value);
    }

    /**
     * Rounds half up to at most three decimals; every calculationInLeftUnit shown uses this.
     */
    public static String getFormatValue(double value) {
        return getFormatValue(value, 3);
    }

    public static String getFormatValue(double value, int limitDecimals) {
        // Building the BigDecimal from String.valueOf uses the double's shortest decimal text, so
        // 2.675 rounds to "2.68" at two places. stripTrailingZeros with toPlainString turns 1000.0
        // into "1000" instead of "1E+3". NaN or infinite input makes the BigDecimal constructor
        // throw NumberFormatException.
        return new BigDecimal(String.valueOf(value))
                .setScale(limitDecimals, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros()
                .toPlainString();
    }

    public static String getFormatValueUp(double value, int limitDecimals) {
        // ROUND_UP moves away from zero whenever a digit is dropped: 1.231 at two places gives
        // "1.24", and -1.231 gives "-1.24".
        return new BigDecimal(String.valueOf(value))
                .setScale(limitDecimals, BigDecimal.ROUND_UP)
                .stripTrailingZeros()
                .toPlainString();
    }

    public static String getFormatValue(boolean stripFlag, double value, int limitDecimals) {
        // Without stripFlag the scale is kept, so 1.5 at three places gives "1.500"; with it,
        // "1.5".
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value))
                .setScale(limitDecimals, BigDecimal.ROUND_HALF_UP);
        if (stripFlag) {
            return bigDecimal.stripTrailingZeros().toPlainString();
        }
        return bigDecimal.toPlainString();
    }

    public static double getFormatValueDouble(boolean stripFlag, double value, int limitDecimals) {
        // Returns the rounded number as a double, so 2.3456 at two places gives 2.35.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value))
                .setScale(limitDecimals, BigDecimal.ROUND_HALF_UP);
        if (stripFlag) {
            return bigDecimal.stripTrailingZeros()
                    .doubleValue();

        }
        return bigDecimal.doubleValue();
    }


    public static BigDecimal formatToBigDecimal(boolean stripFlag, double value, int limitDecimals) {
        // NumberUtils.formatPercent multiplies this result further, so the BigDecimal itself is
        // returned rather than text.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value))
                .setScale(limitDecimals, BigDecimal.ROUND_HALF_UP);
        if (stripFlag) {
            return bigDecimal.stripTrailingZeros();
        }
        return bigDecimal;
    }


    public static String getFormatValueInBull(double value, int limitDecimals) {
        // Zero returns "0" at once; other values round half up as in getFormatValue.
        if (value == 0) {
            return "0";
        }
        return new BigDecimal(String.valueOf(value))
                .setScale(limitDecimals, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros()
                .toPlainString();
    }


    /**
     * Every "%" is removed before parsing, so "12.5%" gives 12.5. Empty or unparseable text such
     * as "-" gives 0 instead of throwing.
     */
    public static double getOptimizeDouble(String value) {
        double result = 0d;
        try {
            if (!StringUtil.isEmpty(value)) {
                if (value.contains("%")) {
                    result = Double.parseDouble(value.replace("%", ""));
                } else {
                    result = Double.parseDouble(value);
                }
            }
        } catch (NumberFormatException ignore) {
        }
        return result;
    }


    public static String getUnit(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        // Any text containing "%" counts as a percentage and gets "%" as its unit, whatever its
        // magnitude.
        if (value.contains("%")) {
            return "%";
        }

        UnitFormat unitFormat = GlobalUnitFormatUtils.getCurrentUnitFormat();

        // Otherwise the suffix follows the number's magnitude in the current format; text that
        // does not parse counts as 0.
        return unitFormat.getUnit(getOptimizeDouble(value));
    }

    /**
     * 通用的数字展示的格式化
     */
    public static String getCommonFormat(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        // Strings of seven or more characters, counting a leading "-", are replaced by 1000000
        // before parsing. This keeps long digit strings inside int range and puts them in the top
        // bucket. Shorter text must be an integer, since "12.5" throws NumberFormatException.
        // Example: "25300" gives "25K" in English.
        int intValue = Integer.parseInt(value.length() >= 7 ? "1000000" : value);
        return getCommonFormat(intValue);
    }

    private static String getCommonFormat(int intValue) {
        UnitFormat unitFormat = GlobalUnitFormatUtils.getCurrentUnitFormat();
        // commonFormat(int) widens to the long overload through the interface default.
        return unitFormat.commonFormat(intValue);
    }
}
