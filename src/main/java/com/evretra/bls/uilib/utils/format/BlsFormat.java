package com.evretra.bls.uilib.utils.format;

import com.evretra.bls.uilib.utils.LanguageUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class BlsFormat {

    /**
     * Instantiates a new decimal format, And ensure that阿语情况下, Always from left to right
     *
     * @param pattern a non-localized pattern string.
     * @return Returns a decimal format, that always from left to right for arabic.
     */
    public static DecimalFormat newDecimalFormat(String pattern) {
        // Under Arabic the default-locale DecimalFormat would use that locale's digits and
        // separators. The English instance keeps ASCII digits, so callers can parse the output
        // back with Long.parseLong.
        if (LanguageUtil.isAr()) {
            // The cast relies on getInstance returning a DecimalFormat for the English locale.
            DecimalFormat dfs = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
            dfs.applyPattern(pattern);
            return dfs;
        } else {
            return new DecimalFormat(pattern);
        }
    }

    /**
     * Instantiates a new decimal format, And ensure that阿语情况下, Always from left to right
     *
     * @return Returns a decimal format, that always from left to right for arabic.
     */
    public static DecimalFormat newDecimalFormat() {
        if (LanguageUtil.isAr()) {
            return (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
        } else {
            return new DecimalFormat();
        }
    }

    /**
     * Returns a formatted string using the specified locale, format string, and arguments.
     *
     * 地区相关的 Locale
     */
    public static String format(Locale loc, String format, Object... args) {
        return String.format(loc, format, args);
    }

    public static String format(String format, Object... args) {
       // Fixed English locale keeps digits and the decimal separator ASCII whatever the device
       // language is.
       return String.format(Locale.ENGLISH, format, args);
    }
}
