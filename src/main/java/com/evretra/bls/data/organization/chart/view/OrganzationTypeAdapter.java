/*
 * Lists indicator groups, each row showing the group's type title above a nested RecyclerView of
 * that group's indicators. The nested list uses a flexbox layout manager with items aligned to the
 * start, so indicator chips wrap onto new lines. Each bind gives the nested list a fresh
 * OrganizationChartAdapter over the group's values. Every nested adapter gets the same item
 * presenter, so a click in any group reaches that one presenter.
 */
package com.evretra.bls.data.organization.chart.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.OrganzationChartTypeBean;
import com.evretra.bls.data.entity.OrganzationChartValueBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

/**
 * 描述  : 图表指标-条目类型
 */

public class OrganzationTypeAdapter extends ListDataAdapter<RecyclerView.ViewHolder, OrganzationChartTypeBean> {
    /**
     * Never used here directly; it is passed on unchanged to each nested adapter.
     */
    private IItemPresenter<OrganzationChartValueBean> iPresenter;

    OrganzationTypeAdapter(IItemPresenter<OrganzationChartValueBean> iPresenter) {
        this.iPresenter = iPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.macrodata_item_organzation_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ContentHolder) holder).bindData(position);
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rv;

        ContentHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            rv = view.findViewById(R.id.rv);

            // The layout manager is set once per holder, because a recycled holder keeps its
            // RecyclerView; only the adapter changes on bind.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(view.getContext());
            manager.setAlignItems(AlignItems.FLEX_START);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            rv.setLayoutManager(manager);
        }

        void bindData(int position) {
            OrganzationChartTypeBean bean = datas.get(position);
            tvTitle.setText(bean.getType());
            // When the fragment calls notifyDataSetChanged, every visible row is rebound and its
            // inner adapter rebuilt, which is how checked colors refresh inside nested lists.
            OrganizationChartAdapter adapter = new OrganizationChartAdapter(iPresenter);
            //给recycleView.adapter设置指标数据
            adapter.setDatas(bean.getValues());
            rv.setAdapter(adapter);
        }
    }
}
