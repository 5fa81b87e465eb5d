/*
 * Computes DMA. DDD is the short moving average of close minus the long one, and AMA is a moving
 * average of DDD over AMA_PERIOD; each average is held in its own MovingAverage2. setDMA appends
 * for a new index and overwrites for an existing one, choosing push or update on the averagers to
 * match. setData feeds prices from index 0, so on an instance that already has results those
 * indexes take the update path. resetData clears both lists and recreates all three averagers.
 */
package com.evretra.bls.market.utils.sci.function;

import com.evretra.bls.market.utils.sci.MovingAverage2;

import java.util.ArrayList;
import java.util.List;

/**
 * DMA
 */
public class DMAFunction {
    /**
     * 长期均线天数
     */
    private int LONG_PERIOD;
    /**
     * 短期均线天数
     */
    private int SHORT_PERIOD;
    /**
     * 平均线天数
     */
    private int AMA_PERIOD;
    /**
     * 短期均线数据
     */
    private MovingAverage2 mShortAverage;
    /**
     * 长期均线数据
     */
    private MovingAverage2 mLongAverage;
    /**
     * 平均均线
     */
    private MovingAverage2 mAMAAverage;
    /**
     * DDD数值
     */
    private List<Double> mDDDList = new ArrayList<>();
    /**
     * ama数值
     */
    private List<Double> mAMAList = new ArrayList<>();


    public DMAFunction(int shortPeriod, int longPeriod, int amaPeriod) {
        SHORT_PERIOD = shortPeriod;
        LONG_PERIOD = longPeriod;
        AMA_PERIOD = amaPeriod;
        mShortAverage = new MovingAverage2(SHORT_PERIOD);
        mLongAverage = new MovingAverage2(LONG_PERIOD);
        mAMAAverage = new MovingAverage2(AMA_PERIOD);
    }

    public int getLONG_PERIOD() {
        return LONG_PERIOD;
    }

    public int getSHORT_PERIOD() {
        return SHORT_PERIOD;
    }

    public List<Double> getDDDList() {
        return mDDDList;
    }


    public List<Double> getAMAList() {
        return mAMAList;
    }

    /**
     * 重置偏移，清理数据
     */
    public void resetData() {
        mDDDList.clear();
        mAMAList.clear();
        mShortAverage = new MovingAverage2(SHORT_PERIOD);
        mLongAverage = new MovingAverage2(LONG_PERIOD);
        mAMAAverage = new MovingAverage2(AMA_PERIOD);
    }

    public void setData(List<Double> prices) {
        for (int i = 0; i < prices.size(); i++) {
            setDMA(i, prices.get(i));
        }
    }

    /**
     * 设置DMA
     * DDD:短期均线-长期均线
     * 动态平均线：DMA（动态平均线）在DDD的基础上再按AMA_PERIOD天平均获得
     *
     * @return DDD与AMA的值
     */
    public double[] setDMA(int i, double close) {
        double dddValue = 0;
        double amaValue = 0;
        // Example: a short average of 10.5 and a long average of 10.2 give a DDD of 0.3, which is
        // then pushed into the AMA averager.
        if (i >= mDDDList.size()) {
            //短期均线
            double shortM = mShortAverage.push(close).getCurrent();
            //长期均线
            double longM = mLongAverage.push(close).getCurrent();
            dddValue = shortM - longM;
            // A NaN DDD is fed to the AMA averager as 0 so the averager always receives a number,
            // while the NaN itself is still stored in mDDDList.
            amaValue = mAMAAverage.push(Double.isNaN(dddValue) ? 0 : dddValue).getCurrent();
            mDDDList.add(dddValue);
            mAMAList.add(amaValue);
        } else {
            dddValue = mShortAverage.update(close).getCurrent() - mLongAverage.update(close).getCurrent();
            amaValue = mAMAAverage.update(Double.isNaN(dddValue) ? 0 : dddValue).getCurrent();
            mDDDList.set(i, dddValue);
            mAMAList.set(i, amaValue);
        }
        return new double[]{dddValue, amaValue};
    }


}
