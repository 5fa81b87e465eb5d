/*
 * Binds a list of Boolean checked states to SciCheckBox rows. Each row takes its label and color
 * from parallel arrays indexed by position, and each row passes its index along with the callback,
 * so the listener receives which row was toggled.
 */
package com.evretra.bls.market.setting.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.setting.interfaces.ISciCheckCallback;
import com.evretra.bls.market.widget.SciCheckBox;

import java.util.List;

public class SciCbAdapter extends BaseRecyclerViewAdapter<Boolean> {
    
    private ISciCheckCallback mCallback;
    private String[] mSciNames;
    private int[] mSciColorIds;
    
    /**
     * sciNames and sciColorIds need at least as many entries as list, because setData indexes them
     * by the same position; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public SciCbAdapter(Context context, List<Boolean> list, int[] sciColorIds, String[] sciNames, ISciCheckCallback callback) {
        super(context, list);
        mSciColorIds=sciColorIds;
        mSciNames=sciNames;
        mCallback=callback;
    }
    
    @Override
    public View createView(ViewGroup parent, int viewType) {
        return mLayoutInflater.inflate(R.layout.market_item_sci_checkbox, parent, false);
    }
    
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ItemHolder(view);
    }
    
    @Override
    public void setData(RecyclerView.ViewHolder holder, int position) {
        ItemHolder vh= (ItemHolder) holder;
        vh.mSciCheckBox.setView(mSciNames[position],mSciColorIds[position]);
        vh.mSciCheckBox.setIsChecked(mList.get(position));
        // The callback is registered again on every bind, so a recycled holder reports the
        // position it now shows.
        vh.mSciCheckBox.setCallback(position,mCallback);
    }
    
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public SciCheckBox mSciCheckBox;
        public ItemHolder(View itemView) {
            super(itemView);
            mSciCheckBox = itemView.findViewById(R.id.item_scb);
        }

    }
}
