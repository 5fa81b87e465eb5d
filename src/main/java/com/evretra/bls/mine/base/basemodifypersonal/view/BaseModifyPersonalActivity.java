/*
 * Base activity for the single-field profile edit screens. Subclasses supply the layout, presenter
 * and title, and this class passes them to the swipe-back base and builds the action bar. Closing
 * after a saved edit goes through the normal back-press path.
 */
package com.evretra.bls.mine.base.basemodifypersonal.view;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.ActionBar;

public abstract class BaseModifyPersonalActivity extends BaseSwipeBackActivity implements BaseModifyPersonalMVP.IView {
    protected abstract int getLayout();
    protected abstract BaseModifyPersonalMVP.IPresenter getPresenter();
    @Override
    protected int getLayoutId() {
        return getLayout();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String titleContext = getTitleContext();
        // An empty title skips the action bar entirely. A non-empty title needs the layout to
        // contain fl_actionbar, because that FrameLayout hosts the bar.
        if (!StringUtil.isEmpty(titleContext)) {
            new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                    .setTitle(titleContext)
                    .create();
        }
    }
    protected abstract String getTitleContext();

    @Override
    public void p2vFinish() {
        onBackPressed();
    }
}
