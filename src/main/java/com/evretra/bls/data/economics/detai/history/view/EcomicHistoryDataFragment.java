/*
 * Shows economics chart rows as a table in a RecyclerView, filled either from the list given to
 * the constructor when the view is bound, or from later calls to refreshTable. The first refresh
 * creates the adapter and a reversed layout manager. Each later refresh swaps the adapter's list
 * and redraws every row. refreshTable reads recycleTable, so it needs bindView to have run first.
 */
package com.evretra.bls.data.economics.detai.history.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartBean;
import com.evretra.bls.data.economics.detai.detailchart.view.DetailTableAdapter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;

import java.util.List;

public class EcomicHistoryDataFragment extends BaseFragment {

    public List<EconomicsChartBean> beans;
    private RecyclerView recycleTable;

    public EcomicHistoryDataFragment() {
    }

    public EcomicHistoryDataFragment(List<EconomicsChartBean> beans) {
        this.beans = beans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_economic_detail_history;
    }

    @Override
    protected void bindView( Object o,  View view) {

        recycleTable = view.findViewById(R.id.recycle_table);
        // This is null when the no-argument constructor was used, so the table stays empty until
        // refreshTable is called from outside.
        if (beans != null) {
            refreshTable(beans);
        }
    }

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }

    private DetailTableAdapter adapter;

    public void refreshTable(List<EconomicsChartBean> beans) {
        // The table may be hidden in the layout until data arrives; showing it here means any
        // refresh makes the rows visible.
        if (recycleTable.getVisibility() == View.GONE) {
            recycleTable.setVisibility(View.VISIBLE);
        }
        // The adapter is set up only once. A later refresh keeps the same adapter and layout
        // manager and only needs notifyDataSetChanged, because the whole list is replaced.
        if (adapter == null) {
            adapter = new DetailTableAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setStackFromEnd(true);//列表再底部开始展示，反转后由上面开始展示
            linearLayoutManager.setReverseLayout(true);//列表翻转
            recycleTable.setLayoutManager(linearLayoutManager);
            recycleTable.setAdapter(adapter);
            adapter.setDatas(beans);
        } else {
            adapter.setDatas(beans);
            adapter.notifyDataSetChanged();
        }
    }
}
