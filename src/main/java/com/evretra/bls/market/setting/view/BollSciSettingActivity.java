/*
 * Configures the BOLL indicator screen with two period fields: a computation period limited to
 * 2–120 and a deviation value limited to 0–100. It has three show/hide checkboxes for MID, UPPER
 * and LOWER, and takes its defaults from SciDefaultSettingUtil.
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
public class BollSciSettingActivity extends BaseSciSettingActivity {
    /**
     * Starts this screen with the target type used for loading and saving and the name shown as
     * the title.
     */
    public static void openSelf(Context context, Integer targetType, String targetName) {
        Intent intent = new Intent(context, BollSciSettingActivity.class);
        intent.putExtra(TARGET_TYPE, targetType);
        intent.putExtra(TARGET_NAME, targetName);
        context.startActivity(intent);
    }


    @Override
    protected String[] getPeriodNames() {
        return new String[]{
                BLResUtils.getString(R.string.market_k_compute_cycle),
                BLResUtils.getString(R.string.market_indicator_boll_deviations),
        };
    }

    @Override
    protected int[] getMins() {
        // Limits are read by index alongside the period names and the stored period list, so all
        // three must stay in the same order.
        return new int[]{2, 0};
    }

    @Override
    protected int[] getMaxs() {
        return new int[]{120, 100};
    }

    @Override
    protected int[] getSciCbColorIds() {
        return new int[]{R.color.sciColor2,
                R.color.sciColor1,
                R.color.sciColor3
        };
    }

    @Override
    protected String[] getSciNames() {
        return new String[]{
                "MID",
                "UPPER",
                "LOWER"
        };
    }

    @Override
    protected SciBaseSettingBean getDefaultModel() {
        return SciDefaultSettingUtil.getBOLLDefaultModel();
    }

    @Override
    protected int[] getSciPeriodColorIds() {
        return new int[0];
    }
}
