/*
 * Configures the CR indicator screen with the CR show/hide checkbox, a computation period limited
 * to 2–100 and four coloured per-line rows below, with defaults from SciDefaultSettingUtil.
 */
package com.evretra.bls.market.setting.view;

import android.content.Context;
import android.content.Intent;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.galvenia.common.utils.BLResUtils;

/**
 * CR 指标设置
 * 1, CR
 * 4, CR的MA1-CR的MA4
 */
public class CrSciSettingActivity extends BaseSciSettingActivity {

    /**
     * Starts this screen; the type extra drives loading and saving, and the name extra sets the
     * title.
     */
    public static void openSelf(Context context, Integer targetType, String targetName) {
        Intent intent = new Intent(context, CrSciSettingActivity.class);
        intent.putExtra(TARGET_TYPE, targetType);
        intent.putExtra(TARGET_NAME, targetName);
        context.startActivity(intent);
    }


    @Override
    protected String[] getPeriodNames() {
        // Names are passed to the period adapter in the same order as the stored periods.
        return new String[]{
                BLResUtils.getString(R.string.market_k_compute_cycle),
                BLResUtils.getString(R.string.market_k_average_cycle)
        };
    }

    @Override
    protected int[] getMins() {
        return new int[]{2};
    }

    @Override
    protected int[] getMaxs() {
        return new int[]{100};
    }

    @Override
    protected int[] getSciCbColorIds() {
        return new int[]{R.color.sciColor1};
    }

    @Override
    protected String[] getSciNames() {
        return new String[]{"CR"};
    }

    @Override
    protected SciBaseSettingBean getDefaultModel() {
        return SciDefaultSettingUtil.getCRDefaultModel();
    }

    @Override
    protected int[] getSciPeriodColorIds() {
        // Four colours, one for each per-line row; a non-empty array keeps the period title
        // visible.
        return new int[]{
                R.color.sciColor6, R.color.sciColor10, R.color.sciColor2, R.color.sciColor5
        };
    }
}
