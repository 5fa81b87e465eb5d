/*
 * Runs a subclass's onLazyLoad on the first resume of each view, and calls statistics with 0 on
 * every resume and 1 on every pause.
 */
package com.evretra.bls.uilib.base;

import com.evretra.commonlib.utils.LogUtil;

public abstract class BaseLazyFragment extends BaseFragment {

    protected boolean isLoaded=false;

    @Override
    public void onResume() {
        super.onResume();
        statistics(0);
        if (!isLoaded) {
            onLazyLoad();
            LogUtil.d(BaseFragment.TAG, "lazyInit:!!!!!!!");
            isLoaded = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        statistics(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here so that a recreated view loads again on its first resume.
        isLoaded = false;
    }

    protected void onLazyLoad() {
    }
}
