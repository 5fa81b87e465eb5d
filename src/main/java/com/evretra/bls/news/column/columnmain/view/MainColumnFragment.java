/*
 * Reuses ColumnMainFragment's list, presenter and loading flow, but inflates a layout that also
 * holds a page header. After the parent has found its views, the header is initialized with the
 * fragment's view lifecycle owner.
 */
package com.evretra.bls.news.column.columnmain.view;

import android.os.Bundle;
import android.view.View;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

/**
 * @purpose: 栏目列表
 */
@SimpleRouterClassRegister(key = "MAIN_COLUMNS_FRAGMENT", type = 1)
public class MainColumnFragment
    extends ColumnMainFragment {

  @Override protected int getLayoutId() {
    return R.layout.fragment_main_column;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    CommonPageHeader toolbar = view.findViewById(R.id.toolbar);
    toolbar.initAndAdapter(getViewLifecycleOwner());
  }
}
