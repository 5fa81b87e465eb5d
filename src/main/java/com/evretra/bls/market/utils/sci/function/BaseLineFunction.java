/*
 * Abstract base for single-line indicators that holds the period and a result list indexed by bar;
 * each subclass's setSciTn computes the value for index i from its params, appending when i is new
 * and overwriting otherwise.
 */
package com.evretra.bls.market.utils.sci.function;

import java.util.ArrayList;
import java.util.List;

/**
 * EMA MA
 */
public abstract class BaseLineFunction {
    /**
     * period
     */
    protected int PERIOD;
    /**
     * 数据结果
     */
    protected List<Double> mDataList = new ArrayList<>();

    public BaseLineFunction(int period) {
        this.PERIOD = period;
    }

    public void setPERIOD(int PERIOD) {
        this.PERIOD = PERIOD;
    }

    public List<Double> getDataList() {
        return mDataList;
    }

    /**
     * 重置偏移，清理数据
     */
    public void resetData() {
        mDataList.clear();
    }

    /**
     * 设置数据列表的值
     */
    public abstract double setSciTn(int i, double... params);
}
