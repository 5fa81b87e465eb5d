/*
 * Screen built on BaseLineSettingActivity that supplies three line color resources and a default
 * list of SciCbBean rows from SciDefaultSettingUtil. openSelf launches it.
 */
package com.evretra.bls.market.setting.view;

import android.content.Context;
import android.content.Intent;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciCbBean;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;

import java.util.List;

public class MaSettingActivity extends BaseLineSettingActivity {
    
    /**
     * The extras use the keys TARGET_TYPE and TARGET_NAME, the same keys every other setting
     * screen here uses.
     */
    public static void openSelf(Context context, Integer targetType, String targetName){
        Intent intent=new Intent(context, MaSettingActivity.class);
        intent.putExtra("TARGET_TYPE", targetType);
        intent.putExtra("TARGET_NAME", targetName);
        context.startActivity(intent);
    }
    
    @Override
    protected int[] getColors() {
        return new int[]{R.color.sciColor1,R.color.sciColor2,R.color.sciColor3};
    }
    
    @Override
    protected List<SciCbBean> getDefaultSciList() {
        return SciDefaultSettingUtil.getMaDefaultSciList();
    }
}
