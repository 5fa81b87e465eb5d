/*
 * Computes an exponential moving average that weights each new value by 2/(PERIOD+1), seeding the
 * first result with the first input.
 */
package com.evretra.bls.market.utils.sci.function;

import java.util.List;

/**
 * EMA
 */
public class EMAFunction extends BaseLineFunction {

    public EMAFunction(int period) {
        super(period);
    }

    public void setData(List<Double> dataList) {
        // The seed is appended, so setData expects an empty result list and non-empty input.
        mDataList.add(dataList.get(0));
        //（当日收盘价-前日EMA值）×平滑系数+前日EMA值
        for (int i = 1; i < dataList.size(); i++) {
            setSciTn(i, dataList.get(i));
        }
    }

    /**
     * 设置数据列表的值
     */
    @Override
    public double setSciTn(int i, double... params) {

        // This needs the result at i-1, so i starts at 1. Example with PERIOD 12: a value of 13
        // and a previous EMA of 12 give (26 + 132)/13 ≈ 12.15.
        double ema = (2 * params[0] + (PERIOD - 1) * mDataList.get(i - 1)) / (PERIOD + 1);
        if (i >= mDataList.size()) {
            mDataList.add(ema);
        } else {
            mDataList.set(i, ema);
        }
        return ema;
    }
}
