/*
 * Turns a list of EconomicDataBean rows into ContentHolder views for a RecyclerView. The rows live
 * in the datas list inherited from ListDataAdapter, and every holder is given the same presenter
 * so a row can pass its interactions back to it.
 */
package com.evretra.bls.data.economics.state.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.economics.add.main.view.ContentHolder;
import com.evretra.bls.data.economics.state.interfaces.StateMVP;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class MacroEconomicsStateListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, EconomicDataBean> {

    private StateMVP.IPresenter iPresenter;

    MacroEconomicsStateListAdapter(StateMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder is built from the same item layout and receives the presenter that was
        // passed to the constructor.
        return new ContentHolder(iPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_economics_detail, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ContentHolder instances. The
     * second argument to bindData is true for every row except the last one; for example, with 3
     * rows, positions 0 and 1 pass true and position 2 passes false.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ContentHolder) holder).bindData(datas.get(position), position != datas.size() - 1);
    }
}
