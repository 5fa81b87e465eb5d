package com.evretra.bls.uilib.utils.format;

public class UnitFormatAtTh implements UnitFormat {

    private static final int ONE_HUNDRED_THOUSAND = 100000;

    @Override
    public String formatValue(double scaleSource) {
        double convertValue = scaleSource;
        String leftUnit = calculationInLeftUnit(scaleSource, convertValue);
        return leftUnit;
    }


    @Override
    public String getUnit(double scaleSource) {
        // The "#" pattern drops fraction digits before the thresholds are checked, and Math.abs
        // gives negative values the same unit as positive ones.
        long absValue = Long.parseLong(BlsFormat.newDecimalFormat("#").format(Math.abs(scaleSource)));
        String unit = "";
        if (absValue < 1000) {
            unit = "";
        } else if (absValue >= 1000 && absValue < 10000) {
            unit = "พัน";
        } else if (absValue >= 10000 && absValue < 100000) {
            unit = "หมื่น";
        } else if (absValue >= 100000 && absValue < 1000000) {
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

        // These thresholds must stay in step with getUnit, because commonFormat chooses its digits
        // by scale and then appends getUnit.
        if (absValue < 1000) {
            //default 个
            scale = 1;
        } else if (absValue >= 1000 && absValue < 10000) {
            //千
            scale = 1000;
        } else if (absValue >= 10000 && absValue < 100000) {
            //万
            scale = 10000;
        } else if (absValue >= 100000 && absValue < 1000000) {
            //十万
            scale = 100000;
        } else {
            //百万以上
            scale = 1000000;
        }

        return scale;
    }

    @Override
    public String commonFormat(long value) {
        double scaleSource = value;
        String formatValue = "";
        long scale = getUnitScale(scaleSource);

        // For example, 1500 becomes 1.5 with one decimal plus the thousand unit, and 250000
        // becomes 2.5 with zero decimals plus the hundred-thousand unit.
        if (scale == 1) {
            formatValue = value + getUnit(scaleSource);
        } else if (scale == 1000) {
            scaleSource = scaleSource / scale;
            formatValue = GlobalUnitFormatUtils.getFormatValue(scaleSource, 1) + getUnit(value);
        } else if (scale == 10000) {
            scaleSource = scaleSource / scale;
            formatValue = GlobalUnitFormatUtils.getFormatValue(scaleSource, 1) + getUnit(value);
        } else {
            scaleSource = scaleSource / scale;
            formatValue = GlobalUnitFormatUtils.getFormatValue(scaleSource, 0) + getUnit(value);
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
