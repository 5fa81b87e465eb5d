/*
 * Shows the same category grid as DataCategoryFragment, with its own layout and router key, and
 * adds a page header toolbar.
 */
package com.evretra.bls.data.category.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

@SimpleRouterClassRegister(type = 1, key = "MAIN_DATA_FRAGMENT")
public class MainDataFragment extends DataCategoryFragment {
    @Override
    protected int getLayoutId() {
        // This layout must still contain recycle_view_macro_category, because the inherited
        // bindView looks that id up.
        return R.layout.macrodata_fragment_main_data;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonPageHeader toolbar = view.findViewById(R.id.toolbar);
        // Uses the view's lifecycle owner, which exists only while the fragment has a view, so the
        // toolbar is set up here once the view has been created.
        toolbar.initAndAdapter(getViewLifecycleOwner());
    }
}
