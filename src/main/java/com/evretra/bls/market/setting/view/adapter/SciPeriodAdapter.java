/*
 * Binds SciPeriodBean rows to a label plus an AdjustParameterView. The label comes from a names
 * array indexed by position, and the bounds and value come from the bean. Edits are reported
 * through IAdjustParaCallback with the row index rather than by tagging the bean.
 */
package com.evretra.bls.market.setting.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciPeriodBean;
import com.evretra.bls.market.setting.interfaces.IAdjustParaCallback;
import com.evretra.bls.market.widget.AdjustParameterView;

import java.util.List;

public class SciPeriodAdapter extends BaseRecyclerViewAdapter<SciPeriodBean> {

    private IAdjustParaCallback mCallback;
    private String[] mNames;

    /**
     * periodNames must be at least as long as list, because setData reads mNames[position].
     */
    public SciPeriodAdapter(Context context, List<SciPeriodBean> list, String[] periodNames, IAdjustParaCallback callback) {
        super(context, list);
        mNames = periodNames;
        mCallback = callback;
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return mLayoutInflater.inflate(R.layout.market_item_sci_adjust, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ItemHolder(view);
    }

    @Override
    public void setData(RecyclerView.ViewHolder holder, int position) {
        ItemHolder vh = (ItemHolder) holder;
        SciPeriodBean sciPeriodBean = mList.get(position);
        vh.tvName.setText(mNames[position]);
        vh.mAdjustView.setMaxAndMin(sciPeriodBean.getMax(), sciPeriodBean.getMin());
        vh.mAdjustView.setParameter(sciPeriodBean.getParameter());
        // The callback is set with the bound position on every bind, so a recycled holder reports
        // the row it now shows, not the one it was created for.
        vh.mAdjustView.setCallback(position, mCallback);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public AdjustParameterView mAdjustView;

        public ItemHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_item_period);
            mAdjustView = view.findViewById(R.id.item_apv);
        }
    }

}
