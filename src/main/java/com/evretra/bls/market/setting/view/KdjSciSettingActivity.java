/*
 * Configures the KDJ indicator screen with a computation period limited to 2–90 and two averaging
 * periods limited to 2–30. It has K, D and J show/hide checkboxes and takes its defaults from
 * SciDefaultSettingUtil. It also relabels the period title as the guide-line setting.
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
public class KdjSciSettingActivity extends BaseSciSettingActivity {

    /**
     * Starts this screen with the type used for loading and saving and the name used as the title.
     */
    public static void openSelf(Context context, Integer targetType, String targetName) {
        Intent intent = new Intent(context, KdjSciSettingActivity.class);
        intent.putExtra(TARGET_TYPE, targetType);
        intent.putExtra(TARGET_NAME, targetName);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // The new text is set after the base setup; setUiData later changes only the title's
        // visibility, not its text.
        tvPeriodTitle.setText(BLResUtils.getString(R.string.market_k_guide_line_set));
    }

    @Override
    protected String[] getPeriodNames() {
        return new String[]{
                BLResUtils.getString(R.string.market_k_compute_cycle),
                BLResUtils.getString(R.string.market_k_average_cycle),
                BLResUtils.getString(R.string.market_k_average_cycle),
        };
    }

    @Override
    protected int[] getMins() {
        return new int[]{2, 2, 2};
    }

    @Override
    protected int[] getMaxs() {
        return new int[]{90, 30, 30};
    }

    @Override
    protected int[] getSciCbColorIds() {
        return new int[]{
                R.color.sciColor1, R.color.sciColor2, R.color.sciColor3};
    }

    @Override
    protected String[] getSciNames() {
        return new String[]{
                "K",
                "D",
                "J"
        };
    }

    @Override
    protected SciBaseSettingBean getDefaultModel() {
        return SciDefaultSettingUtil.getKDJDefaultModel();
    }

    @Override
    protected int[] getSciPeriodColorIds() {
        // Three entries make the array non-empty, so the period title stays visible.
        return new int[]{0, 0, 0};
    }


}
