/*
 * Shortens numbers by the band of their absolute value: left plain below TEN_THOUSAND, otherwise
 * divided by TEN_THOUSAND, ONE_HUNDRED_MILLION or ONE_TRILLION. getUnit takes its word from
 * getUnitScale's result, so the band bounds live only in getUnitScale. LanguageUtil.isTw() chooses
 * between two spellings of each word and of the capped text in commonFormat.
 */
package com.evretra.bls.uilib.utils.format;

import com.evretra.bls.uilib.utils.LanguageUtil;

class UnitFormatAtZh implements UnitFormat {

    @Override
    public String formatValue(double scaleSource) {
        return calculationInLeftUnit(scaleSource, scaleSource);
    }

    @Override
    public String getUnit(double scaleSource) {
        // Branching on the scale rather than on raw bounds means any bound change in getUnitScale
        // carries over to the word automatically.
        long scale = getUnitScale(scaleSource);
        String unit = "";
        if (scale == 1) {
            unit = "";
        } else if (scale == TEN_THOUSAND) {
            unit = LanguageUtil.isTw() ? "萬" : "万";
        } else if (scale == ONE_HUNDRED_MILLION) {
            unit = LanguageUtil.isTw() ? "億" : "亿";
        } else {
            unit = LanguageUtil.isTw() ? "萬億" : "万亿";
        }

        return unit;
    }

    @Override
    public long getUnitScale(double scaleSource) {
        long absValue = Long.parseLong(BlsFormat.newDecimalFormat("#").format(Math.abs(scaleSource)));
        long scale = 1;
        if (absValue < TEN_THOUSAND) {
            //default 个
            scale = 1;
        } else if (absValue >= TEN_THOUSAND && absValue < ONE_HUNDRED_MILLION) {
            //万
            scale = TEN_THOUSAND;
        } else if (absValue >= ONE_HUNDRED_MILLION && absValue < ONE_TRILLION) {
            //亿
            scale = ONE_HUNDRED_MILLION;
        } else {
            //万亿
            scale = ONE_TRILLION;
        }
        return scale;
    }

    @Override
    public String commonFormat(long value) {
        double scaleSource = value;
        String formatValue = "";
        long scale = getUnitScale(scaleSource);
        if (scale == 1) {
            formatValue = value + getUnit(scaleSource);
        } else if (scale == TEN_THOUSAND) {
            // Inside the TEN_THOUSAND band, values of 1000000 or more return the capped text
            // before any division.
            if (value >= 1000000) {
                if (LanguageUtil.isTw()) {
                    return "100萬+";
                } else {
                    return "100万+";
                }
            }
            scaleSource = scaleSource / scale;
            // Values below 100000 pass 1 to getFormatValue and those from 100000 up pass 0.
            formatValue = GlobalUnitFormatUtils.getFormatValue(scaleSource, value < 100000 ? 1 : 0) + getUnit(value);
        } else {
            // Every band from ONE_HUNDRED_MILLION up returns the same capped text.
            if (LanguageUtil.isTw()) {
                return "100萬+";
            } else {
                return "100万+";
            }
        }
        return formatValue;
    }

    @Override
    public String calculationInLeftUnit(double scaleSource, double convertValue) {
        long scale = getUnitScale(scaleSource);
        convertValue = convertValue / scale;
        return GlobalUnitFormatUtils.getFormatValue(convertValue);
    }
}
