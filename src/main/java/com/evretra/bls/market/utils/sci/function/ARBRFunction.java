/*
 * Computes the AR and BR ratios over a sliding window of at most PERIOD bars and keeps one result
 * per bar index in mARList and mBRList. For each index, setData calls setAR and then setBR. setAR
 * appends or replaces the newest window entry with high-minus-open and open-minus-low, and setBR
 * fills that same entry with differences against the previous close from mCloseList, so the two
 * calls must run in that order for each index. insertNew and updateNew keep mCloseList in step
 * with live bars, and resetData clears the results and the window but keeps mCloseList.
 */
package com.evretra.bls.market.utils.sci.function;

import android.os.Build;

import com.evretra.bls.market.utils.sci.function.entity.ARBRPriceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ARBR
 */
public class ARBRFunction {
    /**
     * Window length and warm-up length: with the default 26, AR is NaN for indexes 0 to 24 and BR
     * is NaN for indexes 0 to 25.
     */
    private int PERIOD = 26;
    /**
     * AR的结果值
     */
    private List<Double> mARList = new ArrayList<>();
    /**
     * BR的结果值
     */
    private List<Double> mBRList = new ArrayList<>();
    /**
     * AR列表
     */
    private List<ARBRPriceModel> mPriceModelList = new ArrayList<>();
    /**
     * 收盘价列表
     */
    private List<Double> mCloseList = new ArrayList<>();

    public void setPERIOD(int PERIOD) {
        this.PERIOD = PERIOD;
    }

    public int getPERIOD() {
        return PERIOD;
    }

    public List<Double> getARList() {
        return mARList;
    }

    public List<Double> getBRList() {
        return mBRList;
    }

    /**
     * 重置偏移，清理数据
     */
    public void resetData() {
        mARList.clear();
        mBRList.clear();
        mPriceModelList.clear();
    }

    /**
     * 插入新的数据
     */
    public void insertNew(double close) {
        mCloseList.add(close);
    }

    /**
     * 更新数据
     */
    public void updateNew(int index, double close) {
        mCloseList.set(index, close);
    }
    /**
     * 设置数据列表的值
     */
   public void setData(List<Double> openList,List<Double> highList,List<Double> lowList
           ,List<Double> closeList){
        // The caller's close list is held directly so setBR can read previous closes from it, and
        // all four lists need at least as many items as openList.
        mCloseList = closeList;
        for (int i = 0; i < openList.size(); i++) {
            setAR(i, highList.get(i), lowList.get(i), openList.get(i));
            setBR(i, highList.get(i), lowList.get(i));
        }
    }
    /**
     * 设置弹性比率（AR=n日内（H一O之和/O一L之和）*100)
     */
    public double setAR(int i, double high, double low, double open) {
        ARBRPriceModel priceModel = new ARBRPriceModel();
        priceModel.setHighToOpenValue(high - open);
        priceModel.setOpenToLowValue(open - low);
        ARBRPriceModel priceModel1;
        // An index that already has an AR result is a recalculation, so it replaces the newest
        // window entry instead of sliding the window, which matches only when i is the latest
        // index.
        if (i < mARList.size() && !mPriceModelList.isEmpty()) {
            mPriceModelList.set(mPriceModelList.size() - 1, priceModel);
        } else {
            // Dropping the oldest entry before adding keeps the window at PERIOD entries, so the
            // sums below cover only the last PERIOD bars.
            if (mPriceModelList.size() >= PERIOD) {
                priceModel1 = mPriceModelList.get(0);
                mPriceModelList.remove(priceModel1);
            }
            mPriceModelList.add(priceModel);
        }
        double hcValue = 0;
        double ocValue = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hcValue = mPriceModelList.stream().mapToDouble(ARBRPriceModel::getHighToOpenValue).sum();
            ocValue = mPriceModelList.stream().mapToDouble(ARBRPriceModel::getOpenToLowValue).sum();
        } else {
            for (ARBRPriceModel priceModel2 : mPriceModelList) {
                hcValue += priceModel2.getHighToOpenValue();
                ocValue += priceModel2.getOpenToLowValue();
            }
        }
        double ar;
        // The window first holds PERIOD entries at index PERIOD-1 (26 entries at index 25 by
        // default), so earlier results are NaN.
        if (i < PERIOD - 1) {
            ar = Float.NaN;
        } else {
            ar = 0;
            // AR=∑（最高价 - 开盘价） 26天 / ∑（开盘价- 最低价）
            //BR=∑（最高价 - 昨日收盘价） 26天 / ∑（昨日收盘价- 最低价）
            if (ocValue != 0) {
                // Example: a summed high-minus-open of 30 and a summed open-minus-low of 20 give
                // AR = 30*100/20 = 150; a zero denominator leaves AR at 0.
                ar = hcValue * 100 / ocValue;
            }

        }
        //计算出来的数据是全部列表，直接从集合第一位取从第一个位置到i即可，忽略非第一个
        if (i >= mARList.size()) {
            mARList.add(ar);
        } else {
            mARList.set(i, ar);
        }
        return ar;
    }

    /**
     * 设置意愿比率
     * （1）根据当天的最高价与昨天的收盘价，得到最大值值相减，得到强势数值。
     * （2）根据昨天的收盘价与当天的最低价，得到最大值相减，得到弱势数值。
     * （3）把n日的强势数值相加，弱势数值相加。相除，得到BR值
     * 通常情况下，可用n=26d计算。
     */
    public double setBR(int i, double high, double low) {
        double beforeClose;
        // Index 0 has no previous close, so 0 is used, which makes its strong value equal the high
        // and its weak value the negative low.
        if ((i - 1) < 0) {
            beforeClose = 0;
        } else {
            beforeClose = mCloseList.get(i - 1);
        }
        // This reuses the entry setAR just placed for this index, so setBR needs setAR to have run
        // first for the same i and the window to be non-empty.
        ARBRPriceModel priceModel = mPriceModelList.get(mPriceModelList.size() - 1);
        priceModel.setHighToPCloseValue(high - beforeClose);
        priceModel.setpCloseToLowValue(beforeClose - low);
        double hcValue = 0;
        double ocValue = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hcValue = mPriceModelList.stream().mapToDouble(ARBRPriceModel::getHighToPCloseValue).sum();
            ocValue = mPriceModelList.stream().mapToDouble(ARBRPriceModel::getpCloseToLowValue).sum();
        } else {
            for (ARBRPriceModel priceModel2 : mPriceModelList) {
                hcValue += priceModel2.getHighToPCloseValue();
                ocValue += priceModel2.getpCloseToLowValue();
            }
        }

        double br;
        // BR is NaN one index longer than AR; at index PERIOD the window covers indexes 1 to
        // PERIOD, none of which uses the zero previous close of index 0. A zero weak sum gives BR
        // 0.
        if (i < PERIOD) {
            br = Float.NaN;
        } else {
            br = 0;
            if (ocValue != 0) {
                br = hcValue * 100 / ocValue;
            }
        }
        //计算出来的数据是全部列表，直接从集合第一位取从第一个位置到i即可，忽略非第一个
        if (i >= mBRList.size()) {
            mBRList.add(br);
        } else {
            mBRList.set(i, br);
        }
        return br;
    }
}
