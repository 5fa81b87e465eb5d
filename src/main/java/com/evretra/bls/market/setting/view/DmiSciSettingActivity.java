/*
 * Configures the DMI indicator screen with two period fields limited to 2–90 and 2–60. It has four
 * show/hide checkboxes for PDI, MDI, ADX and ADXR with their colours, and takes its defaults from
 * SciDefaultSettingUtil.
 */
package com.evretra.bls.market.setting.view;

import android.content.Context;
import android.content.Intent;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.galvenia.common.utils.BLResUtils;

/**
 * 指标相关
 */
public class DmiSciSettingActivity extends BaseSciSettingActivity {
    /**
     * Starts this screen with the type used for loading and saving and the name used as the title.
     */
    public static void openSelf(Context context, Integer targetType, String targetName) {
        Intent intent = new Intent(context, DmiSciSettingActivity.class);
        intent.putExtra(TARGET_TYPE, targetType);
        intent.putExtra(TARGET_NAME, targetName);
        context.startActivity(intent);
    }

    @Override
    protected int[] getSciPeriodColorIds() {
        // An empty array hides the period title.
        return new int[0];
    }

    @Override
    protected String[] getSciNames() {
        return new String[]{
                "PDI",
                "MDI",
                "ADX",
                "ADXR"
        };
    }

    @Override
    protected SciBaseSettingBean getDefaultModel() {
        return SciDefaultSettingUtil.getDMIDefaultModel();
    }

    @Override
    protected int[] getSciCbColorIds() {
        return new int[]{
                R.color.sciColor1, R.color.sciColor6, R.color.sciColor10, R.color.sciColor2
        };
    }

    @Override
    protected String[] getPeriodNames() {
        // Both period fields show the same label, so they are told apart only by position and
        // limits.
        return new String[]{
                BLResUtils.getString(R.string.market_k_average_cycle),
                BLResUtils.getString(R.string.market_k_average_cycle),
        };
    }

    @Override
    protected int[] getMins() {
        return new int[]{2, 2};
    }

    @Override
    protected int[] getMaxs() {
        return new int[]{90, 60};
    }
}
