/*
 * Computes a simple moving average over PERIOD values through a MovingAverage2 and stores one
 * result per index in mDataList.
 */
package com.evretra.bls.market.utils.sci.function;

import com.evretra.bls.market.utils.sci.MovingAverage2;

import java.util.List;

/**
 * MA
 */
public class MAFunction extends BaseLineFunction {
    //底层使用来计算的ma
    private MovingAverage2 mAverage;

    public MAFunction(int period) {
        super(period);
        mAverage = new MovingAverage2(PERIOD);
    }

    @Override
    public void setPERIOD(int PERIOD) {
        // Replacing the averager makes the new period apply to later values, while results already
        // in mDataList are kept.
        super.setPERIOD(PERIOD);
        mAverage = new MovingAverage2(PERIOD);
    }

    /**
     * 直接使用计算类来计算，这里直接调用填充，不再写在这里了
     */
    public void setData(List<Double> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            setSciTn(i, dataList.get(i));
        }

    }

    /**
     * 设置数据列表的值
     */
    @Override
    public double setSciTn(int i, double... params) {
        double value;
        // A new index is pushed into the averager and appended, while an existing index uses
        // update and is overwritten, so setData on an instance that already has results takes the
        // update path.
        if (i >= mDataList.size()) {
            value = mAverage.push(params[0]).getCurrent();
            mDataList.add(value);
        } else {
            value = mAverage.update(params[0]).getCurrent();
            mDataList.set(i, value);
        }
        return value;
    }
}
