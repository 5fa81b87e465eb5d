/*
 * Supplies the rows of the fragment's content list from a list of TableContent, using one of four
 * holder classes with its own layout. The view type is the same for every position and depends
 * only on mType, with lmeType deciding between two holders when mType is 4. onBindViewHolder picks
 * the binding by the holder's class and passes it the TableContent at that position.
 */
package com.evretra.bls.data.organization.cme.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.data.organization.cme.view.holder.CftcViewHolder;
import com.evretra.bls.data.organization.cme.view.holder.CmeViewHolder;
import com.evretra.bls.data.organization.cme.view.holder.LmePositionViewHolder;
import com.evretra.bls.data.organization.cme.view.holder.LmeViewHolder;
import com.evretra.bls.macrodata.R;

import java.util.List;

class ReportTableContentAdapter extends RecyclerView.Adapter {
    private static final int ITEM_CME = 1;
    private static final int ITEM_CFTC = 2;
    private static final int ITEM_LME = 3;
    private static final int ITEM_LME_POSITION = 4;
    /**
     * Stored as given; getItemCount and onBindViewHolder read it, so it must be non-null.
     */
    private List<TableContent> mData;
    private int mType;
    /**
     * The default of 1 selects the plain layout for type 4. Any other value selects the position
     * layout.
     */
    private int lmeType = 1;

    public ReportTableContentAdapter(List<TableContent> data, int type) {
        this.mData = data;
        this.mType = type;
    }


    public void setLmeType(int lmeType) {
        this.lmeType = lmeType;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, mType 4 with lmeType 2 gives ITEM_LME_POSITION for every row. Any mType
        // other than 1, 2 or 4 falls back to the default view type.
        if (mType == 1) {
            return ITEM_CME;
        } else if (mType == 2) {
            return ITEM_CFTC;
        } else if (mType == 4) {
            if (lmeType == 1) {
                return ITEM_LME;
            } else {
                return ITEM_LME_POSITION;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each view type is paired with its own layout and holder class, and the constant values
        // match those checked in getItemViewType.
        if (viewType == ITEM_CME) {
            return new CmeViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.macrodata_item_table_cme, parent, false));
        } else if (viewType == ITEM_CFTC) {
            return new CftcViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.macrodata_item_table_cftc, parent, false));
        } else if (viewType == ITEM_LME) {
            return new LmeViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.macrodata_item_table_lme, parent, false));
        } else if (viewType == ITEM_LME_POSITION) {
            return new LmePositionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.macrodata_item_table_lme_position, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks follow the holder classes created above. Each holder binds the
        // TableContent at this position.
        if (holder instanceof CmeViewHolder) {
            ((CmeViewHolder) holder).bindData(mData.get(position));
        } else if (holder instanceof CftcViewHolder) {
            ((CftcViewHolder) holder).bindData(mData.get(position));
        } else if (holder instanceof LmeViewHolder) {
            ((LmeViewHolder) holder).bindData(mData.get(position));
        } else if (holder instanceof LmePositionViewHolder) {
            ((LmePositionViewHolder) holder).bindData(mData.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the list held by reference.
        return mData.size();
    }

}
