/*
 * Shortens a number by the band its absolute value falls in: below ONE_THOUSAND, below
 * ONE_MILLION, below ONE_BILLION, or above. getUnitScale returns the band's divisor and getUnit
 * its suffix, using matching bounds. commonFormat formats longs for the two lowest bands and
 * returns a fixed capped text for all others.
 */
package com.evretra.bls.uilib.utils.format;

public class UnitFormatAtVi implements UnitFormat {

    @Override
    public String formatValue(double scaleSource) {
        return calculationInLeftUnit(scaleSource, scaleSource);
    }


    @Override
    public String getUnit(double scaleSource) {
        // These bounds must stay in step with getUnitScale, since commonFormat divides by one and
        // appends the other.
        long absValue = Long.parseLong(BlsFormat.newDecimalFormat("#").format(Math.abs(scaleSource)));
        String unit = "";
        if (absValue < ONE_THOUSAND) {
            unit = "";
        } else if (absValue >= ONE_THOUSAND && absValue < ONE_MILLION) {
            unit = "N";
        } else if (absValue >= ONE_MILLION && absValue < ONE_BILLION) {
            unit = "Tr";
        } else {
            unit = "T";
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
        } else if (absValue >= ONE_THOUSAND && absValue < ONE_MILLION) {
            //thousands - N
            scale = ONE_THOUSAND;
        } else if (absValue >= ONE_MILLION && absValue < ONE_BILLION) {
            //millions - Tr
            scale = ONE_MILLION;
        } else {
            //billion - T
            scale = ONE_BILLION;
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
            scaleSource = scaleSource / scale;
            // The literal 10000 splits the thousand band: smaller values pass 1 to getFormatValue
            // and larger ones pass 0.
            formatValue = GlobalUnitFormatUtils.getFormatValue(scaleSource, value < 10000 ? 1 : 0) + getUnit(value);
        } else {
            // Every value from ONE_MILLION up, billions included, returns this same capped text
            // instead of a scaled number.
            formatValue = "1Tr+";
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
