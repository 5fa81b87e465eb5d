/*
 * English scaling with the suffixes K, M and B. Values are divided by 1, 1000, one million or one
 * billion according to their rounded absolute size; billions are the top scale.
 */
package com.evretra.bls.uilib.utils.format;

//英语情况下的换算
class UnitFormatAtEn implements UnitFormat {

    @Override
    public String formatValue(double tempValue) {
        return calculationInLeftUnit(tempValue, tempValue);
    }

    @Override
    public String getUnit(double value) {
        // Rounding to a whole number first means 999.6 already counts as 1000 and gets "K".
        long tempValue = Long.parseLong(BlsFormat.newDecimalFormat("#").format(Math.abs(value)));
        if (tempValue < ONE_THOUSAND) {
            return "";
        } else if (tempValue < ONE_MILLION) {
            return "K";
        } else if (tempValue < ONE_BILLION) {
            return "M";
        } else {
            return "B";
        }
    }

    @Override
    public String commonFormat(long tempValue) {
        long scale = getUnitScale(tempValue);
        if (scale == ONE) {
            return tempValue + getUnit(tempValue);
        } else if (scale == ONE_THOUSAND) {
            int frantion = 1;
            // 1500 gives "1.5K". From 10000 up the decimal is dropped, so 25300 gives "25K".
            if(tempValue >= 10000){
                frantion = 0;
            }
            return GlobalUnitFormatUtils.getFormatValue(tempValue / (double) scale,frantion) + getUnit(tempValue);
        } else {
            // Every count from one million up becomes "1M+".
            return "1M+";
        }
    }

    @Override
    public String calculationInLeftUnit(double baseVal, double value) {
        // The base's scale divides value, so base 2500000 with value 1234567 gives "1.235".
        return GlobalUnitFormatUtils.getFormatValue(value / getUnitScale(baseVal));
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

}
