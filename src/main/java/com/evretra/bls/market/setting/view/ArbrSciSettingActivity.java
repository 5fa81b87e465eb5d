/*
 * Configures the ARBR indicator screen through the hooks of BaseSciSettingActivity. It has one
 * computation period limited to 2–120 and two show/hide checkboxes for AR and BR with their
 * colours, and it takes its defaults from SciDefaultSettingUtil.
 */
package com.evretra.bls.market.setting.view;

import android.content.Context;
import android.content.Intent;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.galvenia.common.utils.BLResUtils;

/**
 * ARBR 指标设置
 */
public class ArbrSciSettingActivity extends BaseSciSettingActivity {

    /**
     * Starts this screen; the type extra selects what the presenter loads and saves, and the name
     * extra becomes the action bar title.
     */
    public static void openSelf(Context context, Integer targetType, String targetName) {
        Intent intent = new Intent(context, ArbrSciSettingActivity.class);
        intent.putExtra(TARGET_TYPE, targetType);
        intent.putExtra(TARGET_NAME, targetName);
        context.startActivity(intent);
    }

    @Override
    protected String[] getPeriodNames() {
        return new String[]{BLResUtils.getString(R.string.market_k_compute_cycle)};
    }

    @Override
    protected int[] getMins() {
        return new int[]{2};
    }

    @Override
    protected int[] getMaxs() {
        return new int[]{120};
    }

    @Override
    protected int[] getSciCbColorIds() {
        return new int[]{R.color.sciColor1, R.color.sciColor2};
    }

    @Override
    protected String[] getSciNames() {
        return new String[]{"AR", "BR"};
    }

    @Override
    protected SciBaseSettingBean getDefaultModel() {
        return SciDefaultSettingUtil.getARBRDefaultModel();
    }

    /**
     * An empty array makes setUiData hide the period title.
     */
    @Override
    protected int[] getSciPeriodColorIds() {
        return new int[0];
    }
}
