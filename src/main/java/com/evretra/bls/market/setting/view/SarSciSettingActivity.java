/*
 * Settings screen built on BaseSciSettingActivity that only answers its hooks. It supplies three
 * period labels from string resources, each bounded by 0 and 100, and a single line named BB with
 * one color. Its defaults come from SciDefaultSettingUtil.getSARDefaultModel(), and openself
 * launches it with TARGET_TYPE and TARGET_NAME extras.
 */
package com.evretra.bls.market.setting.view;

import android.content.Context;
import android.content.Intent;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciBaseSettingBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.galvenia.common.utils.BLResUtils;

public class SarSciSettingActivity extends BaseSciSettingActivity {
    
    public static void openself(Context context, Integer targetType, String targetName) {
        Intent intent = new Intent(context, SarSciSettingActivity.class);
        intent.putExtra("TARGET_TYPE", targetType);
        intent.putExtra("TARGET_NAME", targetName);
        context.startActivity(intent);
    }
    
    @Override
    protected String[] getPeriodNames() {
        return new String[]{BLResUtils.getString(R.string.market_k_compute_cycle),
                BLResUtils.getString(R.string.market_k_long_step),
                BLResUtils.getString(R.string.market_k_limit_value)};
    }
    
    @Override
    protected int[] getMins() {
        // Lower bound 0 for all three periods, where the MACD screen uses 2.
        return new int[]{0, 0, 0};
    }
    
    @Override
    protected int[] getMaxs() {
        return new int[]{100, 100, 100};
    }
    
    /**
     * One color, matching the single entry in getSciNames.
     */
    @Override
    protected int[] getSciCbColorIds() {
        return new int[]{R.color.sciColor1};
    }
    
    @Override
    protected int[] getSciPeriodColorIds() {
        // Empty array: this screen has no per-period colors.
        return new int[0];
    }
    
    @Override
    protected String[] getSciNames() {
        return new String[]{"BB"};
    }
    
    @Override
    protected SciBaseSettingBean getDefaultModel() {
        return SciDefaultSettingUtil.getSARDefaultModel();
    }
}
