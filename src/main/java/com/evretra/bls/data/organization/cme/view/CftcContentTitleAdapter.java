/*
 * Shows each TableContent as one title row, using the macrodata_item_table_cftc_title layout.
 */
package com.evretra.bls.data.organization.cme.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.data.organization.cme.view.holder.CftcContentTitleViewHolder;
import com.evretra.bls.macrodata.R;

import java.util.List;

class CftcContentTitleAdapter extends RecyclerView.Adapter<CftcContentTitleViewHolder> {

    private final List<TableContent> mData;

    /**
     * The list is kept by reference, so changes to it appear only after the adapter is notified.
     */
    public CftcContentTitleAdapter(List<TableContent> mData) {
        this.mData = mData;
    }

    @Override
    public CftcContentTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CftcContentTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_table_cftc_title, parent, false));
    }

    @Override
    public void onBindViewHolder(CftcContentTitleViewHolder holder, int position) {
        // The item count is the list size, so each position maps directly to one list entry.
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
