/*
 * Grid adapter used for both lists on the page. The isAdd flag picks the add or remove icon and is
 * sent with every icon tap, so the presenter knows which way to move the item. onItemMove reorders
 * the backing list, animates the move and tells the presenter that the order changed.
 */
package com.evretra.bls.market.markettarget.targetmanager.fragment.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.markettarget.targetmanager.fragment.interfaces.MarketTargetMVP;
import com.evretra.bls.uilib.widget.RecycleViewGridSortTouchHelperCallback;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

import java.util.List;

public class MarketSettingSelectAdapter extends ListDataAdapter<RecyclerView.ViewHolder, SciSettingModel> implements RecycleViewGridSortTouchHelperCallback.ItemTouchHelperAdapter {

    private MarketTargetMVP.IPresenter iPresenter;
    /**
     * The fragment passes true for the unselected grid, whose items can be added, and false for
     * the selected grid.
     */
    private boolean isAdd;

    MarketSettingSelectAdapter(MarketTargetMVP.IPresenter iPresenter, boolean isAdd) {
        super();
        this.iPresenter = iPresenter;
        this.isAdd = isAdd;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The data is reordered before notifyItemMoved, so the animated rows match the list.
        listSort(datas, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsOptionHolder(View.inflate(parent.getContext(), R.layout.market_item_target_manager, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NewsOptionHolder) holder).bindData(position);
    }

    /**
     * 在list中移动元素，改变其位置
     */
    private void listSort(List<SciSettingModel> list, int fromPosition, int toPosition) {
        // Removing then inserting shifts the items in between: moving [A,B,C,D] from 0 to 2 gives
        // [B,C,D], then [B,C,A,D].
        SciSettingModel temp = list.get(fromPosition);
        list.remove(fromPosition);
        list.add(toPosition, temp);
        //回调接口，通知排序变化
        iPresenter.v2pChangeSort();
    }

    class NewsOptionHolder extends RecyclerView.ViewHolder {

        private TextView tvItem;
        private ImageView ivItem;
        /**
         * Position from the last bind, used only when getAdapterPosition reports NO_POSITION.
         */
        private int position;

        NewsOptionHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
            ivItem = itemView.findViewById(R.id.iv_item);
            // The model is looked up when the icon is tapped, not at bind time, so a row moved by
            // dragging still reports the item it now shows.
            ivItem.setOnClickListener(v -> {
                // 拖动后不会重新绑定，优先使用当前位置
                int current = getAdapterPosition();
                iPresenter.v2pOnClickAdd(isAdd, datas.get(current == RecyclerView.NO_POSITION ? position : current));
            });
        }


        public void bindData(int position) {
            this.position = position;
            tvItem.setText(datas.get(position).getName());
            ivItem.setImageResource(isAdd ? R.drawable.market_ic_add : R.drawable.market_ic_remove);
        }
    }
}
