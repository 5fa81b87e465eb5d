/*
 * Computes the CR ratio by comparing each bar's high and low with the previous bar's midpoint over
 * a sliding window of at most PERIOD bars, then smooths CR with one MovingAverage2 per period
 * given to the constructor. setData stores the high and low lists that getYM reads, then calls
 * setCR for each index in order. insertNew and updateNew keep those lists current for live bars.
 * mCRList and every list in mMALists grow in step, one value per index; resetData rebuilds the
 * averagers and empty MA lists but keeps the high and low lists.
 */
package com.evretra.bls.market.utils.sci.function;

import android.os.Build;

import com.evretra.bls.market.utils.sci.MovingAverage2;
import com.evretra.bls.market.utils.sci.function.entity.CRPriceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * CR
 */
public class CRFunction {
    /**
     * 周期
     */
    private int PERIOD = 26;
    /**
     * cr的结果值
     */
    private List<Double> mCRList = new ArrayList<>();
    /**
     * 基本业务定义是 这边提供多个周期 使用外部传入
     */
    private List<Integer> mMAPeriods;
    /**
     * 多个ma数据
     */
    private List<List<Double>> mMALists = new ArrayList<>();
    /**
     * 底层使用来计算的ma
     */
    private List<MovingAverage2> mMovingAverageList = new ArrayList<>();
    /**
     * CR列表
     */
    private List<CRPriceModel> mPriceModelList = new ArrayList<>();
    /**
     * 高
     */
    private List<Double> mHighList = new ArrayList<>();
    /**
     * 低
     */
    private List<Double> mLowList = new ArrayList<>();

    /**
     * @param periods 待处理周期
     */
    public CRFunction(List<Integer> periods) {
        // The order of the periods list fixes the order of mMovingAverageList and mMALists, which
        // setCR walks with the same index n.
        mMAPeriods = periods;
        for (int kPeriod : mMAPeriods) {
            mMovingAverageList.add(new MovingAverage2(kPeriod));
            mMALists.add(new ArrayList<>());
        }
    }


    public void setPERIOD(int PERIOD) {
        this.PERIOD = PERIOD;
    }

    public int getPERIOD() {
        return PERIOD;
    }

    public List<Integer> getMAPeriods() {
        return mMAPeriods;
    }

    public List<Double> getCRList() {
        return mCRList;
    }

    public List<List<Double>> getMALists() {
        return mMALists;
    }

    /**
     * 重置偏移，清理数据
     */
    public void resetData() {
        mCRList.clear();
        mMALists.clear();
        mPriceModelList.clear();
        mMovingAverageList.clear();
        // The new averagers and lists are created in the same period order, so index n still pairs
        // each period with its own averager and list.
        for (int kPeriod : mMAPeriods) {
            MovingAverage2 movingAverage = new MovingAverage2(kPeriod);
            mMovingAverageList.add(movingAverage);
            List<Double> maList = new ArrayList<>();
            mMALists.add(maList);
        }
    }

    /**
     * 插入新的数据
     */
    public void insertNew(double high, double low) {
        mHighList.add(high);
        mLowList.add(low);
    }

    /**
     * 更新数据
     */
    public void updateNew(int index, double high, double low) {
        mHighList.set(index, high);
        mLowList.set(index, low);
    }

    public void setData(List<Double> highList, List<Double> lowList) {
        mHighList = highList;
        mLowList = lowList;
        // highList and lowList must be the same length; they are held directly so getYM reads
        // previous bars from them.
        for (int i = 0; i < highList.size(); i++) {
            setCR(i, highList.get(i), lowList.get(i));
        }
    }

    /**
     * 设置弹性比率
     * 现在：（H-YM）的N天累计和/（YM-L）的N天累计和*100
     * Cr=[∑（H-YM）]/[∑（YM-L）]*100
     * <p>
     * （1）根据当天的最高价与昨天的中间价，得到最大值值相减，得到强势数值。
     * （2）根据昨天的中间价与当天的最低价，得到最大值相减，得到弱势数值。
     * （3）把n日的强势数值相加，弱势数值相加。相除，得到CR值
     * （4）对CR值分别按各个MA周期求移动平均线
     */
    public double setCR(int i, double high, double low) {
        CRPriceModel priceModel = new CRPriceModel();
        //昨天的中间价格
        double beforeMiddle = getYM(i - 1);
        priceModel.setHighToYMValue(high - beforeMiddle);
        priceModel.setyMToLowValue(beforeMiddle - low);
        // Recalculating an existing index replaces the newest window entry instead of sliding the
        // window, which matches only when i is the latest index.
        if (i < mCRList.size() && !mPriceModelList.isEmpty()) {
            mPriceModelList.set(mPriceModelList.size() - 1, priceModel);
        } else {
            if (mPriceModelList.size() >= PERIOD) {
                mPriceModelList.remove(0);
            }
            mPriceModelList.add(priceModel);
        }
        double hcValue = 0;
        double ocValue = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hcValue = mPriceModelList.stream().mapToDouble(CRPriceModel::getHighToYMValue).sum();
            ocValue = mPriceModelList.stream().mapToDouble(CRPriceModel::getyMToLowValue).sum();
        } else {
            for (CRPriceModel priceModel2 : mPriceModelList) {
                hcValue += priceModel2.getHighToYMValue();
                ocValue += priceModel2.getyMToLowValue();
            }
        }

        double cr;
        // CR is NaN below index PERIOD (0 to 25 by default); at index PERIOD the window holds
        // indexes 1 to PERIOD, none of which uses the zero midpoint. Example: a strong sum of 40
        // and a weak sum of 32 give CR 125, and a zero weak sum gives 0.
        if (i < PERIOD) {
            cr = Float.NaN;
        } else {
            cr = 0;
            if (ocValue != 0) {
                cr = hcValue * 100 / ocValue;
            }
        }
        //计算出来的数据是全部列表，直接从集合第一位取从第一个位置到i即可，忽略非第一个
        if (i >= mCRList.size()) {
            mCRList.add(cr);
            for (int n = 0; n < mMAPeriods.size(); n++) {
                double maV;
                // NaN CR values are never fed to the averagers, so each MA list holds NaN at
                // warm-up indexes and each average starts from the first real CR.
                if (!Double.isNaN(cr)) {
                    maV = mMovingAverageList.get(n).push(cr).getCurrent();
                } else {
                    maV = Double.NaN;
                }
                mMALists.get(n).add(maV);
            }
        } else {
            mCRList.set(i, cr);
            for (int n = 0; n < mMAPeriods.size(); n++) {
                double maV;
                if (!Double.isNaN(cr)) {
                    // push is used only for new indexes and update for recalculated ones,
                    // mirroring the add and set on the result lists.
                    maV = mMovingAverageList.get(n).update(cr).getCurrent();
                } else {
                    maV = Double.NaN;
                }
                mMALists.get(n).set(i, maV);
            }
        }

        return cr;
    }

    /**
     * 昨日的中间价
     */
    private double getYM(int i) {
        double highMiddle;
        if (i < 0) {
            highMiddle = 0;
        } else {
            highMiddle = mHighList.get(i);
        }
        double lowMiddle;
        if (i < 0) {
            lowMiddle = 0;
        } else {
            lowMiddle = mLowList.get(i);
        }
        // Example: a previous high of 12 and low of 8 give a midpoint of 10; 0.5f is exactly one
        // half, so this is the plain average.
        return (highMiddle + lowMiddle) * 0.5f;
    }
}
