/*
 * Adapter for the selected-indicators list, filled from the inherited datas list. getItemViewType
 * returns mItemViewType for every position. onCreateViewHolder inflates the add layout into an
 * AddHolder for view type 0, and the detail layout into a ContentHolder for any other type. Only
 * ContentHolder rows are bound with data. Both holder kinds send their taps to the same presenter
 * that the fragment passes in.
 */
package com.evretra.bls.data.economics.add.main.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.economics.add.main.interfaces.OptionalMVP;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

/**
 * 宏观经济数据集adapter
 */
public class MacroEconomicsDetailAdapter extends ListDataAdapter<RecyclerView.ViewHolder, EconomicDataBean> {

    /**
     * A single view type shared by all positions; 1 selects ContentHolder in onCreateViewHolder.
     */
    private int mItemViewType = 1;
    private OptionalMVP.IPresenter iPresenter;

    MacroEconomicsDetailAdapter(OptionalMVP.IPresenter presenter) {
        super();
        this.iPresenter = presenter;
    }


    @Override
    public int getItemCount() {
        // The count equals the data size, with no extra header or footer rows added here.
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_economics_add, parent, false));
        } else {
            return new ContentHolder(iPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_economics_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // AddHolder has no data, so only content rows are bound.
        if (holder instanceof ContentHolder) {
            ContentHolder newsViewHolder = (ContentHolder) holder;
            // Only the last row gets false, so no divider shows under it; with 3 items, positions
            // 0 and 1 show the line and position 2 hides it.
            newsViewHolder.bindData(datas.get(position), position != (datas.size() - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }


    /**
     * An inner, non-static class so it can reach the adapter's iPresenter field.
     */
    class AddHolder extends RecyclerView.ViewHolder {

        AddHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> iPresenter.v2pOnClickAdd());
        }
    }


}
