/*
 * RecyclerView adapter over the HelpBean list held by ListDataAdapter, where each bean's type
 * picks its row layout. Types 0 and 1 use two title layouts, and any other value uses a paragraph
 * layout. Both holder kinds only set one TextView from the bean's value.
 */
package com.evretra.bls.market.setting.helper.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.setting.helper.entity.HelpBean;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class MarketHelperAdapter extends ListDataAdapter<RecyclerView.ViewHolder,HelpBean> {
    @Override
    public int getItemViewType(int position) {
        // The bean's type is returned unchanged as the view type, so onCreateViewHolder switches
        // on the same numbers.
        return datas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 0:
                return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_html_title, parent, false));
            case 1:
                return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_html_title2, parent, false));
            default:
                // The default branch covers every type except 0 and 1; for example, type 2 gets
                // the paragraph layout.
                return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_html_p, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 0 and 1 both produce a TitleHolder, so the instanceof test is enough to route the
        // bind, and anything else is an ItemHolder.
        if (holder instanceof TitleHolder)
            ((TitleHolder)holder).bindDate(position);
        else
            ((ItemHolder)holder).bindDate(position);
    }

    class TitleHolder extends RecyclerView.ViewHolder{
        TextView textView;
        TitleHolder(View itemView) {
            super(itemView);
            bindView(this,itemView);
        }

        protected void bindView(Object viewHost, View root) {
            textView = root.findViewById(R.id.text_view);
        }

        /**
         * Reads the adapter's datas by position at bind time, which works because the holder is an
         * inner class.
         */
        void bindDate(int pos){
            textView.setText(datas.get(pos).getValue());
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder{
        TextView textView;
        protected void bindView(Object viewHost, View root) {
            textView = root.findViewById(R.id.text_view);
        }

        public ItemHolder(View itemView) {
            super(itemView);
            bindView(this,itemView);
        }

        void bindDate(int pos){
            textView.setText(datas.get(pos).getValue());
        }
    }
}
