/*
 * Russian scaling with the suffixes "тыс.", "млн." and "млрд." at the thousand, million and
 * billion scales. The thresholds and rounding match the English format.
 */
package com.evretra.bls.uilib.utils.format;

/**
 * 俄语  值的换算
 */
public class UnitFormatAtRu implements UnitFormat {
    @Override
    public String formatValue(double tempValue) {
        return calculationInLeftUnit(tempValue, tempValue);
    }

    @Override
    public String getUnit(double value) {
        // For 2,500,000 the rounded absolute value is at least one million, which gives "млн.".
        long tempValue = Long.parseLong(BlsFormat.newDecimalFormat("#").format(Math.abs(value)));
        if (tempValue < ONE_THOUSAND) {
            return "";
        } else if (tempValue < ONE_MILLION) {
            return "тыс.";
        } else if (tempValue < ONE_BILLION) {
            return "млн.";
        } else {
            return "млрд.";
        }
    }

    @Override
    public long getUnitScale(double value) {
        long tempValue = Long.parseLong(BlsFormat.newDecimalFormat("#").format(Math.abs(value)));

        if (tempValue < ONE_THOUSAND) {
            return ONE;
        } else if (tempValue < ONE_MILLION) {
            return ONE_THOUSAND;
        } else if (tempValue < ONE_BILLION) {
            return ONE_MILLION;
        }
        return ONE_BILLION;
    }

    @Override
    public String commonFormat(long tempValue) {
        long scale = getUnitScale(tempValue);
        if (scale == ONE) {
            return tempValue + getUnit(tempValue);
        } else if (scale == ONE_THOUSAND) {
            int frantion = 1;
            // 9999 keeps one decimal and rounds to "10тыс.", while 10000 and above round to whole
            // thousands.
            if(tempValue >= 10000){
                frantion = 0;
            }
            return GlobalUnitFormatUtils.getFormatValue(tempValue / (double) scale,frantion) + getUnit(tempValue);
        } else {
            // One million and above always gives "1млн.+".
            return "1млн.+";
        }
    }

    @Override
    public String calculationInLeftUnit(double baseVal, double value) {
        // The scale from baseVal divides value, so base 5000 with value 750 gives "0.75".
        return GlobalUnitFormatUtils.getFormatValue(value / getUnitScale(baseVal));
    }
}
