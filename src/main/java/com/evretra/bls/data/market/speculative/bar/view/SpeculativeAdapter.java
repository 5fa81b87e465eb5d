/*
 * Lists bar rows in a RecyclerView and adds one footer row after them that shows the refresh tip.
 * getItemCount and getItemViewType map positions so that 0 to n-1 are content rows (type 0) and
 * position n is the footer (type 1). onCreateViewHolder and onBindViewHolder dispatch on that
 * type. The tip is kept apart from the rows and must be set before binding for the footer to show
 * it.
 */
package com.evretra.bls.data.market.speculative.bar.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.LineBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.SpeculativeBarView;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.galvenia.common.utils.BLCollectionUtils;

public class SpeculativeAdapter extends ListDataAdapter<RecyclerView.ViewHolder, LineBean> {


    private String refreshTip;

    public void setRefreshTip(String refreshTip) {
        this.refreshTip = refreshTip;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero items, so the footer is hidden as well. Three rows give four
        // items, and the last one is the footer.
        return BLCollectionUtils.isNotEmpty(datas) ? (datas.size()+1) : 0;
    }


    @Override
    public int getItemViewType (int position) {
        // Only the index equal to the list size, one past the last row, is the footer.
        return (position == datas.size()) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ContentHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_speculation, parent, false));
        }
        return new BottomHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_speculation_bottom, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentHolder) {
            ((ContentHolder) holder).bindData(position);
        }
        else if (holder instanceof BottomHolder) {

            ((BottomHolder) holder).bindData(refreshTip);
        }
    }

    class ContentHolder extends RecyclerView.ViewHolder {

        final TextView tvItem;
        final SpeculativeBarView barItem;


        ContentHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
            barItem = itemView.findViewById(R.id.bar_item);

        }

        /**
         * The position can index datas directly, because content rows take positions 0 to size-1.
         */
        void bindData(final int position) {
            LineBean bean = datas.get(position);

            tvItem.setText(bean.getDes());

            barItem.setLeftRate(bean.getValue());

        }
    }

    /**
     * This holder is static because it needs only the tip passed in, while ContentHolder reads the
     * adapter's datas.
     */
    static class BottomHolder extends RecyclerView.ViewHolder {

        final TextView tvBottom ;

        BottomHolder(@NonNull View itemView) {
            super(itemView);
            tvBottom = itemView.findViewById(R.id.tv);
        }

        void bindData(String refreshTip) {
            tvBottom.setText(refreshTip);
        }
    }

}
