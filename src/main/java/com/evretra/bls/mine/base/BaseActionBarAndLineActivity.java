/*
 * Base screen that passes its superclass's layout and presenter hooks to abstract methods and,
 * after super.onCreate, builds an ActionBar in the fl_actionbar view titled by getTitleContext().
 */
package com.evretra.bls.mine.base;

import android.os.Bundle;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.ActionBar;

public abstract class BaseActionBarAndLineActivity extends BaseSwipeBackActivity {


    protected abstract IBasePresenter getPresenter();

    /**
     * 获取标题
     */
    protected abstract String getTitleContext();

    protected abstract int getLayout();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so the view lookup sees whatever the superclass has set up
        // by then.
        new ActionBar.Builder(this,findViewById(R.id.fl_actionbar))
                .setTitle(getTitleContext())
                .create();
    }

    @Override
    protected int getLayoutId() {
        return getLayout();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return getPresenter();
    }
}
