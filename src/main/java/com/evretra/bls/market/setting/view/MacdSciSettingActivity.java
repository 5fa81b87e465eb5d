/*
 * Settings screen built on BaseSciSettingActivity that only answers its hooks. It supplies three
 * period labels from string resources, bounds of 2 and 2000 for each period, and three lines named
 * DIF, DEA and MACD with their colors. It supplies no period colors, and its defaults come from
 * SciDefaultSettingUtil.getMACDDefaultModel(). openSelf launches it with TARGET_TYPE and
 * TARGET_NAME extras.
 */
package com.evretra.bls.market.setting.view;

import android.content.Context;
import android.content.Intent;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.galvenia.common.utils.BLResUtils;

public class MacdSciSettingActivity extends BaseSciSettingActivity {
    
    public static void openSelf(Context context,Integer targetType,String targetName){
        Intent intent=new Intent(context, MacdSciSettingActivity.class);
        intent.putExtra("TARGET_TYPE",targetType);
        intent.putExtra("TARGET_NAME",targetName);
        context.startActivity(intent);
    }
    @Override
    protected String[] getPeriodNames() {
        return new String[]{BLResUtils.getString(R.string.market_k_short_cycle),BLResUtils.getString(R.string.market_k_long_cycle),BLResUtils.getString(R.string.market_k_average_cycle)};
    }
    
    @Override
    protected int[] getMins() {
        // Paired with getMaxs below, each of the three periods gets a lower bound of 2 and an
        // upper bound of 2000, so values such as 1 or 2001 fall outside.
        return new int[]{2,2,2};
    }
    
    @Override
    protected int[] getMaxs() {
        return new int[]{2000,2000,2000};
    }
    
    @Override
    protected int[] getSciCbColorIds() {
        return new int[]{R.color.sciColor1,R.color.sciColor2,R.color.sciColor3};
    }
    
    @Override
    protected int[] getSciPeriodColorIds() {
        // Empty array: this screen gives per-line colors only, none per period.
        return new int[0];
    }
    
    @Override
    protected String[] getSciNames() {
        return new String[]{"DIF","DEA","MACD"};
    }
    
    @Override
    protected SciBaseSettingBean getDefaultModel() {
        return SciDefaultSettingUtil.getMACDDefaultModel();
    }
}
