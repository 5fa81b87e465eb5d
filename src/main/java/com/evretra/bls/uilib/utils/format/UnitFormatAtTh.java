/*
 * Shortens a number by picking one of five magnitude bands from its absolute value and dividing by
 * that band's size. getUnitScale returns the divisor and getUnit the matching word, and both test
 * the same bounds, so a bound change must be made in both. formatValue and calculationInLeftUnit
 * hand the divided value to GlobalUnitFormatUtils. commonFormat takes a long, leaves values below
 * ONE_THOUSAND unscaled and appends the unit word.
 */
package com.evretra.bls.uilib.utils.format;

public class UnitFormatAtTh implements UnitFormat {

    private static final int ONE_HUNDRED_THOUSAND = 100000;

    @Override
    public String formatValue(double scaleSource) {
        return calculationInLeftUnit(scaleSource, scaleSource);
    }


    @Override
    public String getUnit(double scaleSource) {
        // The absolute value is formatted with the pattern "#" and parsed back, so the sign never
        // changes the band and the value is a whole number before the bounds are compared.
        long absValue = Long.parseLong(BlsFormat.newDecimalFormat("#").format(Math.abs(scaleSource)));
        String unit = "";
        if (absValue < ONE_THOUSAND) {
            unit = "";
        } else if (absValue >= ONE_THOUSAND && absValue < TEN_THOUSAND) {
            unit = "พัน";
        } else if (absValue >= TEN_THOUSAND && absValue < ONE_HUNDRED_THOUSAND) {
            unit = "หมื่น";
        } else if (absValue >= ONE_HUNDRED_THOUSAND && absValue < ONE_MILLION) {
            unit = "แสน";
        } else {
            unit = "ล้าน";
        }
        return unit;
    }

    @Override
    public long getUnitScale(double scaleSource) {
        long absValue = Long.parseLong(BlsFormat.newDecimalFormat("#").format(Math.abs(scaleSource)));
        long scale = 1;

        if (absValue < ONE_THOUSAND) {
            //default 个
            scale = 1;
        } else if (absValue >= ONE_THOUSAND && absValue < TEN_THOUSAND) {
            //千
            scale = ONE_THOUSAND;
        } else if (absValue >= TEN_THOUSAND && absValue < ONE_HUNDRED_THOUSAND) {
            //万
            scale = TEN_THOUSAND;
        } else if (absValue >= ONE_HUNDRED_THOUSAND && absValue < ONE_MILLION) {
            //十万
            scale = ONE_HUNDRED_THOUSAND;
        } else {
            //百万以上
            scale = ONE_MILLION;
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
        } else if (scale == ONE_THOUSAND) {
            // The ONE_THOUSAND and TEN_THOUSAND bands pass 1 to getFormatValue, and the else
            // branch passes 0. getUnit receives the original value, so its word matches the
            // divisor used here.
            scaleSource = scaleSource / scale;
            formatValue = GlobalUnitFormatUtils.getFormatValue(scaleSource, 1) + getUnit(value);
        } else if (scale == TEN_THOUSAND) {
            scaleSource = scaleSource / scale;
            formatValue = GlobalUnitFormatUtils.getFormatValue(scaleSource, 1) + getUnit(value);
        } else {
            // For example 250000, if it is below ONE_MILLION, falls in the ONE_HUNDRED_THOUSAND
            // band and becomes 2.5 before it is formatted with 0.
            scaleSource = scaleSource / scale;
            formatValue = GlobalUnitFormatUtils.getFormatValue(scaleSource, 0) + getUnit(value);
        }

        return formatValue;
    }

    @Override
    public String calculationInLeftUnit(double scaleSource, double convertValue) {
        // The divisor comes from scaleSource but is applied to convertValue, so a second number
        // can be shown in the first one's unit; formatValue passes the same value twice.
        long scale = getUnitScale(scaleSource);
        convertValue = convertValue / scale;
        return GlobalUnitFormatUtils.getFormatValue(convertValue);
    }
}
