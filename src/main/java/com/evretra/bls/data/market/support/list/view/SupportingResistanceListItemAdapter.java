/*
 * Inner adapter that shows one symbol's label/value items in the two-column grid set up by the
 * outer adapter. Each item shows its name and formatted value, and its root alignment depends on
 * which column it falls in.
 */
package com.evretra.bls.data.market.support.list.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.SupportListItemBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class SupportingResistanceListItemAdapter extends ListDataAdapter<RecyclerView.ViewHolder, SupportListItemBean> {
    private int maxNumLenth;

    public void setMaxNumLenth(int maxNumLenth) {
        this.maxNumLenth = maxNumLenth;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_support_resistance_list_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bindData(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvValue;
        LinearLayout vRoot;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_des);
            tvValue = itemView.findViewById(R.id.tv_value);
            vRoot=itemView.findViewById(R.id.v_root);
        }
        /**
         * Even positions fall in the left column of the two-span grid and odd positions in the
         * right. With the presenter's S/R order, supports sit left and resistances right, and a
         * trailing P or X at an even position sits left.
         */
        public void bindData(int position) {
            SupportListItemBean bean = datas.get(position);

            tvTitle.setText(bean.getName());
            tvValue.setText(bean.getValue());

            // left column aligns to start, right column to end
            if (position % 2 == 0) {
                vRoot.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }else {
                vRoot.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
        }

    }
}
