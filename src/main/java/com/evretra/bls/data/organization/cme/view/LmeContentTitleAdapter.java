/*
 * Shows each TableContent as one row, using the macrodata_item_table_lme_title layout.
 */
package com.evretra.bls.data.organization.cme.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.data.organization.cme.view.holder.LmeContentTitleViewHolder;
import com.evretra.bls.macrodata.R;

import java.util.List;

class LmeContentTitleAdapter extends RecyclerView.Adapter<LmeContentTitleViewHolder>{

    private List<TableContent> mData;
    private int type;

    public LmeContentTitleAdapter(List<TableContent> mData,int type) {
        this.type = type;
        this.mData = mData;
    }

    @Override
    public LmeContentTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LmeContentTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_table_lme_title, parent, false));
    }

    @Override
    public void onBindViewHolder(LmeContentTitleViewHolder holder, int position) {
        // The count is mData.size(), so each position binds the entry at the same index.
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
