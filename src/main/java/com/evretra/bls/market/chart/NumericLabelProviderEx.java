/*
 * Axis label provider that divides each value by a fixed scale and prints it with a set number of
 * decimals, padded with spaces. Cursor labels use the same text.
 */
package com.evretra.bls.market.chart;

import com.evretra.bls.market.utils.sci.ISci;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.scichart.charting.numerics.labelProviders.NumericLabelProvider;

public class NumericLabelProviderEx extends NumericLabelProvider {

    private final int valueScale; //放大/缩小的值
    private int pointNum;//保留的小数位


    public NumericLabelProviderEx(int valueScale, int pointNum) {
        this.pointNum = pointNum;
        this.valueScale = valueScale;
    }

    public NumericLabelProviderEx(int valueScale, int pointNum, ISci iSci) {
        this.pointNum = pointNum;
        this.valueScale = valueScale;
    }


    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    @Override
    public String formatLabel(Comparable comparable) {

        // Null and NaN both print as zero, and any value that is not a Double fails the cast
        // below.
        if (comparable == null) {
            comparable = 0D;
        }
        Double D = (Double) comparable;
        if (D.isNaN()) {
            D = 0D;
        }

        // With valueScale 100 and pointNum 2, the value 12345 becomes 123.45 and is formatted with
        // the pattern "  %.2f   ".
        return BlsFormat.format("  %." + pointNum + "f   ", (D / valueScale));
    }

    @Override
    public String formatCursorLabel(Comparable comparable) {
        return formatLabel(comparable);
    }


    /**
     * 最后一位 0 不省略
     *
     * @return 返回格式化的值
     */
    public String formatLabelKeep0(double v) {
        // toPlainString keeps the returned text out of exponent notation.
        return GlobalUnitFormatUtils.formatToBigDecimal(false, v / valueScale, pointNum).toPlainString();

    }

    public int getValueScale() {
        return valueScale;
    }


    public int getPointNum() {
        return pointNum;
    }


}
