/*
 * Outer RecyclerView adapter where each position is one symbol row. A row shows its title and a
 * nested two-column grid of label/value items from SupportingResistanceListItemAdapter. The value
 * set through setMaxLenth is forwarded to each nested adapter at bind time, so it must be set
 * before rows are bound.
 */
package com.evretra.bls.data.market.support.list.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.SupportListBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class SupportingResistanceListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, SupportListBean> {

    /**
     * Longest value length across all rows, as computed by the presenter; 0 until setMaxLenth is
     * called.
     */
    private int maxLenth;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_support_resistance_list, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bindData(position);
    }


    public void setMaxLenth(int maxLenth) {
        this.maxLenth = maxLenth;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rv;
        View vBottom;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rv = itemView.findViewById(R.id.rv);
            vBottom = itemView.findViewById(R.id.v_bottom);
            // Two spans put each S item on the left and its R item on the right, matching the pair
            // order the presenter builds.
            rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));

        }

        public void bindData(int position) {
            // The bottom divider is hidden only for the last row.
            vBottom.setVisibility(position == (datas.size() - 1) ? View.GONE : View.VISIBLE);
            SupportListBean bean = datas.get(position);
            tvTitle.setText(bean.getName());

            // A new nested adapter is made on each bind, so a recycled holder never keeps the
            // previous row's items.
            SupportingResistanceListItemAdapter adapter = new SupportingResistanceListItemAdapter();
            adapter.setDatas(bean.getList());
            adapter.setMaxNumLenth(maxLenth);
            rv.setAdapter(adapter);
        }

    }
}
