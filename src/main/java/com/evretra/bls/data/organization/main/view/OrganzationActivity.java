/*
 * Hosts one OrganizationFragment below an action bar whose title comes from a string resource. The
 * tab given to openSelf travels in the intent extra "action_tag" into OrganizationFragment.create.
 */
package com.evretra.bls.data.organization.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.ActionBar;
import com.galvenia.common.utils.BLResUtils;

public class OrganzationActivity extends BaseActivity{
   public static void openSelf(Activity context, int tab){
        Intent intent = new Intent(context,OrganzationActivity.class);
        intent.putExtra("action_tag",tab);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
       return R.layout.macrodata_activity_organization;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar)).setTitle(BLResUtils.getString(R.string.macrodata_data_organization)).create();
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second one in v_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.v_content,OrganizationFragment.create(getIntent().getIntExtra("action_tag",0))).commit();
        }
    }

    @Override
    public IBasePresenter attachPresenter() {
       // The activity has no presenter of its own; the fragment supplies one.
       return null;
    }
}
