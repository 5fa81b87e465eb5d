/*
 * Lists title rows for the CME table but counts only the entries whose isTopData() is true. Each
 * holder receives the whole list plus its position and picks out its own content.
 */
package com.evretra.bls.data.organization.cme.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.data.organization.cme.view.holder.CmeContentTitleViewHolder;
import com.evretra.bls.macrodata.R;

import java.util.List;

class ContentTitleAdapter extends RecyclerView.Adapter<CmeContentTitleViewHolder> {

    private List<TableContent> mData;

    public ContentTitleAdapter(List<TableContent> mData) {
        this.mData = mData;
    }

    @Override
    public CmeContentTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CmeContentTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_table_cme_title, parent, false));
    }

    @Override
    public void onBindViewHolder(CmeContentTitleViewHolder holder, int position) {
        // Here position is the row index among the counted entries, not an index into mData.
        holder.bindData(mData, position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // The count is recomputed on every call by scanning the full list. For example, five
        // entries with two marked as top yield two rows, and positions 0 and 1 are passed to
        // bindData as they are.
        for (TableContent content : mData) {
            if (content.isTopData()) {
                count++;
            }
        }
        return count;
    }
}
