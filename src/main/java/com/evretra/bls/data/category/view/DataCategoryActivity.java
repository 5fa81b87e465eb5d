/*
 * Hosts DataCategoryFragment inside the fl_context container, under an ActionBar built into
 * fl_actionbar. The activity has no presenter and no data logic of its own. It is registered with
 * the simple router under the key DATA_CATEGORY_ACTIVITY.
 */
package com.evretra.bls.data.category.view;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

/**
 * 数据分类页: the data-centre category grid (DataCategoryFragment) as a screen of its own, under
 * an action bar. Opened through PageJumpUtil.startDataActivity (shortcut menu, JumpUtils).
 */
@SimpleRouterClassRegister(key = "DATA_CATEGORY_ACTIVITY", type = 0)
public class DataCategoryActivity extends BaseActivity implements IBaseView {

    @Override
    protected int getLayoutId() {
        // This layout must provide both fl_actionbar and fl_context, since onCreate looks up both
        // ids.
        return R.layout.macrodata_activity_bank_rate;
    }

    @Override
    public IBasePresenter attachPresenter() {
        // The grid's presenter belongs to DataCategoryFragment.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is cast to FrameLayout, so fl_actionbar must be a FrameLayout or this throws
        // ClassCastException.
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(R.string.news_data)
                .create();
        // On recreation the fragment manager restores the earlier fragment itself; adding another
        // here would stack a second grid over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_context, new DataCategoryFragment())
                    .commit();
        }
    }
}
