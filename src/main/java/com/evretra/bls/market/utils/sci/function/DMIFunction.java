/*
 * Computes the DMI set (+DI, -DI, ADX and ADXR) from high, low and close lists. For each index,
 * setDMI runs four steps in a fixed order. setDMandTR stores smoothed +DM, -DM and true range in
 * mDMIModels, and setDI derives +DI and -DI from that entry. setADX turns the DIs into DX and
 * averages it, and setADXR pairs the current ADX with the one ADX_PERIOD bars back. Each step
 * reads results of earlier indexes, so indexes must be processed in increasing order from 0.
 * setData holds the caller's lists directly, and resetData clears the results but keeps the price
 * lists.
 */
package com.evretra.bls.market.utils.sci.function;

import com.evretra.bls.market.utils.sci.MovingAverage2;
import com.evretra.bls.market.utils.sci.function.entity.DMIModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 动向指标或趋向指标DMI:
 */
public class DMIFunction {

    /**
     * DI周期
     */
    private int DI_PERIOD;
    /**
     * ADX周期
     */
    private int ADX_PERIOD;
    /**
     * Holds the smoothed +DM, -DM and TR for each index; averaging reads earlier entries from
     * here.
     */
    private List<DMIModel> mDMIModels = new ArrayList<>();
    /**
     * PDI
     */
    List<Double> mPDIList = new ArrayList<>();
    /**
     * MDI
     */
    List<Double> mMDIList = new ArrayList<>();
    /**
     * ADX
     */
    List<Double> mADXList = new ArrayList<>();
    /**
     * ADXR
     */
    List<Double> mADXRList = new ArrayList<>();
    /**
     * ADX计算使用
     */
    private MovingAverage2 mADXAverage;
    /**
     * 高
     */
    List<Double> mHighList = new ArrayList<>();
    /**
     * 低
     */
    List<Double> mLowList = new ArrayList<>();
    /**
     * 收盘价
     */
    List<Double> mCloseList = new ArrayList<>();

    public DMIFunction(int diPeriod, int adxPeriod) {
        DI_PERIOD = diPeriod;
        ADX_PERIOD = adxPeriod;
        // This averager supplies the first ADX_PERIOD ADX values, before the Wilder recurrence in
        // averagingDX takes over.
        mADXAverage = new MovingAverage2(ADX_PERIOD);
    }

    public int getDI_PERIOD() {
        return DI_PERIOD;
    }


    public int getADX_PERIOD() {
        return ADX_PERIOD;
    }

    public List<Double> getPDIList() {
        return mPDIList;
    }

    public List<Double> getMDIList() {
        return mMDIList;
    }

    public List<Double> getADXList() {
        return mADXList;
    }


    public List<Double> getADXRList() {
        return mADXRList;
    }

    public void resetData() {
        mDMIModels.clear();
        mPDIList.clear();
        mMDIList.clear();
        mADXList.clear();
        mADXRList.clear();
        mADXAverage = new MovingAverage2(ADX_PERIOD);
    }

    /**
     * 插入新的数据
     */
    public void insertNew(double high, double low, double close) {
        mHighList.add(high);
        mLowList.add(low);
        mCloseList.add(close);
    }

    /**
     * 更新数据
     */
    public void updateNew(int index, double high, double low, double close) {
        mHighList.set(index, high);
        mLowList.set(index, low);
        mCloseList.set(index, close);
    }

    public void setData(List<Double> highList, List<Double> lowList, List<Double> closeList) {
        mHighList = highList;
        mLowList = lowList;
        mCloseList = closeList;
        for (int i = 0; i < closeList.size(); i++) {
            setDMI(i);
        }
    }

    /**
     * 设置DMI
     *
     * @return PDI、MDI、ADX、ADXR
     */
    public double[] setDMI(int i) {

        // This must run first, because setDI reads the entry this call stores at index i.
        setDMandTR(i);
        //求日方向线和日方向线

        double[] dis = setDI(i);
        //求趋向平均数

        double adx = setADX(i);

        double adxr = setADXR(i);

        return new double[]{dis[0], dis[1], adx, adxr};
    }

    /**
     * 设置PDM MDM TR
     */
    private void setDMandTR(int i) {
        DMIModel dmiModel = new DMIModel();
        double dmp = 0;
        double dmm = 0;
        // Index 0 has no previous bar, so its +DM, -DM and TR all stay 0.
        if ((i - 1) >= 0) {
            // 第一步，求出升和降方向
            // 1－1，求上升方向
            //上升方向=当日的最高价-前一日的最高价
            double abovePeriod;
            abovePeriod = mHighList.get(i) - mHighList.get(i - 1);
            // 1-2，求下降方向
            //下降方向=前一日最低价-今日最低价
            double belowPeroid;
            belowPeroid = mLowList.get(i - 1) - mLowList.get(i);
            // Negative moves count as 0. Example: a high that rises by 2 and a low that falls by 1
            // give +DM 2 and -DM 0; equal moves give 0 for both.
            if (abovePeriod < 0) {
                abovePeriod = 0;
            }
            if (belowPeroid < 0) {
                belowPeroid = 0;
            }
            //再比较上升方向与下降方向的上升位移与下降位移
            if (abovePeriod > belowPeroid) {
                //pDM=abovePeriod，mDM=0
                dmp = abovePeriod;
            } else if (abovePeriod < belowPeroid) {
                //pDM=0，mDM=belowPeriod
                dmm = belowPeroid;
            } else {
                // 上升方向与下降方向相等时，+DM与-DM都取0
                dmp = 0;
                dmm = 0;
            }
        }
        // 2.求出真实波幅TR，+DI和-DI
        //2-1 求出最大振幅，最大的振幅=当日的最高点-当日的最低点
        //第一部分：tem1=今日最高价-今日最低价；
        double maxAmplitude;
        double tr = 0;
        // Example: a high of 12, a low of 10 and a previous close of 9 give ranges 2, 3 and 1, so
        // TR is 3.
        if ((i - 1) >= 0) {
            maxAmplitude = Math.abs(mHighList.get(i) - mLowList.get(i));
            //第二部分：tem2=ABS（今日最高值-昨日收盘价）;
            double temp2 = Math.abs(mHighList.get(i) - mCloseList.get(i - 1));
            //第三部分tem3：ABS（今日最低-昨日收盘价）
            double temp3 = Math.abs(mLowList.get(i) - mCloseList.get(i - 1));
            //然后将这三部分中的最大值作为真实振幅值
            tr = Math.max(maxAmplitude, Math.max(temp2, temp3));
        }
        //两组数据
        dmiModel.fPDM = dmp;
        dmiModel.fMDM = dmm;
        dmiModel.fTR = tr;
        // The raw values are smoothed before storage, so from index DI_PERIOD on, mDMIModels holds
        // running sums rather than single-bar moves.
        DMIModel newDmiModel = averaging(i, dmiModel);
        //需要平均的数据
        if (i >= mDMIModels.size()) {
            mDMIModels.add(newDmiModel);
        } else {
            mDMIModels.set(i, newDmiModel);
        }
    }

    /**
     * 平滑处理计算，这里主体参照第一个值计算，但注意计算过程中不能标记固定下标
     *
     * @return 平滑后的PDM MDM TR
     */
    private DMIModel averaging(int i, DMIModel dmiModel) {
        double pdm;
        double mdm;
        double tr;
        DMIModel dmiModel1 = new DMIModel();
        //以DI_PERIOD周期为准，不足周期的不算
        if (i < DI_PERIOD) {
            // Before index DI_PERIOD the raw values are stored unchanged so they can be summed
            // once the period is complete.
            pdm = dmiModel.fPDM;
            mdm = dmiModel.fMDM;
            tr = dmiModel.fTR;
            dmiModel1.fPDM = pdm;
            dmiModel1.fMDM = mdm;
            dmiModel1.fTR = tr;
        } else if (i == DI_PERIOD) {
            double spdm = 0;
            double smdm = 0;
            double str = 0;
            // The seed sums the raw values from index 1 to DI_PERIOD and skips index 0, which has
            // no previous bar; with DI_PERIOD 14 that is 14 values, all read from entries already
            // stored.
            for (int n = 1; n < DI_PERIOD; n++) {
                spdm += mDMIModels.get(n).fPDM;
                smdm += mDMIModels.get(n).fMDM;
                str += mDMIModels.get(n).fTR;
            }
            spdm = spdm + dmiModel.fPDM;
            smdm = smdm + dmiModel.fMDM;
            str = str + dmiModel.fTR;
            pdm = spdm;
            mdm = smdm;
            tr = str;
            dmiModel1.fPDM = pdm;
            dmiModel1.fMDM = mdm;
            dmiModel1.fTR = tr;
        } else {
            // Wilder smoothing takes the previous sum, subtracts its 1/DI_PERIOD share and adds
            // today's value. Example with DI_PERIOD 14: a previous TR of 140 and today's TR of 5
            // give 140 - 10 + 5 = 135.
            dmiModel1.fPDM = mDMIModels.get(i - 1).fPDM - (mDMIModels.get(i - 1).fPDM / DI_PERIOD) + dmiModel.fPDM;
            dmiModel1.fMDM = mDMIModels.get(i - 1).fMDM - (mDMIModels.get(i - 1).fMDM / DI_PERIOD) + dmiModel.fMDM;
            dmiModel1.fTR = mDMIModels.get(i - 1).fTR - (mDMIModels.get(i - 1).fTR / DI_PERIOD) + dmiModel.fTR;
        }
        return dmiModel1;
    }

    /**
     * -DI和+DI
     *
     * @return +DI与-DI
     */
    private double[] setDI(int i) {
        DMIModel dmiModel = mDMIModels.get(i);
        double pDI = Float.NaN;
        double mDI = Float.NaN;
        // DI stays NaN before index DI_PERIOD, where the first summed entry appears.
        if (i >= DI_PERIOD && !Double.isNaN(dmiModel.fPDM)) {
            //-DI=MDM*100/TR;+DI=PDM*100/TR，限制在0到100之间
            pDI = Math.min(100, Math.max(0, dmiModel.fPDM * 100 / dmiModel.fTR));
            mDI = Math.min(100, Math.max(0, dmiModel.fMDM * 100 / dmiModel.fTR));
        }
        if (i >= mPDIList.size()) {
            mPDIList.add(pDI);
            mMDIList.add(mDI);
        } else {
            mPDIList.set(i, pDI);
            mMDIList.set(i, mDI);
        }
        return new double[]{pDI, mDI};
    }

    /**
     * ADX
     */
    private double setADX(int i) {
        double adx = 0;
        // ADX is NaN wherever +DI is NaN, which covers indexes below DI_PERIOD.
        if (Double.isNaN(mPDIList.get(i))) {
            adx = Float.NaN;
        } else {
            //DX=(ABS(+DI-(-DI))/(+DI+(-DI)))*100
            double DX = 0;
            // Example: +DI 30 and -DI 10 give DX = 20*100/40 = 50; when both DIs are 0, DX stays
            // 0.
            if ((mPDIList.get(i) + mMDIList.get(i)) != 0) {
                DX = ((Math.abs(mPDIList.get(i) - mMDIList.get(i)) * 100) / (mPDIList.get(i) + mMDIList.get(i)));
            }
            //ADX=(PRE(ADX)*(N-1)+DX)/N
            // 从η个交易日以后，当日指标值=(前1日指标值×(η－1)+当日指标值)÷η;
            if (i < DI_PERIOD + ADX_PERIOD) {
                // For indexes DI_PERIOD to DI_PERIOD+ADX_PERIOD-1 the averager supplies ADX, using
                // push for a new index and update when the index already has a result.
                if (i >= mADXList.size()) {
                    adx = mADXAverage.push(DX).getCurrent();
                } else {
                    adx = mADXAverage.update(DX).getCurrent();
                }
            } else {
                // After that window, ADX comes from the stored previous ADX and today's DX.
                adx = averagingDX(i, DX);
            }
        }
        if (i >= mADXList.size()) {
            mADXList.add(adx);
        } else {
            mADXList.set(i, adx);
        }
        return adx;
    }

    /**
     * 从η个交易日以后，当日指标值=(前1日指标值×(η－1)+当日指标值)÷η;
     */
    private double averagingDX(int i, double dxTr) {
        // Example with ADX_PERIOD 6: a previous ADX of 25 and a DX of 31 give (25*5 + 31)/6 = 26;
        // the result at i-1 must already be stored.
        return (mADXList.get(i - 1) * (ADX_PERIOD - 1) + dxTr) / ADX_PERIOD;
    }

    private double setADXR(int i) {
        double adxr = Float.NaN;
        // ADXR needs an ADX from ADX_PERIOD bars back and stays NaN while either ADX is NaN.
        // Example: an ADX of 30 now and 20 back give 25.
        if ((i - ADX_PERIOD) >= 0) {
            //ADXR=(当日ADX+前ADX_PERIOD日的ADX)÷2
            double dAdx = mADXList.get(i);
            double lAdx = mADXList.get(i - ADX_PERIOD);
            if (!Double.isNaN(dAdx) && !Double.isNaN(lAdx)) {
                adxr = (dAdx + lAdx) / 2.0f;
            }
        }
        if (i >= mADXRList.size()) {
            mADXRList.add(adxr);
        } else {
            mADXRList.set(i, adxr);
        }

        return adxr;
    }


}
