/*
 * Hosts the category grid and is registered with the router under its key. bindView finds the
 * RecyclerView. On lazy load, initView sets up a three-column grid, a spacing decoration and the
 * adapter, then initData asks the presenter for categories, which come straight back through
 * p2vSetCategoryData into the adapter. Tile taps go from the adapter through the presenter to
 * p2vOpenDetail, which hands the bean to MacroDataHelper.
 */
package com.evretra.bls.data.category.view;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.category.adapter.DataCategoryAdapter;
import com.evretra.bls.data.category.interfaces.DataCategoryMVP;
import com.evretra.bls.data.category.presenter.DataCategoryPresenter;
import com.evretra.bls.data.utils.MacroDataHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;
import com.evretra.bls.uilib.widget.RecycleViewSpaceDecoration;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.List;

@SimpleRouterClassRegister(type = 1, key = "DATA_CATEGORY_FRAGMENT")
public class DataCategoryFragment extends StatisticsBaseLazyFragment implements DataCategoryMVP.IView {


    RecyclerView recyclerView;
    /**
     * Created when the fragment is constructed, with the fragment as its view, so attachPresenter
     * can return it before any layout exists.
     */
    private final DataCategoryMVP.IPresenter iPresenter = new DataCategoryPresenter(this);
    DataCategoryAdapter adapter;

    @Override
    protected void bindView(@Nullable Object bundle, View contentView) {
        recyclerView = contentView.findViewById(R.id.recycle_view_macro_category);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_category;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    /**
     * initView must run before initData: the model answers synchronously into p2vSetCategoryData,
     * which calls adapter.setData, and adapter is only set in initView.
     */
    @Override
    protected void onLazyLoad() {
        initView();
        initData();
    }

    private void initView() {
        //每行3个格子
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        //Item间的间隙
        recyclerView.addItemDecoration(new RecycleViewSpaceDecoration(
                ScreenUtil.dp2px(-4),
                ScreenUtil.dp2px(-4),
                ScreenUtil.dp2px(-4),
                ScreenUtil.dp2px(-4)
        ));
        // The adapter gets the presenter so its tiles can report taps through v2pOnClickItem.
        adapter = new DataCategoryAdapter(iPresenter);
        recyclerView.setAdapter(adapter);

    }


    private void initData() {
        iPresenter.v2pGetCategories();
    }


    @Override
    public void p2vOpenDetail(ImportantDataBean bean) {
        MacroDataHelper.getInstance().selectCategory(getActivity(), bean);

    }

    @Override
    public void p2vSetCategoryData(List data) {
        // The raw list is passed to setData, which keeps the reference and refreshes the grid.
        adapter.setData(data);
    }
}
