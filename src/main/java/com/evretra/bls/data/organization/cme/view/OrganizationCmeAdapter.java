/*
 * Renders each TableBean as a block with a name label and a nested vertical list. Every bind
 * builds a new PositionReportTableContentAdapter with the current type and gives it the bean's
 * rows. The type is read at bind time, so setType affects only blocks bound after the call.
 */
package com.evretra.bls.data.organization.cme.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.cme.entity.TableBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class OrganizationCmeAdapter extends ListDataAdapter<OrganizationCmeAdapter.ContentHolder, TableBean> {

    /**
     * Stays 0 until setType is called.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public OrganizationCmeAdapter.ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrganizationCmeAdapter.ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_organization_cme, parent, false));
    }

    @Override
    public void onBindViewHolder(OrganizationCmeAdapter.ContentHolder holder, int position) {
        holder.bindData(position);
    }

    class ContentHolder extends RecyclerView.ViewHolder {

        TextView tvType;
        RecyclerView rvList;

        protected void bindView(View view) {
            this.tvType = view.findViewById(R.id.tv_type);
            this.rvList = view.findViewById(R.id.rv_list);
        }

        ContentHolder(View itemView) {
            super(itemView);
            bindView(itemView);
            // The layout manager is set once per holder, while the nested adapter is replaced on
            // every bind.
            rvList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }


        void bindData(int position) {
            // datas is the list held by ListDataAdapter.
            TableBean tableBean = datas.get(position);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvList.getLayoutParams();
            // The nested list's weight equals the cell count of the first row, so a first row of 4
            // cells gives weight 4. An empty row list throws here.
            layoutParams.weight = tableBean.getList().get(0).size();
            tvType.setText(tableBean.getName());
            PositionReportTableContentAdapter adapter = new PositionReportTableContentAdapter(type);
            adapter.setChildAdapter();
            adapter.setDatas(tableBean.getList());
            rvList.setAdapter(adapter);
        }
    }
}
