/*
 * Binds SciCbBean rows to items that pair an AdjustParameterView for the numeric value with a
 * SciCheckBox for the checked state. The bounds, value, name and checked flag come from the bean,
 * and the colors come from a separate array indexed by position. No callback is set; the bean is
 * attached to both views as a tag instead.
 */
package com.evretra.bls.market.setting.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciCbBean;
import com.evretra.bls.market.widget.AdjustParameterView;
import com.evretra.bls.market.widget.SciCheckBox;

import java.util.List;

public class SciCbPeriodAdapter extends BaseRecyclerViewAdapter<SciCbBean> {
    
    private int[] mSciColorIds;

    /**
     * sciColorIds needs an entry for every position in list, or setData throws
     * ArrayIndexOutOfBoundsException.
     */
    public SciCbPeriodAdapter(Context context, List<SciCbBean> list, int[] sciColorIds) {
        super(context, list);
        mSciColorIds = sciColorIds;
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return mLayoutInflater.inflate(R.layout.market_item_sci_adjust_checkbox, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ItemHolder(view);
    }

    @Override
    public void setData(RecyclerView.ViewHolder holder, int position) {
        ItemHolder vh = (ItemHolder) holder;
        SciCbBean sciCbBean = mList.get(position);
        vh.mAdjustView.setMaxAndMin(sciCbBean.getMax(), sciCbBean.getMin());
        vh.mAdjustView.setParameter(sciCbBean.getParameter());
        vh.mSciCheckBox.setView(sciCbBean.getName(), mSciColorIds[position]);
        vh.mSciCheckBox.setIsChecked(sciCbBean.isChecked());
        // With this tag, code holding either view can fetch the row's bean through
        // getTag(R.id.item_entity), which is the same object the adapter list holds.
        vh.mAdjustView.setTag(R.id.item_entity,sciCbBean);
        vh.mSciCheckBox.setTag(R.id.item_entity,sciCbBean);
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        public AdjustParameterView mAdjustView;
        public SciCheckBox mSciCheckBox;

        public ItemHolder(View view) {
            super(view);
            mAdjustView = view.findViewById(R.id.item_apv);
            mSciCheckBox = view.findViewById(R.id.item_scb);
        }
    }

}
