/*
 * Configures the EMA screen on BaseLineSettingActivity. Its single list of line rows uses ten
 * colours and falls back to the EMA defaults from SciDefaultSettingUtil when nothing is stored.
 */
package com.evretra.bls.market.setting.view;

import android.content.Context;
import android.content.Intent;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciCbBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;

import java.util.List;

/**
 * 指标相关
 */
public class EmaSettingActivity extends BaseLineSettingActivity {
    /**
     * Starts this screen with the type used for loading and saving and the name used as the title.
     */
    public static void openSelf(Context context, Integer targetType, String targetName) {
        Intent intent = new Intent(context, EmaSettingActivity.class);
        intent.putExtra(TARGET_TYPE, targetType);
        intent.putExtra(TARGET_NAME, targetName);
        context.startActivity(intent);
    }

    @Override
    protected int[] getColors() {
        // Read once in initView and handed to the row adapter.
        return new int[]{
                R.color.sciColor1,
                R.color.sciColor2,
                R.color.sciColor3,
                R.color.sciColor4,
                R.color.sciColor5,
                R.color.sciColor6,
                R.color.sciColor7,
                R.color.sciColor8,
                R.color.sciColor9,
                R.color.sciColor10
        };
    }

    @Override
    protected List<SciCbBean> getDefaultSciList() {
        return SciDefaultSettingUtil.getEmaDefaultSciList();
    }
}
