/*
 * Computes a trailing stop series from lists of highs and lows. Each value moves from the previous
 * one toward an extreme point by an acceleration factor. The factor grows on each new extreme up
 * to a cap, and it resets when price crosses the value and the direction flips. resetData fills
 * the first PERIOD-1 slots with NaN placeholders, and setData then calls setSAR for each later
 * index in increasing order, because each step reads the results stored at i-1. The high and low
 * lists are held by reference, so insertNew and updateNew change the caller's lists; results
 * change only when setSAR is then called for those indexes.
 */
package com.evretra.bls.market.utils.sci.function;

import java.util.ArrayList;
import java.util.List;

/**
 * SAR函数
 */

public  class SARFunction {

    //默认值AF步长
    private double AF_SET=0.02;
    //默认值af最大加速因子
    private double AF_MAX = 0.2;
    //递增步幅
    private double AF_INC=0.02;
    //四期
    private int PERIOD=4;
    //加速因子
    private double mAF=0.02;

    private List<Double> mEPList=new ArrayList<Double>();
    private List<Double> mSARList = new ArrayList<Double>();
    private List<Boolean> mIsDownList =new ArrayList<Boolean>();
    private List<Double> mAFList = new ArrayList<Double>();

    private List<Double> mHighList;
    private List<Double> mLowList;

    private boolean mIsDown;

    public SARFunction() {
        resetData();
    }

    /**
     * Takes a percentage, so 2 becomes 0.02; the starting factor AF_SET is set to the same value.
     */
    public void setAF_INC(int AF_INC) {
        this.AF_INC = AF_INC*0.01;
        this.AF_SET = this.AF_INC;
    }

    /**
     * Also a percentage: 20 gives about 0.2.
     */
    public void setAF_MAX(int AF_MAX) {
        this.AF_MAX = AF_MAX*0.01f;
    }

    /**
     * Changing PERIOD clears all results, because the number of leading placeholder slots depends
     * on it.
     */
    public void setPERIOD(int PERIOD) {
        this.PERIOD = PERIOD;
        resetData();
    }

    public List<Double> getSARList() {
        return mSARList;
    }

    public List<Boolean> getIsDownList() {
        return mIsDownList;
    }

    /**
     * Keeps index i of every result list aligned with index i of the price lists: with PERIOD 4,
     * slots 0 to 2 are placeholders and setSAR writes from slot 3 on.
     */
    public void resetData(){
        mEPList.clear();
        mSARList.clear();
        mIsDownList.clear();
        mAFList.clear();
        for (int i = 0; i < PERIOD-1; i++) {
            mSARList.add(Double.NaN);
            mEPList.add(Double.NaN);
            mIsDownList.add(false);
            mAFList.add(AF_SET);
        }
    }

    /**
     * Results are not cleared here; setSAR overwrites the slots it reaches. If there are PERIOD
     * bars or fewer, nothing is computed.
     */
    public void setData(List<Double> mHighList, List<Double> mLowList ){
        mIsDown=false;
        mAF =AF_SET;
        this.mHighList = mHighList;
        this.mLowList = mLowList;
        // With PERIOD 4 and 10 bars, setSAR runs for i = 3 through 9.
        if(mHighList.size()>(PERIOD-1)){
            for (int i = PERIOD-1; i < mHighList.size(); i++) {
                setSAR(i);
            }
        }
    }

    public void insertNew(double newHigh,double newLow){
        mHighList.add(newHigh);
        mLowList.add(newLow);
    }

    public void updateNew(int addIndex,double newHigh,double newLow){
        mHighList.set(addIndex,newHigh);
        mLowList.set(addIndex,newLow);
    }

    /**
     * Builds bar i only from the state stored at i-1 and the prices of bar i-1, so the results up
     * to i-1 must already exist. Returns the stored value.
     */
    public double setSAR(int i){
        double mSar,mEP;
        // The first computed bar starts as rising: the value is the lowest low of the first PERIOD
        // bars, and the extreme is the highest high.
        if((i+1)==PERIOD){
            mSar = getPeriodMin(i);
            mEP = getPeriodMax(i);
        }else{
            mIsDown = mIsDownList.get(i-1);
            mAF = mAFList.get(i-1);
            double mPeriodHigh = getPeriodMax(i-1);
            double mPeriodLow = getPeriodMin(i-1);
            // With a previous value of 10, an extreme of 12 and a factor of 0.02, this gives 10 +
            // 0.02 * 2 = 10.04.
            mSar = mSARList.get(i-1)+ mAF *(mEPList.get(i-1)-mSARList.get(i-1));
            mEP = mEPList.get(i-1);
            if(mIsDown){//当前点为压- 比较最低点
                // When the previous high reaches the value, a falling trend flips to rising, and
                // both the value and the extreme become the lowest low of the PERIOD bars ending
                // at i-1.
                if(mSar <= mHighList.get(i-1)){
                    //相反反转
                    mAF =AF_SET;
                    mIsDown = false;
                    mSar = mPeriodLow;
                    mEP = mPeriodLow;//重置极點
                }else{
                    // A new lower low extends the extreme and raises the factor by AF_INC, capped
                    // at AF_MAX: 0.18 + 0.02 gives 0.20, and 0.20 then stays 0.20.
                    if(mEP > mLowList.get(i-1)){
                        mEP = mLowList.get(i-1);
                        mAF += AF_INC;
                        if(mAF > AF_MAX)
                            mAF = AF_MAX;
                    }//否则维持不变
                }
            }else{//当前点为升-比较最高点
                // Mirror of the falling case: a low at or below the value flips the trend to
                // falling, and the value and extreme are reset to the period high.
                if(mLowList.get(i-1) <= mSar){
                    //相反反转
                    mAF =AF_SET;
                    mIsDown = true;
                    mSar = mPeriodHigh;
                    mEP = mPeriodHigh;//重置极點
                }else{
                    if(mEP < mHighList.get(i-1)){
                        mEP = mHighList.get(i-1);
                        mAF += AF_INC;
                        if(mAF > AF_MAX)
                            mAF = AF_MAX;
                    }//否则维持不变
                }
            }
        }
        // Appends for a new slot and overwrites when recomputing, so repeated calls for the same
        // index do not grow the lists.
        if(i>=mSARList.size()){
            mSARList.add(mSar);
            mEPList.add(mEP);
            mIsDownList.add(mIsDown);
            mAFList.add(mAF);
        }else{
            mSARList.set(i,mSar);
            mEPList.set(i,mEP);
            mIsDownList.set(i,mIsDown);
            mAFList.set(i,mAF);
        }
        return mSar;
    }


    /**
     * Scans the PERIOD highs ending at the given index; an index below PERIOD-1 makes the start
     * negative and get throws.
     */
    private double getPeriodMax(int currentHighIndex){
        double max;
        max = mHighList.get(currentHighIndex);
        for(int i=currentHighIndex+1-PERIOD; i<=currentHighIndex;i++){
            if(max<mHighList.get(i)){
                max = mHighList.get(i);
            }
        }
        return max;
    }
    /**
     * Same scan over the lows for the minimum, with the same index requirement.
     */
    private double getPeriodMin(int currentLowIndex){
        double min;
        min = mLowList.get(currentLowIndex);
        for(int i=currentLowIndex+1-PERIOD; i<=currentLowIndex;i++){
            if(min>mLowList.get(i)){
                min = mLowList.get(i);
            }
        }
        return min;
    }
}
