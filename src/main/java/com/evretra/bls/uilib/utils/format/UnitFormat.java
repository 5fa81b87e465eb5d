/*
 * Per-language contract for scaling numbers to a unit. getUnitScale picks the divisor for a
 * magnitude and getUnit the matching suffix. calculationInLeftUnit divides a value by a base's
 * scale, and commonFormat builds compact count text. The constants are the shared scales.
 */
package com.evretra.bls.uilib.utils.format;

//World units
public interface UnitFormat {
    int ONE = 1;
    int TEN_THOUSAND = 10000;
    int ONE_HUNDRED_MILLION = 100000000;

    int ONE_THOUSAND = 1000;
    int TEN_MILLION = 10000000;
    int ONE_MILLION = 1000000;
    long ONE_BILLION = 1000000000;
    long ONE_TRILLION = 1000000000000L;
    long TEN_BILLION = 10000000000L;


    String formatValue(double tempValue);

    default String formatValue(int tempValue){
        return formatValue((double) tempValue);
    }

    String getUnit(double tempValue);

    default String commonFormat(int tempValue) {
        return commonFormat((long) tempValue);
    }

    String calculationInLeftUnit(double baseVal, double value);

    long getUnitScale(double tempValue);

    String commonFormat(long tempValue);
}
