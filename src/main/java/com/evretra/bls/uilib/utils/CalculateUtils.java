/*
 * Turns counts into short display strings and rounds numbers to a fixed count of decimals, all
 * with BigDecimal HALF_UP rounding. formatPlayCount and formatPlayCount1 hand off to getEn when
 * LanguageUtil.isEn() is true, and otherwise build their results from the ten-thousand and
 * hundred-million unit string resources. getStringValueExcludeZero first runs its input through
 * disposeSpecialValue, then parses it and rounds it with getStringValue.
 */
package com.evretra.bls.uilib.utils;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLResUtils;

import java.math.BigDecimal;

public class CalculateUtils {

    /**
     * 格式化播放次数以及数量等
     * @param count     原数
     * @return
     */
    public static String formatPlayCount(long count) {
        if (LanguageUtil.isEn())
            return getEn(count);

        String rs;
        // Negative counts show as "0".
        if(count < 0){
            rs = String.valueOf(0);
        }else if ( count < 10000) {
            rs = String.valueOf(count);
        }else if (count < 100000) {
            // count / 10000f is float division, so 12345 gives 1.2345, which rounds to one decimal
            // as 1.2; 99999 gives 9.9999, which rounds up to 10.0 and is shown as "10" by the
            // check below.
            String t = String.valueOf(new BigDecimal(count / 10000f).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
            if (t.equals(String.valueOf(10.0))) {
                t = String.valueOf(10);
            }
            rs = String.format(BLResUtils.getString(R.string.uilib_unit_ten_thousand), t);
        }else if (count < 100000000) {
            // From 100000 up the value is rounded to a whole number, e.g. 123456 → 12.3456 → "12".
            String t = String.valueOf(new BigDecimal(count / 10000f).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            rs = String.format(BLResUtils.getString(R.string.uilib_unit_ten_thousand), t);
        }else if(count >= 100000000){
            // Any count at or above 100,000,000 is capped at 9999 in the ten-thousand unit.
            rs = String.format(BLResUtils.getString(R.string.uilib_unit_ten_thousand), String.valueOf(9999));
        }else{
            rs = "";
        }

        return rs;
    }

    /**
     * 格式化播放次数以及数量等
     * 会将 过1亿 的数值变为xxx亿
     * @param count     原数
     * @return
     */
    public static String formatPlayCount1(long count) {
        if (LanguageUtil.isEn())
            return getEn(count);

        // Counts above 99,990,000 use the hundred-million unit with two decimals, and doubleValue
        // trims trailing zeros: 150000000 → 1.50 → "1.5".
        if(count > 100000000 - 10000){
            return String.format(BLResUtils.getString(R.string.uilib_unit_hundred_million), String.valueOf(new BigDecimal(count / 100000000f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));//亿
        }
        return formatPlayCount(count);
    }

    /**
     * 英语格式化播放次数以及数量等，使用 K、M、B 作为单位
     * @param count
     * @return
     */
    private static String getEn(long count) {
        String rs;
        // Negative counts show as "0". The other counts climb a ladder with K, M and B suffixes,
        // where each band shows one decimal and the band above it shows whole numbers: 1500 →
        // "1.5K", 9999 → 9.999 → "10K", 123456 → "123K", 2500000 → "2.5M".
        if(count < 0){
            rs = String.valueOf(0);
        }else if ( count < 1000) {
            //[0,1000)
            rs = String.valueOf(count);
        }else if (count < 10000) {
            //[1000,10000)
            String t = String.valueOf(new BigDecimal((float)count / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
            if (t.equals(String.valueOf(10.0))) {
                t = String.valueOf(10);
            }
            rs = String.format("%s%s", t, "K");
        }else if (count < 1000000) {
            //[10000-1000000)
            String t = String.valueOf(new BigDecimal((float)count / 1000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            rs = String.format("%s%s", t, "K");
        }else if (count < 10000000) {
            //[1000000-10000000)
            String t = String.valueOf(new BigDecimal((float)count / 1000000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
            if (t.equals(String.valueOf(10.0))) {
                t = String.valueOf(10);
            }
            rs = String.format("%s%s", t, "M");
        }else if (count < 1000000000) {
            //[10000000-1000000000)
            String t = String.valueOf(new BigDecimal((float)count / 1000000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            rs = String.format("%s%s", t, "M");
        }else if (count < 10000000000L) {
            //[1000000000-10000000000)
            String t = String.valueOf(new BigDecimal((float)count / 1000000000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
            if (t.equals(String.valueOf(10.0))) {
                t = String.valueOf(10);
            }
            rs = String.format("%s%s", t, "B");
        }else {
            //[10000000000 - max]
            String t = String.valueOf(new BigDecimal((float)count / 1000000000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            rs = String.format("%s%s", t, "B");
        }

        return rs;
    }

    /**
     * 转换为带四舍五入指定小数点的数值
     * @param value
     * @param pointNum
     * @return
     */
    public static String getStringValue(float value, int pointNum){
        // new BigDecimal(float) keeps the exact binary value of the float, so 2.675f is really
        // 2.67499995... and rounds to "2.67" at two places; toString keeps trailing zeros, so 1.5f
        // at two places gives "1.50".
        BigDecimal bd = new BigDecimal(value);
        return bd.setScale(pointNum, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 转换为带四舍五入指定小数点的数值，排除0的情况
     * 此外，会先对特殊值进行处理再转换
     * @param value
     * @param pointNum
     * @return
     */
    public static String getStringValueExcludeZero(String value, int pointNum){

        // Null or empty input is returned as is.
        if(StringUtil.isEmpty(value))
            return value;

        String val;
        // If the text left by disposeSpecialValue is not numeric, Float.parseFloat throws
        // NumberFormatException, and nothing here catches it.
        float fv = Float.parseFloat(disposeSpecialValue(value));
        // A zero value returns the original text unformatted: "0.000" stays "0.000", and "--",
        // which disposeSpecialValue turns into "0", comes back as "--".
        if(fv == 0){
            val = value;
        }else{
            val = getStringValue(fv, pointNum);
        }
        return val;
    }

    /**
     * 处理特殊的未知值
     * @param value
     * @return
     */
    public static String disposeSpecialValue(String value){
        //判空
        if(StringUtil.isEmpty(value))
            return String.valueOf(0);

        //对于 - 这种符号的特殊处理
        if(value.contains("-")){
            //防止0-0-0-0这种情况的出现
            String [] splits = value.split("-");
            // String.split drops trailing empty strings, so the number of parts picks the case:
            // "-1.5" gives ["", "1.5"], "3-5" gives ["3", "5"], "5-" gives ["5"] and "--" gives no
            // parts at all.
            int len = splits.length;
            switch (len){
                case 4:
                    // Four parts, as in "0-0-0-0", keep the last part with a leading minus, giving
                    // "-0".
                    value = "-" + splits[splits.length - 1];
                    break;
                case 3:
                    value = splits[splits.length - 1];
                    break;
                case 2:
                    // A leading empty part means the text was a plain negative number such as
                    // "-1.5", which is kept; otherwise "3-5" yields "5".
                    value = StringUtil.isEmpty(splits[0]) ? value : splits[1];
                    break;
                // One part, zero parts, or five or more parts all become "0".
                default:
                    //case 1 也包括了
                    value = String.valueOf(0);
                    break;
            }
        }

        return value;
    }

    /**
     * 转换为带四舍五入指定小数点的数值
     * @param value
     * @param pointNum
     * @return
     */
    public static double getFloatValue(double value, int pointNum){
        // As in getStringValue, the exact binary value of the double is rounded, so 2.675 becomes
        // 2.67 at two places.
        BigDecimal bd = new BigDecimal(value);
        return bd.setScale(pointNum, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
