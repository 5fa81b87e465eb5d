/*
 * Keeps chart settings for the market screens, partly in the "SP_NAME_MARKET" preference group
 * through BLSpUtils and partly in static fields that last only for the process. Annotation
 * visibility and candle direction are read from and written to preferences on every call. The
 * indicator setting bean is stored as JSON but cached after the first read. The chart period and
 * main pattern are never persisted.
 */
package com.evretra.bls.market.utils;

import android.text.TextUtils;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.entity.TargetSettingBean;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketSpUtil {

    private static final String SP_NAME_MARKET = "SP_NAME_MARKET";

    private static final String KEY_MARKET_ANNOTAION_VISIBLE = "KEY_MARKET_ANNOTAION_VISIBLE";

    //记录当前图表的设置
    private static final String KEY_MARKET_SETTING = "KEY_MARKET_SETTING";

    /**
     * Held only in memory, as is mMainPattern, so after a process restart these go back to
     * MARKET_M15 and 0 whatever was set before.
     */
    private static MarketHistoryTypeDefine mTypeDefine = MarketHistoryTypeDefine.MARKET_M15;

    private static int mMainPattern;


    /**
     * Cache for getMarketRecord. Once it is set, either by updateMarketRecord or by the first
     * read, preferences are not read again during this process.
     */
    private static TargetSettingBean mSettingBean;

    //键值-k线是否反转
    private static final String KEY_MARKET_SETTING_REVERSION = "KEY_MARKET_SETTING_REVERSION";

    public static void updateMarketAnnotationVisible(boolean isVis){
        BLSpUtils.getInstance().putBoolean(SP_NAME_MARKET,KEY_MARKET_ANNOTAION_VISIBLE,isVis);
    }

    public static void updateMainPattern(int mainPattern){
        MarketSpUtil.mMainPattern = mainPattern;
    }

    public static int getMainPattern(){
        return mMainPattern;
    }

    public static void updateHistoryType(MarketHistoryTypeDefine typeDefine){
        MarketSpUtil.mTypeDefine = typeDefine;
    }

    public static MarketHistoryTypeDefine getHistoryType() {
        return mTypeDefine;
    }

    public static boolean getMarketAnnotationVisible(){
        // When nothing has been saved yet, annotations count as visible.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_MARKET,KEY_MARKET_ANNOTAION_VISIBLE,true);
    }

    public static void updateMarketRecord(TargetSettingBean settingBean){
        // The cache is set before the JSON write, so a later getMarketRecord returns this same
        // object without parsing.
        mSettingBean = settingBean;
        BLSpUtils.getInstance().putString(SP_NAME_MARKET,KEY_MARKET_SETTING, BLJsonUtils.toJson(settingBean));
    }

    public static TargetSettingBean getMarketRecord(){
        // Only the first call, or any call while the cache is still null, reads preferences. Later
        // calls return the cached bean.
        if(null == mSettingBean){
            String record = BLSpUtils.getInstance().getString(SP_NAME_MARKET,KEY_MARKET_SETTING,null);
            if (!TextUtils.isEmpty(record)) {
                mSettingBean = BLJsonUtils.fromJson(record, TargetSettingBean.class);
            } else {
                // Defaults are built only when no JSON is stored. They are cached but not written
                // back until updateMarketRecord is called.
                mSettingBean = new TargetSettingBean();
                // The main-chart list here equals SciDefaultSettingUtil.MAIN_TARGET_TYPES and the
                // sub-chart list equals OTHER_TARGET_TYPES. Together they cover 0 to 12 with no
                // overlap.
                List<Integer> mScList = new ArrayList<>();
                mScList.add(0);
                mScList.add(1);
                mScList.add(5);
                mScList.add(6);
                mScList.add(12);
                List<Integer> mTargetList = new ArrayList<>();
                mTargetList.add(2);
                mTargetList.add(3);
                mTargetList.add(4);
                mTargetList.add(7);
                mTargetList.add(8);
                mTargetList.add(9);
                mTargetList.add(10);
                mTargetList.add(11);
                // At first only type 2 is shown among the sub-chart types, and main-chart index 0
                // is selected.
                List<Integer> mShowTarget = new ArrayList<>();
                mShowTarget.add(2);
                mSettingBean.setMainTargetSet(mScList);
                mSettingBean.setShowMainTarget(0);
                mSettingBean.setOtherTargetSet(mTargetList);
                mSettingBean.setShowOtherTargetSet(mShowTarget);
            }
        }
        return mSettingBean;
    }


    public static int getCurrentReversion(){
        // When the key has never been written, the read defaults to 1.
        int  reversion=  BLSpUtils.getInstance().getInt(SP_NAME_MARKET,KEY_MARKET_SETTING_REVERSION,1);
        // Only 0, 1 and 2 pass through unchanged. A stored 7 or -1 falls out of the switch and is
        // returned as 1.
        switch (reversion){
            case 0:
                 return 0;
            case 1:
                return 1;
            case 2:
                return 2;
        }
        return 1;
    }
    //写入蜡烛方向到sp
    public  static void saveCurrentReversion(int v){
        // The value is stored without a range check. getCurrentReversion maps anything outside 0
        // to 2 back to 1.
        BLSpUtils.getInstance().putInt(SP_NAME_MARKET,KEY_MARKET_SETTING_REVERSION,v);

    }
}
