/*
 * Configures the DMA indicator screen with a short period limited to 2–60 and a long period
 * limited to 2–250. It has one show/hide checkbox for DDD and one coloured per-line row, and takes
 * its defaults from SciDefaultSettingUtil.
 */
package com.evretra.bls.market.setting.view;

import android.content.Context;
import android.content.Intent;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.galvenia.common.utils.BLResUtils;

/**
 * DMA 指标设置
 */
public class DmaSciSettingActivity extends BaseSciSettingActivity {
    /**
     * Starts this screen with the type used for loading and saving and the name used as the title.
     */
    public static void openSelf(Context context, Integer targetType, String targetName) {
        Intent intent = new Intent(context, DmaSciSettingActivity.class);
        intent.putExtra(TARGET_TYPE, targetType);
        intent.putExtra(TARGET_NAME, targetName);
        context.startActivity(intent);
    }


    @Override
    protected int[] getSciPeriodColorIds() {
        // A single colour keeps the period title visible in setUiData.
        return new int[]{
                R.color.sciColor2
        };
    }

    @Override
    protected String[] getSciNames() {
        return new String[]{"DDD"};
    }

    @Override
    protected int[] getSciCbColorIds() {
        return new int[]{
                R.color.sciColor1};
    }


    @Override
    protected String[] getPeriodNames() {
        return new String[]{
                BLResUtils.getString(R.string.market_k_short_cycle),
                BLResUtils.getString(R.string.market_k_long_cycle),
        };
    }

    @Override
    protected int[] getMins() {
        // Index 0 bounds the short period and index 1 the long one, in the order of
        // getPeriodNames.
        return new int[]{2, 2};
    }

    @Override
    protected int[] getMaxs() {
        return new int[]{60, 250};
    }

    @Override
    protected SciBaseSettingBean getDefaultModel() {
        return SciDefaultSettingUtil.getDMADefaultModel();
    }


}
