/*
 * Indonesian scaling, with the same thresholds as the English format and its own suffixes "rb",
 * "jt" and "m". Billions are the largest scale.
 */
package com.evretra.bls.uilib.utils.format;

/**
 * 印尼语  值的换算
 */
public class UnitFormatAtId implements UnitFormat {
    @Override
    public String formatValue(double tempValue) {
        return calculationInLeftUnit(tempValue, tempValue);
    }

    @Override
    public String getUnit(double value) {
        // Negative values take the suffix of their absolute size, so -2500 gives "rb".
        long tempValue = Long.parseLong(BlsFormat.newDecimalFormat("#").format(Math.abs(value)));
        if (tempValue < ONE_THOUSAND) {
            return "";
        } else if (tempValue < ONE_MILLION) {
            return "rb";
        } else if (tempValue < ONE_BILLION) {
            return "jt";
        } else {
            return "m";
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
            // Below 10000 one decimal is kept, so 1500 gives "1.5rb". At 10000 and above the
            // decimal is dropped, so 45600 gives "46rb".
            if(tempValue >= 10000){
                frantion = 0;
            }
            return GlobalUnitFormatUtils.getFormatValue(tempValue / (double) scale,frantion) + getUnit(tempValue);
        } else {
            // Every count of one million or more becomes "1jt+".
            return "1jt+";
        }
    }

    @Override
    public String calculationInLeftUnit(double baseVal, double value) {
        // As in the English format, the scale follows baseVal, not value, and the result is
        // rounded half up to three decimals.
        return GlobalUnitFormatUtils.getFormatValue(value / getUnitScale(baseVal));
    }
}
