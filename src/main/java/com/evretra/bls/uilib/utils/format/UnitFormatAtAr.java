/*
 * Arabic scaling for magnitudes up to the trillions. Values are divided by 1, 1000, one million,
 * one billion or one trillion. Suffixes come from a finer table, so smaller counts within a scale
 * get a different word form. getUnitScale and getUnit both round the absolute value to a whole
 * number first, and commonFormat combines them.
 */
package com.evretra.bls.uilib.utils.format;

/**
 * 阿拉伯换算
 */
public class UnitFormatAtAr implements UnitFormat {

    /**
     * Exclusive upper bounds, paired by index with units. getUnit returns the suffix of the first
     * bound above the value: 2500 gives index 1, 5000 index 2 and 20000 index 3. Long.MAX_VALUE
     * closes the table. Indexes 3, 6 and 9 repeat the suffixes of 1, 4 and 7.
     */
    private final long[] rangeArr = new long[]{1000, 3000, 11000, 1000 * 1000, 3000 * 1000, 11000 * 1000, 1000 * 1000 * 1000,
            3000L * 1000 * 1000, 11000L * 1000 * 1000, 1000L * 1000 * 1000 * 1000, Long.MAX_VALUE};
    private final String[] units = new String[]{"", "ألف", "آلاف", "ألف", "مليون", "ملايين",
            "مليون", "مليار", "مليارات", "مليار", "تريليون"};

    private static final int THREE_THOUSAND = 3000;
    private static final long THREE_MILLION = 3000L * 1000;
    private static final long THREE_BILLION = 3000L * 1000 * 1000;

    private static final int ELEVEN_THOUSAND = 11000;
    private static final long ELEVEN_MILLION = 11000L * 1000;
    private static final long ELEVEN_BILLION = 11000L * 1000 * 1000;

    @Override
    public String calculationInLeftUnit(double baseVal, double value) {
        return GlobalUnitFormatUtils.getFormatValue(value / getUnitScale(baseVal));
    }

    /**
     * Like the two-argument form, but rounds to decimal places instead of three.
     */
    public String calculationInLeftUnit(double baseVal, double value, int decimal) {
        return GlobalUnitFormatUtils.getFormatValue(value / getUnitScale(baseVal), decimal);
    }

    @Override
    public String formatValue(double tempValue) {
        return calculationInLeftUnit(tempValue, tempValue);
    }

    @Override
    public String getUnit(double tempValue) {
        // Formatting with "#" through BlsFormat rounds to a whole number written in English
        // digits. So 999.6 already counts as 1000 and takes a thousand suffix.
        long val = Long.parseLong(BlsFormat.newDecimalFormat("#").format(Math.abs(tempValue)));
        for (int i = 0; i < rangeArr.length; i++) {
            if (val < rangeArr[i]) {
                return units[i];
            }
        }
        return units[units.length - 1];
    }

    @Override
    public String commonFormat(long tempValue) {
        long scale = getUnitScale(tempValue);
        if (scale == ONE) {
            return tempValue + getUnit(tempValue);
        } else if (scale == ONE_THOUSAND) {
            int frantion = 1;
            // From 11000 up, the thousands value is shown with no decimal. So 2500 gives "2.5"
            // with units[1], and 12000 gives "12" with units[3].
            if (tempValue >= ELEVEN_THOUSAND) {
                frantion = 0;
            }
            return GlobalUnitFormatUtils.getFormatValue(tempValue / (double) scale, frantion) + getUnit(tempValue);
        } else if (scale == ONE_MILLION) {
            int frantion = 1;
            if (tempValue >= ELEVEN_MILLION) {
                frantion = 0;
            }
            return GlobalUnitFormatUtils.getFormatValue(tempValue / (double) scale, frantion) + getUnit(tempValue);
        } else if (scale == ONE_BILLION) {
            int frantion = 1;
            if (tempValue >= ELEVEN_BILLION) {
                frantion = 0;
            }
            return GlobalUnitFormatUtils.getFormatValue(tempValue / (double) scale, frantion) + getUnit(tempValue);
        } else {
            // Trillions are always shown as whole numbers.
            return GlobalUnitFormatUtils.getFormatValue(tempValue / (double) scale, 0) + getUnit(tempValue);
        }
    }

    @Override
    public long getUnitScale(double tempValue) {
        // Unlike the English format this goes up to ONE_TRILLION, so 2e12 shows as 2 with
        // units[10] rather than 2000 with a billion suffix.
        long val = Long.parseLong(BlsFormat.newDecimalFormat("#").format(Math.abs(tempValue)));
        if (val < ONE_THOUSAND) {
            return ONE;
        } else if (val < ONE_MILLION) {
            return ONE_THOUSAND;
        } else if (val < ONE_BILLION) {
            return ONE_MILLION;
        } else if (val < ONE_TRILLION) {
            return ONE_BILLION;
        }
        return ONE_TRILLION;
    }
}
