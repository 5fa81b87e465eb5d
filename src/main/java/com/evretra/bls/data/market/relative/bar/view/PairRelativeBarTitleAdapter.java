/*
 * Renders the first column of the table: one row per item showing its symbol name. It takes the
 * same list as the content adapter, so rows match by position.
 */
package com.evretra.bls.data.market.relative.bar.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.PairRelativeValueBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class PairRelativeBarTitleAdapter extends ListDataAdapter<RecyclerView.ViewHolder, PairRelativeValueBean> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses its own row layout with a single text view, separate from the content row layout.
        return new ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.macrodata_item_pair_relative_first, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ContentHolder) holder).bindData(position);
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ContentHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item);
        }

        void bindData(int position) {
            // Only the symbol name is read here. The correlation values are drawn by
            // PairRelativeBarContentAdapter.
            PairRelativeValueBean bean = datas.get(position);
            textView.setText(bean.getSymbolName());
        }
    }
}
