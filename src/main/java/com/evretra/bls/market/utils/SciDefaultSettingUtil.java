/*
 * Builds fresh default setting beans for each chart indicator and lists which indicator type
 * numbers belong to the main chart and which to the sub-chart. Each factory call returns new
 * objects, so a caller can edit its copy without changing later defaults. Several lists come from
 * Arrays.asList, which gives fixed-size lists: set works on them, but add and remove throw
 * UnsupportedOperationException.
 */
package com.evretra.bls.market.utils;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.RsiSettingBean;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.entity.SciCbBean;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SciDefaultSettingUtil {


    /**
     * Two periods but four show flags, so the flag list is not indexed by period here.
     */
    public static SciBaseSettingBean getDMIDefaultModel() {
        SciBaseSettingBean dmiModel = new SciBaseSettingBean();
        dmiModel.setPeriodList(Arrays.asList(14, 6));
        dmiModel.setShowSciList(Arrays.asList(true, true, true, true));
        return dmiModel;
    }

    public static SciBaseSettingBean getARBRDefaultModel() {
        SciBaseSettingBean arbrModel = new SciBaseSettingBean();
        // With a single argument, asList gives a one-element list holding 26.
        arbrModel.setPeriodList(Arrays.asList(26));
        arbrModel.setShowSciList(Arrays.asList(true, true));
        return arbrModel;
    }

    public static SciBaseSettingBean getBOLLDefaultModel() {
        SciBaseSettingBean bollModel = new SciBaseSettingBean();
        bollModel.setPeriodList(Arrays.asList(20, 2));
        bollModel.setShowSciList(Arrays.asList(true, true, true));
        return bollModel;
    }

    public static SciBaseSettingBean getSuperTrendDefaultModel() {
        // No show list is set here, and none in getATRDefaultModel either, so that field keeps
        // whatever SciBaseSettingBean gives a new instance.
        SciBaseSettingBean superTrendModel = new SciBaseSettingBean();
        superTrendModel.setPeriodList(Arrays.asList(10, 3));
        return superTrendModel;
    }


    public static SciBaseSettingBean getATRDefaultModel() {
        SciBaseSettingBean atrModel = new SciBaseSettingBean();
        atrModel.setPeriodList(Arrays.asList(14));
        return atrModel;
    }


    public static SciBaseSettingBean getCRDefaultModel() {
        SciBaseSettingBean crModel = new SciBaseSettingBean();
        crModel.setPeriodList(Arrays.asList(26));
        crModel.setShowSciList(Arrays.asList(true));
        // Besides its one period, CR carries four extra line entries, built with the same
        // constructor as the other indicators.
        crModel.setSciCbModels(Arrays.asList(new SciCbBean("MA1", true, 100, 0, 5),
                new SciCbBean("MA2", true, 100, 0, 10),
                new SciCbBean("MA3", true, 100, 0, 20),
                new SciCbBean("MA4", true, 100, 0, 60)
        ));
        return crModel;
    }


    public static SciBaseSettingBean getDMADefaultModel() {
        SciBaseSettingBean dmiModel = new SciBaseSettingBean();
        dmiModel.setPeriodList(Arrays.asList(10, 50));
        dmiModel.setShowSciList(Arrays.asList(true));
        // The period list holds two numbers while there is a single show flag and a single line
        // entry.
        dmiModel.setSciCbModels(Arrays.asList(new SciCbBean("DDDMA", true, 100, 2, 10)));
        return dmiModel;
    }


    public static SciBaseSettingBean getKDJDefaultModel() {
        SciBaseSettingBean kdjModel = new SciBaseSettingBean();
        kdjModel.setPeriodList(Arrays.asList(9, 3, 3));
        kdjModel.setShowSciList(Arrays.asList(true, true, true));
        // The three line labels are read from string resources on every call, so this and
        // getRSIDefaultModel need resources to be available when called.
        kdjModel.setSciCbModels(Arrays.asList(new SciCbBean(BLResUtils.getString(R.string.market_kline_upline), true, 100, 0, 80),
                new SciCbBean(BLResUtils.getString(R.string.market_kline_middleline), true, 100, 0, 50),
                new SciCbBean(BLResUtils.getString(R.string.market_kline_downline), true, 100, 0, 20)
        ));
        return kdjModel;
    }


    public static SciBaseSettingBean getMACDDefaultModel() {
        SciBaseSettingBean macdModel = new SciBaseSettingBean();
        macdModel.setPeriodList(Arrays.asList(12, 26, 9));
        macdModel.setShowSciList(Arrays.asList(true, true, true));
        return macdModel;
    }


    public static SciBaseSettingBean getSARDefaultModel() {
        SciBaseSettingBean sarModel = new SciBaseSettingBean();
        sarModel.setPeriodList(Arrays.asList(4, 2, 20));
        sarModel.setShowSciList(Arrays.asList(true));
        return sarModel;
    }


    public static RsiSettingBean getRSIDefaultModel() {
        // RSI uses its own bean type with two lists: the three series entries and the three
        // horizontal level lines. No period list is set.
        RsiSettingBean rsiModel = new RsiSettingBean();

        rsiModel.setSciCbModels(Arrays.asList(new SciCbBean("RSI1", true, 2000, 2, 6),
                new SciCbBean("RSI2", true, 2000, 2, 12),
                new SciCbBean("RSI3", true, 2000, 2, 24)
        ));
        rsiModel.setSciCbLineModels(Arrays.asList(
                new SciCbBean(BLResUtils.getString(R.string.market_kline_upline), true, 100, 0, 70),
                new SciCbBean(BLResUtils.getString(R.string.market_kline_middleline), true, 100, 0, 50),
                new SciCbBean(BLResUtils.getString(R.string.market_kline_downline), true, 100, 0, 30)
        ));
        return rsiModel;
    }


    /**
     * Returned as an ArrayList, so unlike the Arrays.asList models callers may add or remove
     * entries. The six entries differ only in name and final constructor argument.
     */
    public static List<SciCbBean> getEmaDefaultSciList() {
        List<SciCbBean> list = new ArrayList<>();
        SciCbBean sciModel1 = new SciCbBean("EMA1", true, 1000, 0, 5);
        SciCbBean sciModel2 = new SciCbBean("EMA2", true, 1000, 0, 10);
        SciCbBean sciModel3 = new SciCbBean("EMA3", true, 1000, 0, 20);
        SciCbBean sciModel4 = new SciCbBean("EMA4", true, 1000, 0, 60);
        SciCbBean sciModel5 = new SciCbBean("EMA5", true, 1000, 0, 120);
        SciCbBean sciModel6 = new SciCbBean("EMA6", true, 1000, 0, 250);
        list.add(sciModel1);
        list.add(sciModel2);
        list.add(sciModel3);
        list.add(sciModel4);
        list.add(sciModel5);
        list.add(sciModel6);
        return list;
    }


    /**
     * Same shape as the EMA list but with three entries and 2000 in place of 1000 for the third
     * argument.
     */
    public static List<SciCbBean> getMaDefaultSciList() {
        List<SciCbBean> list = new ArrayList<>();
        SciCbBean sciModel1 = new SciCbBean("MA1", true, 2000, 0, 5);
        SciCbBean sciModel2 = new SciCbBean("MA2", true, 2000, 0, 10);
        SciCbBean sciModel3 = new SciCbBean("MA3", true, 2000, 0, 20);
        list.add(sciModel1);
        list.add(sciModel2);
        list.add(sciModel3);
        return list;
    }


    /**
     * 主图指标
     */

    public static final List<Integer> MAIN_TARGET_TYPES = Arrays.asList(0, 1, 5, 6, 12);
    /**
     * 副图指标
     */
    public static final List<Integer> OTHER_TARGET_TYPES = Arrays.asList(2, 3, 4, 7, 8, 9, 10, 11);
}
