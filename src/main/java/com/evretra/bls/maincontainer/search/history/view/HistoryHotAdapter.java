/*
 * Binds the hot-keyword list into numbered rows. Each row shows its rank and keyword, and a tap
 * sends the current position and entry to the item presenter as a HistoryClickResult. The rows
 * come from datas, which the fragment fills through setDatas before calling notifyDataSetChanged.
 */
package com.evretra.bls.maincontainer.search.history.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.common.db.QueryForHistory;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.galvenia.common.utils.BLResUtils;

public class HistoryHotAdapter extends ListDataAdapter<RecyclerView.ViewHolder,QueryForHistory> {
    /**
     * The fragment supplies ImpHistoryPresenter here, so a click lands in v2pOnClickItem.
     */
    private final IItemPresenter<HistoryClickResult> iItemPresenter;

    HistoryHotAdapter(IItemPresenter<HistoryClickResult> iItemPresenter) {
        this.iItemPresenter = iItemPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ContentHolder(layoutInflater.inflate(R.layout.maincontainer_item_search_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((ContentHolder) holder).bindData(position);
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvItem;
        /**
         * Positions 0 to 2 give the top three ranks a different number color.
         */
        static final int BLUE_NUMBER = 3;
        /**
         * Replaced on every bind, so a recycled holder reports the entry it currently shows.
         */
        private QueryForHistory bean;
        ContentHolder(View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvItem = itemView.findViewById(R.id.tv_item);
            // The position is read when the click happens, which keeps the index in step with the
            // current binding.
            itemView.setOnClickListener(v-> iItemPresenter.v2pOnClickItem(new HistoryClickResult(getBindingAdapterPosition(),bean)));
        }
        void bindData(int position){
            if (position < BLUE_NUMBER){
                tvNumber.setTextColor(BLResUtils.getColor(R.color.font_5));
            }else {
                tvNumber.setTextColor(BLResUtils.getColor(R.color.font_10));
            }
            bean = datas.get(position);
            // Ranks are shown starting at 1, so position 0 shows "1".
            tvNumber.setText(String.valueOf(position + 1));
            tvItem.setText(bean.getSearchContent());
        }
    }
}
