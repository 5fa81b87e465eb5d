/*
 * RecyclerView adapter that renders each string in the inherited datas list as a one-line row and
 * reports a clicked row's position to the data-market presenter.
 */
package com.evretra.bls.data.market.main.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.market.main.interfaces.DataMarketMVP;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class MarcoMarketListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, String> {
    private final DataMarketMVP.IPresenter iPresenter;


    MarcoMarketListAdapter(DataMarketMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.macrodata_item_market_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bindData(position);
    }

    class Holder extends RecyclerView.ViewHolder {
        private int position;

        TextView tvItem;

        Holder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item_market_name);
            // The lambda reads the position field when the click happens, so a recycled holder
            // reports the row it was last bound to, not the row it was created for.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(position));
        }

        void bindData(int pos) {
            this.position = pos;

            // datas is inherited from ListDataAdapter and is indexed by the position just stored.
            tvItem.setText(datas.get(position));
        }
    }


}
