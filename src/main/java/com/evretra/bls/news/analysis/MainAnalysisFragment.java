/*
 * Configures a subclass of AnalysisMainFragment registered with the simple router under
 * MAIN_ANALYSIS_FRAGMENT: it supplies its own layout, a tab text size of 16, turns user input on
 * and attaches no presenter.
 */
package com.evretra.bls.news.analysis;

import android.os.Bundle;
import android.view.View;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

@SimpleRouterClassRegister(key = "MAIN_ANALYSIS_FRAGMENT", type = 1)
public class MainAnalysisFragment extends AnalysisMainFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mian_analysis;
    }

    @Override
    public int getTabTextSize() {
        return 16;
    }

    @Override
    public boolean isUserInputEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup, and ties the header to the view's lifecycle rather than
        // the fragment's.
        view.<CommonPageHeader>findViewById(R.id.toolbar).initAndAdapter(getViewLifecycleOwner());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }
}
